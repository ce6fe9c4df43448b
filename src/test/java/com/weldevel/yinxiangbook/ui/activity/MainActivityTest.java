/*
 * Checks that the launcher opens MainActivity with its four pages in order, and that the two page
 * switches select indexes 1 and 2.
 */
package com.weldevel.yinxiangbook.ui.activity;

import com.weldevel.yinxiangbook.Pages;
import com.weldevel.yinxiangbook.ui.fragment.BookShopFragment;
import com.weldevel.yinxiangbook.ui.fragment.ClassificationFragment;
import com.weldevel.yinxiangbook.ui.fragment.MainFragment;
import com.weldevel.yinxiangbook.ui.fragment.RecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsTheFourPagesInOrder() {
        MainActivity activity = Pages.launch().get();
        Class<?>[] order = {MainFragment.class, RecommendFragment.class, BookShopFragment.class, ClassificationFragment.class};
        for (int i = 0; i < order.length; i++) {
            // Each page is shown before the lookup so its fragment and view exist; the class check
            // confirms the position order.
            assertEquals(order[i], Pages.show(activity, i).getClass());
            assertNotNull(Pages.page(activity, i).getView());
        }
        // Only the pager's current item is checked, not what the page shows.
        activity.setPageTwo();
        assertEquals(1, Pages.current(activity));
        activity.setPageThree();
        assertEquals(2, Pages.current(activity));
    }
}
