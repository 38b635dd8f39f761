package com.talveno.haoshuimian.packagelv.view;

import android.content.Context;
import android.util.AttributeSet;

import com.talveno.haoshuimian.view.scrollview.ObservableScrollView;

/**
 * Scroll view of the profile tab that reports its vertical scroll position, so the title can
 * fade in as the page scrolls.
 */
public class MyScrollView extends ObservableScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(final OnScrollListener onScrollListener) {
        setOnScrollChangedListener(onScrollListener == null ? null : new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                onScrollListener.onScroll(t);
            }
        });
    }
}
