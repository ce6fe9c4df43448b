/*
 * Opens the reader for one book, passing the book object and a local-or-network flag as extras;
 * onCreate shows the book title.
 */
package com.weldevel.yinxiangbook.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldevel.yinxiangbook.bean.Recommend;

/**
 * 阅读页（阅读器不在本部分中）：标题为书名
 */
public class ReadActivity extends Activity {

    public static void startActivity(Context context, Recommend.RecommendBooks recommendBooks, boolean isFromSD) {
        context.startActivity(new Intent(context, ReadActivity.class)
                .putExtra("recommendBooks", recommendBooks)
                .putExtra("isFromSD", isFromSD));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the recommendBooks extra set by startActivity; without it the cast value is
        // null and reading title throws.
        setTitle(((Recommend.RecommendBooks) getIntent().getSerializableExtra("recommendBooks")).title);
    }
}
