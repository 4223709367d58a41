/*
 * Serves the folder that holds the chosen notice page from a loopback UpdateServer and starts
 * SuperDialog on its address. It stops with a message if no dialog appears within 10 s. Otherwise
 * it saves a picture of the dialog and prints each visible text. When the click property names one
 * of those texts, it clicks it and prints the started intents, any newer dialog, the latest toast
 * and whether the notice still shows.
 */
package pritaLio.SuperDialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import updates.Served;
import updates.UpdateServer;

// The library's example under Robolectric (see README): a caller's Activity shows the notice page
// named by -Dnotice (default stubs/updates/superdialog.txt), served on loopback; -Dclick=NAME
// clicks the button of that name.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SuperDialogExample {
    @Test
    public void run() throws Exception {
        // Made absolute so that getParentFile gives the folder even for a bare file name.
        File page = new File(System.getProperty("notice", "stubs/updates/superdialog.txt")).getAbsoluteFile();
        UpdateServer server = new UpdateServer(page.getParentFile());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new SuperDialog(activity, "http://127.0.0.1:" + server.getPort() + "/" + page.getName());
        if (!Served.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null)) {
            System.out.println("no dialog shown");
            return;
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View screen = dialog.getWindow().getDecorView();
        Served.png(screen, "superdialog");
        TextView clicked = null;
        for (TextView text : Served.texts(screen)) {
            System.out.println(text.getClass().getSimpleName() + ": " + text.getText());
            // The last text whose content equals the click property wins. With the property unset,
            // equals(null) is false, so nothing is clicked.
            clicked = text.getText().toString().equals(System.getProperty("click")) ? text : clicked;
        }
        if (clicked != null) {
            System.out.println("clicking " + clicked.getText());
            clicked.performClick();
            ShadowLooper.idleMainLooper();
            for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                System.out.println("intent started: " + intent.getAction() + " " + intent.getDataString());
            }
            AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
            // A different latest dialog means the click opened a new one.
            if (shown != dialog) {
                System.out.println("dialog: " + shadowOf(shown).getTitle() + " / " + shadowOf(shown).getMessage());
            }
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("dialog still showing: " + dialog.isShowing());
        }
        server.stop();
    }
}
