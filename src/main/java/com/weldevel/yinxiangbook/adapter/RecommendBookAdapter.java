/*
 * Reuses MainBookAdapter's binding with the item_recommend_book row, so author text is filled as
 * well; both callers get the same row.
 */
package com.weldevel.yinxiangbook.adapter;

import android.app.Activity;

import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.bean.Recommend;

import java.util.List;

/**
 * 推荐图书行：封面、书名与作者
 */
public class RecommendBookAdapter extends MainBookAdapter {

    /**
     * @param type 1：书城；2：推荐页，两处的行相同
     */
    public RecommendBookAdapter(Activity activity, List<Recommend.RecommendBooks> list, int type) {
        super(activity, list, R.layout.item_recommend_book);
    }
}
