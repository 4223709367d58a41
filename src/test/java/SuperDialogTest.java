/*
 * Runs every test twice, once per SuperDialog copy, with the copy chosen from the parameter
 * string. Each notice call writes a new page of option lines followed by the shared SECTIONS body
 * and starts the chosen SuperDialog on its loopback address. It then either waits for a new dialog
 * or, after a pause for the fetch, checks that none appeared. The tests cover each mode's dialog
 * and intent, the toast shown when no app takes a QQ intent, and the two options that suppress
 * later notices.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import java.util.Arrays;
import java.util.Collection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import updates.Served;

// The remote notice and its options in both copies of SuperDialog: this package's and pritaLio.SuperDialog's.
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SuperDialogTest {
    /**
     * The page body after the option lines holds one section per mode. Mode 1's </br> is expected
     * to show as a line break. Mode 2's QQ群KEY and mode 3's QQ号 are expected in the started
     * intents' data, and mode 4 has an empty button list.
     */
    private static final String SECTIONS = "<mode>"
            + "<mode1><标题>访问</标题><内容>第一行</br>第二行</内容><网址>http://example.org/a</网址><按钮>打开</按钮></mode1>"
            + "<mode2><标题>加群</标题><内容>群</内容><QQ群KEY>KEY2</QQ群KEY><按钮>加群</按钮></mode2>"
            + "<mode3><标题>聊天</标题><内容>聊</内容><QQ号>10001</QQ号><按钮>聊天</按钮></mode3>"
            + "<mode4><标题>四</标题><内容>四</内容><button></button></mode4></mode>";

    private final boolean pritaLio;
    private Activity activity;
    private int pages;

    public SuperDialogTest(String copy) {
        // Only the exact string pritaLio selects pritaLio.SuperDialog; the other parameter selects
        // the default-package class.
        pritaLio = copy.equals("pritaLio");
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> copies() {
        // The {0} in the Parameters name puts this string into each test's name, so a failure
        // shows which copy ran.
        return Arrays.asList(new Object[] {"default package"}, new Object[] {"pritaLio"});
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    // a caller's new SuperDialog(context, url) on a served page; the dialog it shows, or the one before
    private AlertDialog notice(String options, boolean shows) throws Exception {
        // Captured before the constructor runs, so a dialog shown by this call is told apart from
        // any earlier one by identity.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        // The counter gives each call within a test a new file name, so a later notice never reads
        // an earlier page. The options come first, then a newline, then SECTIONS.
        String url = Served.page("notice" + pages++ + ".txt", options + "\n" + SECTIONS);
        if (pritaLio) {
            new pritaLio.SuperDialog.SuperDialog(activity, url);
        } else {
            new SuperDialog(activity, url);
        }
        if (shows) {
            assertTrue(Served.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        } else {
            // With no dialog expected there is nothing to wait on, so the fetch gets a fixed
            // second; posted work then runs before the check.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachModeShowsItsSectionAndItsButtonStartsItsIntent() throws Exception {
        String[] started = {"http://example.org/a",
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DKEY2",
                "mqqwpa://im/chat?chat_type=wpa&uin=10001"};
        String[] titles = {"访问", "加群", "聊天"};
        for (int mode = 1; mode <= 3; mode++) {
            AlertDialog dialog = notice("xbs mode=" + mode, true);
            assertEquals(titles[mode - 1], shadowOf(dialog).getTitle().toString());
            if (mode == 1) {
                assertEquals("第一行\n第二行", shadowOf(dialog).getMessage().toString());
            }
            click(dialog, DialogInterface.BUTTON_POSITIVE);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(started[mode - 1], intent.getDataString());
        }
    }

    @Test
    public void qqButtonsToastWhenNoAppTakesTheIntent() throws Exception {
        // Makes Robolectric throw ActivityNotFoundException when no activity resolves a started
        // intent, as on a device without the QQ app, so the code's fallback toast runs.
        shadowOf(activity.getApplication()).checkActivities(true);
        for (int mode = 2; mode <= 3; mode++) {
            click(notice("xbs mode=" + mode, true), DialogInterface.BUTTON_POSITIVE);
            assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
        }
        // Exactly one toast per clicked mode, two in all.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void noLongerTipBoxShowsOnlyWhenAskedAndTickingItStopsFetches() throws Exception {
        AlertDialog plain = notice("xbs mode=1", true);
        // Without isWithNoLongerTip the dialog still has its own view, but that view is GONE.
        assertEquals(View.GONE, shadowOf(plain).getView().getVisibility());
        click(plain, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(plain.isShowing());
        // The negative button closes the notice only; the Activity that hosted it keeps running.
        assertFalse(activity.isFinishing());

        AlertDialog asked = notice("xbs mode=1\nxbs isWithNoLongerTip=true", true);
        CheckBox box = (CheckBox) shadowOf(asked).getView();
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals("不再提示", box.getText().toString());
        // Only the box is ticked and no button is pressed; the next notice with the same option is
        // expected to show nothing.
        box.setChecked(true);
        notice("xbs mode=1\nxbs isWithNoLongerTip=true", false);
    }

    @Test
    public void oneDayOneTipShowsTheNoticeOncePerDay() throws Exception {
        notice("xbs mode=3\nxbs isOneDayOneTip=true", true);
        // The second notice on the same day is expected to show no dialog after the first one was
        // shown.
        notice("xbs mode=3\nxbs isOneDayOneTip=true", false);
    }
}
