/*
 * Opens a ranking list: startActivity packs the list id and its title into the intent, and
 * onCreate shows that title.
 */
package com.weldevel.yinxiangbook.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 排行榜（榜单不在本部分中）：标题为榜单名
 */
public class SubOtherHomeRankActivity extends Activity {

    public static void startActivity(Context context, String id, String title) {
        context.startActivity(new Intent(context, SubOtherHomeRankActivity.class)
                .putExtra("id", id)
                .putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the title extra, not the id; a missing one gives a null title.
        setTitle(getIntent().getStringExtra("title"));
    }
}
