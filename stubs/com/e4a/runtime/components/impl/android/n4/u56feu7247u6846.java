// Stand-in of the com.e4a.runtime host (no registry serves it): an image box.
package com.e4a.runtime.components.impl.android.n4;

import com.e4a.runtime.components.VisibleComponent;

public interface u56feu7247u6846 extends VisibleComponent {
    void 显示方式(int mode);

    void 图像(String file);
}
