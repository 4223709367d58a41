// Stand-in of the com.e4a.runtime host (no registry serves it): settings kept across starts.
package com.e4a.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import com.e4a.runtime.variants.StringVariant;
import com.e4a.runtime.variants.Variant;

public final class u8bfbu5199u8bbeu7f6eu7c7b {
    private u8bfbu5199u8bbeu7f6eu7c7b() {
    }

    private static SharedPreferences settings() {
        return u5e94u7528u64cdu4f5c.getHost().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public static void 保存设置(String key, Variant value) {
        settings().edit().putString(key, value.getString()).commit();
    }

    // a missing key reads as an empty string
    public static Variant 读取设置(String key) {
        return StringVariant.getStringVariant(settings().getString(key, ""));
    }
}
