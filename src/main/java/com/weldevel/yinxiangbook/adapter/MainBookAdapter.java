/*
 * Feeds book cells to a list or grid. Each cell shows either a Glide-loaded cover with the title,
 * or, for an isAdd entry, the fixed plus image and label. Subclasses pick the row layout through
 * the protected constructor, and the author line is filled only when that layout has a
 * tv_book_author view. setData swaps the list reference and clearData empties the current list,
 * and both then redraw.
 */
package com.weldevel.yinxiangbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.bean.Recommend;

import java.util.List;

/**
 * 图书格子（封面与书名）；isAdd 的一项显示为“+”
 */
public class MainBookAdapter extends BaseAdapter {

    private final Context context;
    private final int layout;
    /**
     * Not copied, so clearData empties whatever list was last passed in, including the caller's
     * own.
     */
    private List<Recommend.RecommendBooks> list;

    public MainBookAdapter(Context context, List<Recommend.RecommendBooks> list) {
        this(context, list, R.layout.item_book);
    }

    protected MainBookAdapter(Context context, List<Recommend.RecommendBooks> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    /**
     * 显示所给的列表（可与构造时的列表相同，故不先清空）
     */
    public void setData(List<Recommend.RecommendBooks> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void clearData() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Recommend.RecommendBooks getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        Recommend.RecommendBooks book = getItem(position);
        ImageView cover = convertView.findViewById(R.id.iv_book_cover);
        TextView title = convertView.findViewById(R.id.tv_book_title);
        TextView author = convertView.findViewById(R.id.tv_book_author);
        if (book.isAdd) {
            // Cancels any cover load still pending on a recycled cell, which could otherwise
            // replace the plus image when it finishes.
            Glide.clear(cover);
            cover.setImageResource(R.drawable.book_add);
            title.setText(R.string.book_add);
        } else {
            Glide.with(context).load(book.cover).placeholder(R.drawable.book_default).into(cover);
            title.setText(book.title);
        }
        // Layouts without an author view return null here and skip this step.
        if (author != null) {
            author.setText(book.author);
        }
        return convertView;
    }
}
