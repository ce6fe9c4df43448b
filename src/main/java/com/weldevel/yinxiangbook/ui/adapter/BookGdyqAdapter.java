package com.weldevel.yinxiangbook.ui.adapter;

import android.app.Activity;

import com.weldevel.yinxiangbook.adapter.MainBookAdapter;
import com.weldevel.yinxiangbook.bean.Recommend;

import java.util.List;

/**
 * 分类页“古代言情”的图书格子
 */
public class BookGdyqAdapter extends MainBookAdapter {

    public BookGdyqAdapter(Activity activity, List<Recommend.RecommendBooks> list) {
        super(activity, list);
    }
}
