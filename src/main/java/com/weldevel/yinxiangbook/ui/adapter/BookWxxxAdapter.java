package com.weldevel.yinxiangbook.ui.adapter;

import android.app.Activity;

import com.weldevel.yinxiangbook.adapter.MainBookAdapter;
import com.weldevel.yinxiangbook.bean.Recommend;

import java.util.List;

/**
 * 分类页“武侠仙侠”的图书格子
 */
public class BookWxxxAdapter extends MainBookAdapter {

    public BookWxxxAdapter(Activity activity, List<Recommend.RecommendBooks> list) {
        super(activity, list);
    }
}
