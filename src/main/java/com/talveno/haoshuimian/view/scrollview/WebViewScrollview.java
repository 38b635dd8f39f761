package com.talveno.haoshuimian.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Scroll view of the sleep report pages, which hold charts and web content. Its scroll changes
 * tell the page which charts are on screen; horizontal drags go to the charts.
 */
public class WebViewScrollview extends ObservableScrollView {

    public WebViewScrollview(Context context) {
        super(context);
    }

    public WebViewScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
