// Stand-in of the com.e4a.runtime host (no registry serves it): dialogs.
package com.e4a.runtime;

import android.app.AlertDialog;

public final class u5bf9u8bddu6846u7c7b {
    private u5bf9u8bddu6846u7c7b() {
    }

    // a message dialog whose one button closes it
    public static void 信息框(String title, String message, String button) {
        new AlertDialog.Builder(u5e94u7528u64cdu4f5c.getHost())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }
}
