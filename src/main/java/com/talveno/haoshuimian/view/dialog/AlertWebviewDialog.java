package com.talveno.haoshuimian.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Dialog showing a web page (a rule page) above its button.
 */
public class AlertWebviewDialog extends BaseAlertDialog<AlertWebviewDialog> {

    private String url;

    public AlertWebviewDialog(Context context) {
        super(context);
    }

    @Override
    protected AlertWebviewDialog self() {
        return this;
    }

    public AlertWebviewDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    protected boolean isSingleButton() {
        return true;
    }

    @Override
    protected View createBody() {
        WebView webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5f)));
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
