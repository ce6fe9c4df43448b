/*
 * Base class for RecyclerView rows. The constructor inflates the row layout against parent without
 * attaching it, and a subclass binds one item in setData. Each setter looks up a view in the row
 * and returns this, so calls can be chained.
 */
package com.weldevel.yinxiangbook.view.recyclerview.adapter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 一行的 ViewHolder：holder 提供可链式调用的设置方法
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected final BaseViewHolder<T> holder = this;

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public abstract void setData(T item);

    public BaseViewHolder<T> setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder<T> setVisible(int viewId, boolean visible) {
        // GONE, not INVISIBLE, so a hidden view takes no space.
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder<T> setImageResource(int viewId, int imageResId) {
        ImageView view = itemView.findViewById(viewId);
        // Cancels a Glide load left over from the row's previous item, which could otherwise
        // overwrite this resource when it finishes.
        Glide.clear(view);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * 以 Glide 加载圆形图片；加载完成前或失败时显示占位图
     */
    public BaseViewHolder<T> setCircleImageUrl(int viewId, String url, int placeholderResId) {
        final ImageView view = itemView.findViewById(viewId);
        // asBitmap hands setResource a Bitmap, which is wrapped in a circular
        // RoundedBitmapDrawable before being shown.
        Glide.with(view.getContext()).load(url).asBitmap().centerCrop()
                .placeholder(placeholderResId).error(placeholderResId)
                .into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                        circle.setCircular(true);
                        view.setImageDrawable(circle);
                    }
                });
        return this;
    }
}
