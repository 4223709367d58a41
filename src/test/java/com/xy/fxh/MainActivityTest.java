/*
 * Drives MainActivity's launch under Robolectric with the JVM proxy pointed at a loopback server,
 * so the update page the app fetches is one the test wrote. With version 2.1 the app is expected
 * to store the notice fields and switch to 主窗口. With 2.2 and a stored 数据 marker it is expected to
 * show the notes, open the download and finish. With a refused connection it is expected to switch
 * anyway.
 */
package com.xy.fxh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import updates.Served;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each field sits between [11name] and [22name] markers, except 置顶链接, which uses [1…] and
     * [2…]. The %s is filled with the version the server reports.
     */
    private static final String PAGE = "[11版本]%s[22版本][11更新说明]修复[22更新说明]"
            + "[11下载地址]http://updates.example/new.apk[22下载地址][11公告]公告一[22公告]"
            + "[11图片]ad.png[22图片][11广告链接]ad.html[22广告链接][1置顶链接]top.html[2置顶链接]";

    private MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits up to 10 s for either end of the launch, the finished activity or the switch to
        // 主窗口; assertTrue fails if neither comes.
        assertTrue(Served.runUntil(() -> activity.isFinishing() || "主窗口".contentEquals(activity.getTitle())));
        return activity;
    }

    private Map<String, ?> settings(MainActivity activity) {
        return activity.getSharedPreferences("settings", 0).getAll();
    }

    @After
    public void noProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    @Test
    public void startScreenShowsLogoAndVersionAtTheirPlaces() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("E4A", activity.getTitle().toString());
        ViewGroup window = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ImageView image = (ImageView) window.getChildAt(0);
        TextView label = (TextView) window.getChildAt(1);
        assertNotNull(image.getDrawable());
        assertEquals(64, image.getDrawable().getIntrinsicWidth());
        assertEquals("V2.2", label.getText().toString());
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The image sits at a fifth of the screen width, rounded down; on a 320-pixel-wide screen
        // its x is 64.
        assertEquals((int) Math.floor(0.2 * width), ((AbsoluteLayout.LayoutParams) image.getLayoutParams()).x);
        assertEquals(width, label.getLayoutParams().width);
    }

    @Test
    public void currentVersionKeepsNoticesAndSwitchesToMainWindow() throws Exception {
        Served.page("notice1.txt", String.format(PAGE, "2.1"));
        Served.proxy(Served.port());
        MainActivity activity = start();
        assertEquals("主窗口", activity.getTitle().toString());
        Map<String, ?> settings = settings(activity);
        assertEquals("公告一", settings.get("公告"));
        assertEquals("ad.png", settings.get("广告图"));
        assertEquals("ad.html", settings.get("广告链接"));
        assertEquals("top.html", settings.get("置顶链接"));
        assertEquals("55", settings.get("数据"));
        Thread.sleep(500); // fetches that the clock started before the switch end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After five seconds of looper time nothing may remain queued. Robolectric reports zero
        // for the next task time when the queue is empty, so a clock still ticking after the
        // switch fails this check.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void newVersionShowsNotesOpensDownloadAndEnds() throws Exception {
        Served.page("notice1.txt", String.format(PAGE, "2.2"));
        Served.proxy(Served.port());
        // a later launch: the earlier one's marker is still stored
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("数据", "55").commit();
        MainActivity activity = start();
        assertTrue(activity.isFinishing());
        assertEquals("E4A", activity.getTitle().toString());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("修复", shadowOf(dialog).getMessage().toString());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://updates.example/new.apk", intent.getDataString());
    }

    @Test
    public void unreachableServerStillSwitchesToMainWindow() throws Exception {
        int closed;
        // Binding port 0 gives a free port, and closing it at once leaves a port where the proxy
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Served.proxy(closed);
        MainActivity activity = start();
        assertEquals("主窗口", activity.getTitle().toString());
        // Only the launch marker is stored; none of the page's fields reach the settings.
        assertEquals(Map.of("数据", "55"), settings(activity));
    }
}
