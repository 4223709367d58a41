// Stand-in of the com.e4a.runtime host (no registry serves it): a worker thread.
package com.e4a.runtime.components.impl.android.n42;

import com.e4a.runtime.components.Component;

public interface u591au7ebfu7a0b extends Component {
    void 开始取网页源码2(String url, String encoding);
}
