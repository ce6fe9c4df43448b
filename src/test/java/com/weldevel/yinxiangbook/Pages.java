/*
 * Test helpers built on Robolectric. launch starts MainActivity from the launcher intent, and show
 * and page reach pager fragments by their FragmentPagerAdapter tags. started builds the next
 * screen that was launched, and waitUntil and utcAgo support time-dependent checks.
 */
package com.weldevel.yinxiangbook;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.weldevel.yinxiangbook.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the app from its launcher intent and works its pages.
 */
public class Pages {

    public static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless the manifest's launcher entry is MainActivity; setup then drives it through
        // create, start and resume and makes it visible.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    public static Fragment show(MainActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.vp_main)).setCurrentItem(index);
        // Idling the main looper runs posted fragment work, so the page exists before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        return page(activity, index);
    }

    public static Fragment page(MainActivity activity, int index) {
        // Uses the same tag format as FragmentPagerAdapter and returns null for a page that has
        // not been created yet.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + index);
    }

    public static int current(MainActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem();
    }

    public static String titleAt(AdapterView<?> list, int position) {
        // Passes a null convertView so the adapter inflates a fresh cell every time.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_book_title)).getText().toString();
    }

    /** Starts the screen that from asked for last. */
    public static Activity started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Fails if the last started intent names another class; setup runs the new screen's
        // onCreate with that intent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the condition holds. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 10 seconds and runs queued main-thread work before each
        // check, so callbacks posted from other threads get delivered.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out");
    }

    public static String utcAgo(long millis) {
        // Uses the same pattern and UTC zone that FormatUtils parses, so the returned string is
        // the given millis before now.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utc.format(new Date(System.currentTimeMillis() - millis));
    }
}
