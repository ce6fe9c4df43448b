/*
 * Binds a list of BookClass entries to grid cells: getView reuses or inflates an item_book cell,
 * then sets its picture from the drawable resource id and its title from the category name.
 */
package com.weldevel.yinxiangbook.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.bean.BookClass;

import java.util.List;

/**
 * 书城的分类格子：图片与名称
 */
public class BookClassAdapter extends BaseAdapter {

    private final Activity activity;
    /**
     * Kept as passed, not copied; the grid reads it again on every getCount and getView.
     */
    private final List<BookClass> list;

    public BookClassAdapter(Activity activity, List<BookClass> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BookClass getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled cell; passing parent with false gives it the
            // parent's layout params without attaching it.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_book, parent, false);
        }
        BookClass bookClass = getItem(position);
        ((ImageView) convertView.findViewById(R.id.iv_book_cover)).setImageResource(bookClass.getImageRes());
        ((TextView) convertView.findViewById(R.id.tv_book_title)).setText(bookClass.getName());
        return convertView;
    }
}
