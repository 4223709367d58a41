// Stand-in of the com.e4a.runtime host (no registry serves it): a component whose view stands in its window at pixel positions.
package com.e4a.runtime.components.impl.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import com.e4a.runtime.components.VisibleComponent;
import com.e4a.runtime.components.u7a97u53e3;

public abstract class ViewComponentImpl extends ComponentImpl implements VisibleComponent {
    protected final View view;
    private final AbsoluteLayout.LayoutParams place = new AbsoluteLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0);

    protected ViewComponentImpl(u7a97u53e3 container, View view) {
        this.view = view;
        ((u7a97u53e3Impl) container).getView().addView(view, place);
    }

    @Override
    public void 左边(int left) {
        place.x = left;
        view.requestLayout();
    }

    @Override
    public void 顶边(int top) {
        place.y = top;
        view.requestLayout();
    }

    @Override
    public void 宽度(int width) {
        place.width = width;
        view.requestLayout();
    }

    @Override
    public void 高度(int height) {
        place.height = height;
        view.requestLayout();
    }

    @Override
    public void 背景颜色(int color) {
        view.setBackgroundColor(color);
    }

    @Override
    public void 可视(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
