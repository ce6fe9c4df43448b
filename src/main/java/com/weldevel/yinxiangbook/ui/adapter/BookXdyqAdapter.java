package com.weldevel.yinxiangbook.ui.adapter;

import android.app.Activity;

import com.weldevel.yinxiangbook.adapter.MainBookAdapter;
import com.weldevel.yinxiangbook.bean.Recommend;

import java.util.List;

/**
 * 分类页“现代言情”的图书格子
 */
public class BookXdyqAdapter extends MainBookAdapter {

    public BookXdyqAdapter(Activity activity, List<Recommend.RecommendBooks> list) {
        super(activity, list);
    }
}
