// Stand-in of the com.e4a.runtime host (no registry serves it): what every component offers.
package com.e4a.runtime.components;

public interface Component {
    void 创建完毕();
}
