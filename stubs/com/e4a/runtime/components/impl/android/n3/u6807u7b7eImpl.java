// Stand-in of the com.e4a.runtime host (no registry serves it): a label, a text view.
package com.e4a.runtime.components.impl.android.n3;

import android.graphics.Typeface;
import android.widget.TextView;
import com.e4a.runtime.components.impl.android.ViewComponentImpl;
import com.e4a.runtime.components.u7a97u53e3;
import com.e4a.runtime.u5e94u7528u64cdu4f5c;

public class u6807u7b7eImpl extends ViewComponentImpl implements u6807u7b7e {
    private final TextView text;
    private boolean bold;
    private boolean italic;
    // kept as given: the stand-in gives it no meaning
    private int alignment;

    public u6807u7b7eImpl(u7a97u53e3 container) {
        super(container, new TextView(u5e94u7528u64cdu4f5c.getHost()));
        text = (TextView) view;
    }

    @Override
    public void 标题(String title) {
        text.setText(title);
    }

    @Override
    public void 字体颜色(int color) {
        text.setTextColor(color);
    }

    @Override
    public void 粗体(boolean bold) {
        this.bold = bold;
        text.setTypeface(Typeface.defaultFromStyle((bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0)));
    }

    @Override
    public void 斜体(boolean italic) {
        this.italic = italic;
        粗体(bold);
    }

    @Override
    public void 对齐方式(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public void 字体大小(float size) {
        text.setTextSize(size);
    }

    @Override
    public void 透明度(int alpha) {
        text.setAlpha(alpha / 255f);
    }
}
