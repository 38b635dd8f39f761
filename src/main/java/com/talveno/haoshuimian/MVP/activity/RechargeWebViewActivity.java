package com.talveno.haoshuimian.MVP.activity;

import android.text.TextUtils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

/**
 * Web page of the wallet top-up, task rewards and check-in lottery, given by the "url" and
 * "title" extras. WebViewUtils posts the app's signed parameters to the page and gives it the
 * "android" bridge.
 */
public class RechargeWebViewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_one_webview;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        setStatueBarColor("#FFFFFF");
        setMyTitle(TextUtils.isEmpty(title) ? "" : title);
        webView = findViewById(R.id.one_webvew);
        if (!TextUtils.isEmpty(url)) {
            WebViewUtils.getWebViewPage(webView, url, new HashMap<String, String>());
        }
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
