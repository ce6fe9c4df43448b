/*
 * Supplies carousel pages to a ViewPager. Each page is a new center-cropped ImageView filled by
 * Glide from one Banner's image, added to the container, and removed again when the pager drops
 * it.
 */
package com.weldevel.yinxiangbook.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.bean.Banner;

import java.util.List;

/**
 * 轮播图的每一页显示一张图；空白轮播项显示占位图
 */
public class RecommentBannerAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<Banner> list;

    public RecommentBannerAdapter(Activity activity, List<Banner> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the ImageView itself, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // No view recycling: a page the pager pushes out is removed in destroyItem and built again
        // here when it returns.
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(list.get(position).image).placeholder(R.drawable.banner_default).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
