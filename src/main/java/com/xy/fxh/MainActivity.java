package com.xy.fxh;

import android.app.Activity;
import android.os.Bundle;

import com.e4a.runtime.u5e94u7528u64cdu4f5c;

// The app's start: hands itself to the runtime, makes the windows and shows 窗口1.
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u5e94u7528u64cdu4f5c.setHost(this);
        new u7a97u53e31();
        new u4e3bu7a97u53e3();
        u5e94u7528u64cdu4f5c.切换窗口(u7a97u53e31.窗口1);
    }
}
