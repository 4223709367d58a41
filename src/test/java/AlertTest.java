/*
 * Checks under Robolectric that constructing either alert class with an Activity and a message
 * shows a dialog titled 温馨提示 with that message, and that the negative and the positive button each
 * close it. The nested loops give four runs: each button against copy 0 (the default-package
 * alert) and copy 1 (pritaLio.SuperDialog.alert).
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {
    // each copy's 温馨提示 dialog shows the message, and each of its buttons closes it
    @Test
    public void bothCopiesShowTheMessageAndCloseOnEitherButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            for (int copy = 0; copy < 2; copy++) {
                if (copy == 0) {
                    new alert(activity, "消息" + copy);
                } else {
                    new pritaLio.SuperDialog.alert(activity, "消息" + copy);
                }
                // The constructor is expected to show its dialog at once, so the newest dialog
                // Robolectric recorded is the one just made.
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
                assertEquals("消息" + copy, shadowOf(dialog).getMessage().toString());
                dialog.getButton(button).performClick();
                // Runs whatever the click posted to the main looper before the check, so a
                // dismissal that is queued rather than done inline still passes.
                ShadowLooper.idleMainLooper();
                assertFalse(dialog.isShowing());
            }
        }
    }
}
