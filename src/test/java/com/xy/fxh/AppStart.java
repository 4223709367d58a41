/*
 * Launches MainActivity against a loopback UpdateServer, which it reaches through the JVM proxy
 * settings, then prints what happened: the windows shown with their labels and pictures, every
 * dialog, every started intent and the saved settings. The first picture is taken right after
 * setup. The looper then runs until the activity finishes or its title stops being E4A. The second
 * picture is taken only if the program has not ended.
 */
package com.xy.fxh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import updates.Served;
import updates.UpdateServer;

// The app's start under Robolectric (see README): the folder named by -Dupdates (default
// stubs/updates) stands in for updates.example; the launcher Activity starts as Android starts it.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The folder comes from the updates system property and falls back to stubs/updates,
        // relative to the working directory.
        UpdateServer server = new UpdateServer(new File(System.getProperty("updates", "stubs/updates")));
        Served.proxy(server.getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(activity, "window1");
        // The result is not asserted: if 10 s pass with neither change, the run goes on and
        // reports the state as it stands.
        Served.runUntil(() -> activity.isFinishing() || !"E4A".contentEquals(activity.getTitle()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            System.out.println("dialog: " + shadowOf((android.app.AlertDialog) dialog).getTitle()
                    + " / " + shadowOf((android.app.AlertDialog) dialog).getMessage());
        }
        // Takes started intents one at a time until Robolectric returns null.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            System.out.println("intent started: " + intent.getAction() + " " + intent.getDataString());
        }
        System.out.println("settings saved: " + activity.getSharedPreferences("settings", 0).getAll());
        if (activity.isFinishing()) {
            System.out.println("the program ended");
        } else {
            shown(activity, "window2");
        }
        server.stop();
    }

    private static void shown(Activity activity, String picture) throws Exception {
        System.out.println("window shown: " + activity.getTitle());
        for (TextView text : Served.texts(activity.findViewById(android.R.id.content))) {
            System.out.println("  label: " + text.getText());
        }
        Served.png(activity.getWindow().getDecorView(), picture);
    }
}
