// Stand-in of the com.e4a.runtime host (no registry serves it): fetches pages on a background thread and reports them on the main thread.
package com.e4a.runtime.components.impl.android.n42;

import android.os.Handler;
import android.os.Looper;
import com.e4a.runtime.components.impl.android.ComponentImpl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class u591au7ebfu7a0bImpl extends ComponentImpl implements u591au7ebfu7a0b {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public u591au7ebfu7a0bImpl(u7a97u53e3 container) {
    }

    // raises 取网页源码2完毕 with the page decoded with that encoding, or "" when the fetch fails
    @Override
    public void 开始取网页源码2(final String url, final String encoding) {
        new Thread(() -> {
            String page;
            try (InputStream in = new URL(url).openStream()) {
                page = new String(in.readAllBytes(), encoding);
            } catch (IOException e) {
                page = "";
            }
            final String result = page;
            handler.post(() -> EventDispatcher.dispatchEvent(this, "取网页源码2完毕", result));
        }).start();
    }
}
