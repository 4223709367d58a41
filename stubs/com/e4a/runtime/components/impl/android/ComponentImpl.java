// Stand-in of the com.e4a.runtime host (no registry serves it): raises the events every component has.
package com.e4a.runtime.components.impl.android;

import com.e4a.runtime.components.Component;
import com.e4a.runtime.events.EventDispatcher;

public abstract class ComponentImpl implements Component {
    @Override
    public void 创建完毕() {
        EventDispatcher.dispatchEvent(this, "创建完毕");
    }
}
