// Stand-in of the com.e4a.runtime host (no registry serves it): the app's host Activity and its windows.
package com.e4a.runtime;

import android.app.Activity;
import com.e4a.runtime.components.impl.android.u7a97u53e3Impl;
import com.e4a.runtime.components.u7a97u53e3;
import java.util.ArrayList;
import java.util.List;

public final class u5e94u7528u64cdu4f5c {
    private static Activity host;
    private static final List<u7a97u53e3> windows = new ArrayList<>();

    private u5e94u7528u64cdu4f5c() {
    }

    // The app's launcher Activity hands itself over before it makes its windows.
    public static void setHost(Activity activity) {
        host = activity;
        windows.clear();
    }

    public static Activity getHost() {
        return host;
    }

    public static void addWindow(u7a97u53e3 window) {
        windows.add(window);
    }

    public static void 结束程序() {
        host.finish();
    }

    // the window that a window class holds in its static field of that name
    public static u7a97u53e3 读取窗口(String name) {
        for (u7a97u53e3 window : windows) {
            try {
                if (window.getClass().getField(name).get(null) == window) {
                    return window;
                }
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // another window
            }
        }
        return null;
    }

    public static void 切换窗口(u7a97u53e3 window) {
        u7a97u53e3Impl shown = (u7a97u53e3Impl) window;
        host.setTitle(shown.getTitle());
        host.setContentView(shown.getView());
        shown.切换完毕();
    }
}
