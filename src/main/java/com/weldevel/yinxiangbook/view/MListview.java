/*
 * List that reports its full content height by measuring with a near-unbounded AT_MOST height, so
 * a ScrollView parent scrolls through all rows.
 */
package com.weldevel.yinxiangbook.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 在 ScrollView 中展开全部高度的 ListView
 */
public class MListview extends ListView {

    public MListview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
