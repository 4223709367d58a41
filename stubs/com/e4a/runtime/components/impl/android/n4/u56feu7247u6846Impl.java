// Stand-in of the com.e4a.runtime host (no registry serves it): an image box showing a file of the app's assets.
package com.e4a.runtime.components.impl.android.n4;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import com.e4a.runtime.components.impl.android.ViewComponentImpl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;
import java.io.IOException;
import java.io.InputStream;

public class u56feu7247u6846Impl extends ViewComponentImpl implements u56feu7247u6846 {
    // kept as given: the stand-in gives it no meaning
    private int mode;

    public u56feu7247u6846Impl(u7a97u53e3 container) {
        super(container, new ImageView(u5e94u7528u64cdu4f5c.getHost()));
    }

    @Override
    public void 显示方式(int mode) {
        this.mode = mode;
    }

    @Override
    public void 图像(String file) {
        try (InputStream in = u5e94u7528u64cdu4f5c.getHost().getAssets().open(file)) {
            ((ImageView) view).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            ((ImageView) view).setImageDrawable(null);
        }
    }
}
