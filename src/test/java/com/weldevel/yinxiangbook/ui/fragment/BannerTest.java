/*
 * Runs the stub banner server as a separate Java process, once for the whole class, and controls
 * it through a banners-1.json file in a temporary folder that the server reads again on every
 * request. Each test writes or removes that file, launches a fresh MainActivity and then waits
 * until the banner pagers on pages 1 to 3, or the toasts, reach the expected state. bannerPages
 * reads a banner's item count from the ViewPager that is the banner view's first child. The
 * process is stopped after the last test.
 */
package com.weldevel.yinxiangbook.ui.fragment;

import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.weldevel.yinxiangbook.Pages;
import com.weldevel.yinxiangbook.R;
import com.weldevel.yinxiangbook.ui.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Banners on pages 1 to 3, from stubs/banner-server on the port that banner_url names. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private static Path folder;
    private static Process server;
    private MainActivity activity;

    /** Serves json as the banners of type 1 (null: none), and shows pages 1 to 3. */
    private void showBannerPages(String json) throws Exception {
        // server and folder are static, so the process started by the first test serves every
        // later test of the class; JUnit makes a new instance for each test, so an instance field
        // would start a new server each time.
        if (server == null) {
            folder = Files.createTempDirectory("banners");
            // The port is the one written in banner_url, so the app's banner requests reach this
            // server.
            final int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.banner_url)).getPort();
            // Starts BannerServer.java from source with the test JVM's own java binary, passing
            // the port and the temporary folder as its two arguments; inheritIO sends the server's
            // output to the test console.
            server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/banner-server/BannerServer.java",
                    "" + port, folder.toString()).inheritIO().start();
            // The condition turns true once a TCP connect to the port succeeds, so no page is
            // launched before the server listens.
            Pages.waitUntil(() -> {
                try (Socket up = new Socket("127.0.0.1", port)) {
                    return true;
                } catch (java.io.IOException notYet) {
                    return false;
                }
            });
        }
        // Removes the previous test's file first, so a null json leaves no file and the server
        // answers code 1 with "no banners of type 1".
        Files.deleteIfExists(folder.resolve("banners-1.json"));
        if (json != null) {
            Files.write(folder.resolve("banners-1.json"), json.getBytes("UTF-8"));
        }
        // The activity is launched only after the file is in place, so its banner requests see
        // this test's data.
        activity = Pages.launch().get();
        Pages.show(activity, 2);
    }

    @AfterClass
    public static void stopBannerServer() throws Exception {
        // waitFor makes the class end only after the server process has ended.
        server.destroy();
        server.waitFor();
    }

    /**
     * Gives 0 while the pager has no adapter, so the waits below can check before any banners
     * arrive.
     */
    private int bannerPages(int page, int bannerId) {
        View banner = Pages.page(activity, page).getView().findViewById(bannerId);
        PagerAdapter adapter = ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void eachPageShowsTheBannersOfTypeOneAndRollsThem() throws Exception {
        // Serves the stub's own banners-1.json, from which every page's pager is expected to end
        // up with 2 items.
        showBannerPages(new String(Files.readAllBytes(Paths.get("stubs/banner-server/banners-1.json")), "UTF-8"));
        Pages.waitUntil(() -> bannerPages(1, R.id.rpv_recommend_banner) == 2
                && bannerPages(2, R.id.rpv_bookshopfrag_banner) == 2 && bannerPages(3, R.id.rpv_classification_banner) == 2);
        ViewPager banner = (ViewPager) ((ViewGroup) Pages.page(activity, 1).getView().findViewById(R.id.rpv_recommend_banner)).getChildAt(0);
        // Advancing the main looper by five seconds runs the delayed work due in that time, so the
        // banner's automatic roll moves the first pager from item 0 to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void withNoBannersOneBlankBannerOrNoBannerArea() throws Exception {
        // An empty array comes back as code 0 with data []: pages 1 and 2 keep one blank item, and
        // page 3 hides its whole banner layout.
        showBannerPages("[]");
        Pages.waitUntil(() -> bannerPages(1, R.id.rpv_recommend_banner) == 1 && bannerPages(2, R.id.rpv_bookshopfrag_banner) == 1
                && Pages.page(activity, 3).getView().findViewById(R.id.ll_classification_banner).getVisibility() == View.GONE);
    }

    @Test
    public void anotherCodeToastsTheServerMessage() throws Exception {
        showBannerPages(null);
        Pages.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("no banners of type 1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAnswerThatIsNotJsonToastsDataError() throws Exception {
        // The server pastes this text in as data, so the answer reads
        // {"code":0,"msg":"","data":not json}, which is not valid JSON and gives the data-error
        // toast.
        showBannerPages("not json");
        Pages.waitUntil(() -> ShadowToast.shownToastCount() == 3);
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }
}
