package com.talveno.haoshuimian.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scroll view of the sleep report pages, which hold charts and web content. It reports scroll
 * changes (so the charts can tell whether they are on screen) and leaves horizontal drags to
 * the charts.
 */
public class WebViewScrollview extends MyScrollview {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener onScrollChangedListener;

    public WebViewScrollview(Context context) {
        super(context);
    }

    public WebViewScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
