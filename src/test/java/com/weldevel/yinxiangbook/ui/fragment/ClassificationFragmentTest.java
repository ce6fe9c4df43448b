/*
 * Checks page 3 of MainActivity: seven grids, each with ten books in one row of ten columns and
 * titles numbered 1 to 10 per category, and seven "more" rows that each switch the main pager to
 * page 2.
 */
package com.weldevel.yinxiangbook.ui.fragment;

import android.view.View;
import android.widget.GridView;

import com.weldevel.yinxiangbook.Pages;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClassificationFragmentTest {

    @Test
    public void sevenGridsOfTenBooksAndMoreRowsShowPageThree() {
        MainActivity activity = Pages.launch().get();
        View page = Pages.show(activity, 3).getView();
        int[] grids = {R.id.mgv_classification_gdyq, R.id.mgv_classification_xdyq, R.id.mgv_classification_xypa,
                R.id.mgv_classification_cyss, R.id.mgv_classification_wxxx, R.id.mgv_classification_yxjj, R.id.mgv_classification_xyly};
        for (int id : grids) {
            GridView grid = (GridView) page.findViewById(id);
            assertEquals(10, grid.getAdapter().getCount());
            // Ten items in ten columns means that each grid is a single row.
            assertEquals(10, grid.getNumColumns());
        }
        GridView first = (GridView) page.findViewById(grids[0]);
        GridView last = (GridView) page.findViewById(grids[6]);
        assertEquals("古代言情1", Pages.titleAt(first, 0));
        assertEquals("古代言情10", Pages.titleAt(first, 9));
        assertEquals("玄幻灵异1", Pages.titleAt(last, 0));
        assertEquals("玄幻灵异10", Pages.titleAt(last, 9));

        int[] more = {R.id.rl_classification_more1, R.id.rl_classification_more2, R.id.rl_classification_more3,
                R.id.rl_classification_more4, R.id.rl_classification_more5, R.id.rl_classification_more6, R.id.rl_classification_more7};
        for (int id : more) {
            // Going back to page 3 before each click makes every assertion see a switch made by
            // that click; after the first click the pager would already be on page 2.
            Pages.show(activity, 3);
            page.findViewById(id).performClick();
            assertEquals(2, Pages.current(activity));
        }
    }
}
