// Stand-in of the com.e4a.runtime host (no registry serves it): a clock that raises 周期事件 on the main thread.
package com.e4a.runtime.components.impl.android.n12;

import android.os.Handler;
import android.os.Looper;
import com.e4a.runtime.components.impl.android.ComponentImpl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.events.EventDispatcher;

public class u65f6u949fImpl extends ComponentImpl implements u65f6u949f {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int period;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, period);
            EventDispatcher.dispatchEvent(u65f6u949fImpl.this, "周期事件");
        }
    };

    public u65f6u949fImpl(u7a97u53e3 container) {
    }

    // every period ms from now on; 0 stops the clock
    @Override
    public void 时钟周期(int period) {
        this.period = period;
        handler.removeCallbacks(tick);
        if (period > 0) {
            handler.postDelayed(tick, period);
        }
    }
}
