/*
 * Auto-advances an inner ViewPager. setAdapter starts a repeating four-second task posted on this
 * view, run moves one page forward and posts itself again, and detaching from the window removes
 * the pending task.
 */
package com.weldevel.yinxiangbook.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 轮播图：内含一个 ViewPager，每隔几秒翻到下一页
 */
public class RollPagerView extends RelativeLayout implements Runnable {

    private static final long ROLL_DELAY = 4000;
    private final ViewPager viewPager;

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        // Dropping any earlier post first keeps a second setAdapter call from starting a second,
        // parallel chain.
        removeCallbacks(this);
        postDelayed(this, ROLL_DELAY);
    }

    @Override
    public void run() {
        int count = viewPager.getAdapter().getCount();
        if (count > 1) {
            // Wraps to the first page: with 3 pages, (2 + 1) % 3 is 0; with zero or one page it
            // only waits.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
        }
        postDelayed(this, ROLL_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
