/*
 * Hosts the four main pages in one ViewPager in fixed order: shelf, recommend, book shop,
 * classification. Other code switches pages through setPageTwo and setPageThree, which select
 * indexes 1 and 2.
 */
package com.weldevel.yinxiangbook.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.ui.fragment.BookShopFragment;
import com.weldevel.yinxiangbook.ui.fragment.ClassificationFragment;
import com.weldevel.yinxiangbook.ui.fragment.MainFragment;
import com.weldevel.yinxiangbook.ui.fragment.RecommendFragment;

/**
 * 主页面：书架、推荐、书城、分类四页
 */
public class MainActivity extends FragmentActivity {

    private ViewPager vp_main;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        vp_main = findViewById(R.id.vp_main);
        final Fragment[] pages = {new MainFragment(), new RecommendFragment(), new BookShopFragment(), new ClassificationFragment()};
        // FragmentPagerAdapter tags each fragment as android:switcher:<pager id>:<index> and calls
        // getItem only when no fragment with that tag exists yet, as after a restore.
        vp_main.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    /**
     * Index 1 is the recommend page; index 2 below is the book shop.
     */
    public void setPageTwo() {
        vp_main.setCurrentItem(1);
    }

    public void setPageThree() {
        vp_main.setCurrentItem(2);
    }
}
