// Stand-in of the com.e4a.runtime host (no registry serves it): a window, the view that its components stand in.
package com.e4a.runtime.components.impl.android;

import android.widget.AbsoluteLayout;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import com.e4a.runtime.variants.IntegerVariant;

public class u7a97u53e3Impl extends ComponentImpl implements u7a97u53e3 {
    private final AbsoluteLayout view = new AbsoluteLayout(u5e94u7528u64cdu4f5c.getHost());
    private String title = "";
    // kept as given: the stand-in gives them no meaning
    private IntegerVariant layout;
    private int mode;
    private boolean scrollable;

    public u7a97u53e3Impl() {
        u5e94u7528u64cdu4f5c.addWindow(this);
    }

    public AbsoluteLayout getView() {
        return view;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void 标题(String title) {
        this.title = title;
    }

    @Override
    public void 背景颜色(int color) {
        view.setBackgroundColor(color);
    }

    @Override
    public void 布局(IntegerVariant layout) {
        this.layout = layout;
    }

    @Override
    public void 显示方式(int mode) {
        this.mode = mode;
    }

    @Override
    public void 可否滚动(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void 切换完毕() {
        EventDispatcher.dispatchEvent(this, "切换完毕");
    }
}
