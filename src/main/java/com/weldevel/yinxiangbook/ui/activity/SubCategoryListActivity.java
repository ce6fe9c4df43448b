/*
 * Opens a category book list: startActivity packs the category name and gender into the intent,
 * and onCreate shows the name as the title.
 */
package com.weldevel.yinxiangbook.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 分类书单（列表不在本部分中）：标题为分类名
 */
public class SubCategoryListActivity extends Activity {

    public static void startActivity(Context context, String name, String gender) {
        context.startActivity(new Intent(context, SubCategoryListActivity.class)
                .putExtra("name", name)
                .putExtra("gender", gender));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing name extra gives a null title.
        setTitle(getIntent().getStringExtra("name"));
    }
}
