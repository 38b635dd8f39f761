/*
 * Popup that loads a web page from the given url above no and yes buttons, with an optional title
 * and optional custom button labels. The constructor sets up the views from its arguments. init
 * then sizes the WebView and applies its settings before starting the load. Yes dismisses and then
 * calls the listener, while no only dismisses. Back press closes the popup, but outside touches do
 * not.
 */
package com.talveno.haoshuimian.main.view.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.ScreenUtils;

import razerdp.basepopup.BasePopupWindow;

public class PopupWebView extends BasePopupWindow {


    public PopupWebView(Activity activity, String url, String title, String leftBtnName, String rightBtnName,
                        View.OnClickListener listener) {
        super(activity);
        CommentUtil.closeInput(activity);
        WebView webview = findViewById(R.id.webview);
        TextView tv_title = findViewById(R.id.tv_title);
        TextView no = findViewById(R.id.no);
        TextView yes = findViewById(R.id.yes);
        View line_view = findViewById(R.id.line_view);
        // An empty or null title hides both the title and the divider beneath it.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
            line_view.setVisibility(View.VISIBLE);
        } else {
            tv_title.setVisibility(View.GONE);
            line_view.setVisibility(View.GONE);
        }
        // An empty or null name leaves the layout's own text on that button.
        if (!TextUtils.isEmpty(leftBtnName)) {
            no.setText(leftBtnName);
        }
        if (!TextUtils.isEmpty(rightBtnName)) {
            yes.setText(rightBtnName);
        }
        init(webview, url);

        findViewById(R.id.no).setOnClickListener(v -> dismiss());
        findViewById(R.id.yes).setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        setBackPressEnable(true);
        setAllowDismissWhenTouchOutside(false);
    }

    private void init(WebView webview, String url) {
        // The height is half of what ScreenUtils reports, truncated to int; for example, 2340 px
        // gives a WebView 1170 px tall.
        webview.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (0.5 * ScreenUtils.getHeight(getContext()))));
        // All settings are applied before loadUrl, so they govern this load.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setAllowFileAccess(true);
        // LOAD_NO_CACHE makes each load come from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webview.loadUrl(url);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_webview);
    }
}
