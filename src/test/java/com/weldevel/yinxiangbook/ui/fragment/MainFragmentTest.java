/*
 * Feeds the shelf through the JSON string that the default SharedPreferences hold under
 * collectionList, which CollectionsManager reads back as books sorted by recentReadingTime, latest
 * first. The shelf grid on page 0 lists those books and then an add-book item. Clicking a book
 * starts ReadActivity for it, and clicking the add item moves the main pager to page 1. The second
 * test calls CollectionsManager directly, with no activity.
 */
package com.weldevel.yinxiangbook.ui.fragment;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.GridView;

import com.weldevel.yinxiangbook.Pages;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.bean.Recommend;
import com.weldevel.yinxiangbook.manager.CollectionsManager;
import com.weldevel.yinxiangbook.ui.activity.MainActivity;
import com.weldevel.yinxiangbook.ui.activity.ReadActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

    /**
     * commit writes at once rather than in the background, so the value is in place before the
     * next launch, resume or read.
     */
    private static void saveShelf(String json) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("collectionList", json).commit();
    }

    @Test
    public void shelfShowsSavedBooksRecentFirstThenAddAndOpensThem() {
        // The times 2, 3 and 1 sort to C, B, A; only C is marked as coming from SD.
        saveShelf("[{\"title\":\"B\",\"recentReadingTime\":2},{\"title\":\"C\",\"recentReadingTime\":3,\"isFromSD\":true},"
                + "{\"title\":\"A\",\"recentReadingTime\":1}]");
        ActivityController<MainActivity> controller = Pages.launch();
        MainActivity activity = controller.get();
        GridView shelf = (GridView) Pages.page(activity, 0).getView().findViewById(R.id.gv_recommend_book);
        String[] shown = {"C", "B", "A", activity.getString(R.string.book_add)};
        assertEquals(shown.length, shelf.getAdapter().getCount());
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], Pages.titleAt(shelf, i));
        }

        shelf.performItemClick(null, 0, 0);
        // Item 0 is C, so ReadActivity gets its title and its isFromSD flag.
        Activity read = Pages.started(activity, ReadActivity.class);
        assertEquals("C", read.getTitle().toString());
        assertTrue(read.getIntent().getBooleanExtra("isFromSD", false));
        // Position 3 is the add item that follows the three books.
        shelf.performItemClick(null, 3, 3);
        assertEquals(1, Pages.current(activity));

        saveShelf("[]");
        // Pausing and resuming makes the shelf read the preferences again, so with an empty list
        // only the add item is left.
        controller.pause().resume();
        assertEquals(1, shelf.getAdapter().getCount());
        assertEquals(shown[3], Pages.titleAt(shelf, 0));
    }

    @Test
    public void collectionsAreEmptyUntilSavedThenMostRecentlyReadFirstOverAnyTimeSpan() {
        assertTrue(CollectionsManager.getInstance().getCollectionListBySort().isEmpty());
        // 1700000000000 is far beyond Integer.MAX_VALUE, so the order must hold for a gap between
        // times that does not fit in an int.
        saveShelf("[{\"title\":\"old\",\"recentReadingTime\":1},{\"title\":\"new\",\"recentReadingTime\":1700000000000}]");
        List<Recommend.RecommendBooks> shelf = CollectionsManager.getInstance().getCollectionListBySort();
        assertEquals("new", shelf.get(0).title);
        assertEquals("old", shelf.get(1).title);
    }
}
