package com.weldevel.yinxiangbook.ui.adapter;

import android.app.Activity;

import com.weldevel.yinxiangbook.adapter.MainBookAdapter;
import com.weldevel.yinxiangbook.bean.Recommend;

import java.util.List;

/**
 * 分类页“悬疑破案”的图书格子
 */
public class BookXypaAdapter extends MainBookAdapter {

    public BookXypaAdapter(Activity activity, List<Recommend.RecommendBooks> list) {
        super(activity, list);
    }
}
