/*
 * Checks the recommend page (1) and the bookshop page (2) of a newly launched MainActivity: the
 * sizes and titles of their book and category lists, and which activity each click starts, with
 * what title and intent extras.
 */
package com.weldevel.yinxiangbook.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.weldevel.yinxiangbook.Pages;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.ui.activity.MainActivity;
import com.weldevel.yinxiangbook.ui.activity.SearchActivity;
import com.weldevel.yinxiangbook.ui.activity.SubCategoryListActivity;
import com.weldevel.yinxiangbook.ui.activity.SubOtherHomeRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The recommend and bookshop pages.
 */
@RunWith(RobolectricTestRunner.class)
public class BookListPagesTest {

    /**
     * A field initializer runs for every test instance, so each test gets its own launched
     * activity.
     */
    private final MainActivity activity = Pages.launch().get();

    @Test
    public void recommendListsTheAssetBooksAndSearchBoxOpensSearch() {
        View page = Pages.show(activity, 1).getView();
        ListView books = (ListView) page.findViewById(R.id.mlv_recommendfragment);
        // 70 is seven categories of ten titles, running from the first category's book 1 to the
        // seventh's book 10; page 3 shows the same titles in its seven grids.
        assertEquals(70, books.getAdapter().getCount());
        assertEquals("古代言情1", Pages.titleAt(books, 0));
        assertEquals("玄幻灵异10", Pages.titleAt(books, 69));
        page.findViewById(R.id.editText_serch_book).performClick();
        assertEquals(activity.getString(R.string.search), Pages.started(activity, SearchActivity.class).getTitle().toString());
    }

    @Test
    public void bookshopShowsCategoriesAndBooksAndOpensTheirLists() {
        View page = Pages.show(activity, 2).getView();
        GridView classes = (GridView) page.findViewById(R.id.lgv_bookshopfrag_class);
        String[] names = {"职场", "同人", "奇幻", "都市", "武侠", "游戏", "军事", "灵异"};
        assertEquals(names.length, classes.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], Pages.titleAt(classes, i));
        }
        // Position 4 is names[4], so the category list that opens is titled "武侠" and carries the
        // gender "male".
        classes.performItemClick(null, 4, 4);
        Activity category = Pages.started(activity, SubCategoryListActivity.class);
        assertEquals("武侠", category.getTitle().toString());
        assertEquals("male", category.getIntent().getStringExtra("gender"));
        assertEquals(70, ((ListView) page.findViewById(R.id.mlv_bookshopfrag)).getAdapter().getCount());
        // This row opens a rank list with a fixed id extra and title rather than a category list.
        page.findViewById(R.id.rl_bookshopfrag_remen).performClick();
        Activity rank = Pages.started(activity, SubOtherHomeRankActivity.class);
        assertEquals("582ed5fc93b7e855163e707d", rank.getIntent().getStringExtra("id"));
        assertEquals("圣诞热搜榜", rank.getTitle().toString());
    }
}
