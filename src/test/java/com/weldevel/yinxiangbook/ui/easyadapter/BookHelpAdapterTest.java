/*
 * Exercises the help-post rows and the relative time rule: rows are built in a RecyclerView
 * through BookHelpAdapter, and the time checks call FormatUtils directly.
 */
package com.weldevel.yinxiangbook.ui.easyadapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldevel.yinxiangbook.Pages;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.bean.BookHelpList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static com.weldevel.yinxiangbook.util.FormatUtils.getDescriptionTimeFromDateString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookHelpAdapterTest {

    private static final long MINUTE = 60 * 1000L;
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * lv drives the visible values: lv 2 gives the title post 2 and commentCount 20, so each row's
     * expected text follows from its index.
     */
    private static BookHelpList.HelpsBean post(int lv, String state, String created) {
        BookHelpList.HelpsBean post = new BookHelpList.HelpsBean();
        post.author = new BookHelpList.HelpsBean.AuthorBean();
        post.author.lv = lv;
        post.title = "post " + lv;
        post.commentCount = lv * 10;
        post.state = state;
        post.created = created;
        return post;
    }

    private RecyclerView show(BookHelpList.HelpsBean... posts) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        BookHelpAdapter adapter = new BookHelpAdapter(context);
        list.setAdapter(adapter);
        adapter.addAll(Arrays.asList(posts));
        // Zero measure specs are unspecified; with a 480 by 2000 layout all three rows are laid
        // out as children.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowLevelTitleCountAndExactlyOneLabel() {
        // The third post has no state and was created 121 minutes ago, which is 7,260,000 ms and
        // rounds down to 2 hours.
        RecyclerView list = show(post(1, "hot", null), post(2, "distillate", null), post(3, null, Pages.utcAgo(121 * MINUTE)));
        assertEquals(3, list.getChildCount());
        int[] labels = {R.id.tvHot, R.id.tvDistillate, R.id.tvTime};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals("lv." + (i + 1), text(row, R.id.tvBookType));
            assertEquals("post " + (i + 1), text(row, R.id.tvTitle));
            assertEquals(10 * (i + 1) + "", text(row, R.id.tvHelpfulYes));
            for (int j = 0; j < labels.length; j++) {
                // Row i shows only label i: hot, distillate, or the time label when the state is
                // neither.
                assertEquals(i == j ? View.VISIBLE : View.GONE, row.findViewById(labels[j]).getVisibility());
            }
        }
        assertEquals("2小时前", text(list.getChildAt(2), R.id.tvTime));
    }

    @Test
    public void noCoverSettingShowsTheDefaultAvatarWithoutLoading() {
        // commit writes synchronously, so the setting is already in place when the row binds.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isNoneCover", true).commit();
        ImageView avatar = (ImageView) show(post(1, "hot", null)).getChildAt(0).findViewById(R.id.ivBookCover);
        assertEquals(R.drawable.avatar_default, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        // A null tag means no Glide request was set on the avatar view.
        assertNull(avatar.getTag());
    }

    @Test
    public void timeRuleStepsAndUnreadableDates() {
        // Each case sits 5 seconds under a boundary, so time passing between formatting and
        // parsing cannot cross it; 3,595,000 ms is 59 minutes.
        assertEquals("刚刚", getDescriptionTimeFromDateString(Pages.utcAgo(MINUTE - 5000)));
        assertEquals("59分钟前", getDescriptionTimeFromDateString(Pages.utcAgo(60 * MINUTE - 5000)));
        assertEquals("23小时前", getDescriptionTimeFromDateString(Pages.utcAgo(24 * 60 * MINUTE - 5000)));
        assertEquals("29天前", getDescriptionTimeFromDateString(Pages.utcAgo(30 * 24 * 60 * MINUTE - 5000)));
        // This date is far more than 30 days back, so the plain date form is returned.
        assertEquals("2016-11-20", getDescriptionTimeFromDateString("2016-11-20T08:30:00.000Z"));
        assertEquals("", getDescriptionTimeFromDateString("yesterday"));
        // Both the unparseable text and null fall into the parse catch.
        assertEquals("", getDescriptionTimeFromDateString(null));
    }
}
