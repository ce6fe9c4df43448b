package com.weldevel.yinxiangbook;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.weldevel.yinxiangbook.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the app as its launcher does and shows its pages.
 */
public class Pages {

    public static ActivityController<MainActivity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** Shows page index of the pager and returns its fragment. */
    public static Fragment show(MainActivity activity, int index) {
        ((ViewPager) activity.findViewById(R.id.vp_main)).setCurrentItem(index);
        idle();
        return page(activity, index);
    }

    public static Fragment page(MainActivity activity, int index) {
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + index);
    }

    public static int current(MainActivity activity) {
        return ((ViewPager) activity.findViewById(R.id.vp_main)).getCurrentItem();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as a background answer arrives. */
    public static void waitUntil(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out waiting for " + what);
    }
}
