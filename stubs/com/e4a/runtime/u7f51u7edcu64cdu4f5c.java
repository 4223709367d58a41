// Stand-in of the com.e4a.runtime host (no registry serves it): the network.
package com.e4a.runtime;

import android.content.Intent;
import android.net.Uri;

public final class u7f51u7edcu64cdu4f5c {
    private u7f51u7edcu64cdu4f5c() {
    }

    // opens the url in the browser
    public static void 打开指定网址(String url) {
        u5e94u7528u64cdu4f5c.getHost().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
