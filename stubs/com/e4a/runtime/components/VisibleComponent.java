// Stand-in of the com.e4a.runtime host (no registry serves it): a component that stands in a window.
package com.e4a.runtime.components;

public interface VisibleComponent extends Component {
    void 左边(int left);

    void 顶边(int top);

    void 宽度(int width);

    void 高度(int height);

    void 背景颜色(int color);

    void 可视(boolean visible);
}
