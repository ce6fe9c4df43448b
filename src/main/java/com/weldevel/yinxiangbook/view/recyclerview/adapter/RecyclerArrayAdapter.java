/*
 * Keeps items in its own list and binds them through BaseViewHolder: onCreateViewHolder forwards
 * to the subclass's OnCreateViewHolder, and onBindViewHolder passes the item at that position to
 * the holder's setData.
 */
package com.weldevel.yinxiangbook.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 列表的 RecyclerView 适配器：子类用 OnCreateViewHolder 创建行，每行以 setData 绑定
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    private final List<T> mObjects = new ArrayList<>();

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public void addAll(Collection<? extends T> collection) {
        // Appends the given references to the adapter's own list and redraws every row; nothing
        // here ever removes items.
        mObjects.addAll(collection);
        notifyDataSetChanged();
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }

    /**
     * The raw BaseViewHolder type makes setData unchecked, so each holder must accept T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(mObjects.get(position));
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }
}
