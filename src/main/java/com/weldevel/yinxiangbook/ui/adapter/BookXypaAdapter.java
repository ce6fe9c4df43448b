/*
 * Inherits every adapter method from MainBookAdapter and uses its default item_book cell layout.
 */
package com.weldevel.yinxiangbook.ui.adapter;

import android.app.Activity;

import com.weldevel.yinxiangbook.adapter.MainBookAdapter;
import com.weldevel.yinxiangbook.bean.Recommend;

import java.util.List;

public class BookXypaAdapter extends MainBookAdapter {

    public BookXypaAdapter(Activity activity, List<Recommend.RecommendBooks> list) {
        super(activity, list);
    }
}
