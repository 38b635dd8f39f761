/*
 * Shows a fixed web page in the common web layout and uses the page's own title as the screen
 * title. initHttpData makes no request; all content comes from the loaded page.
 */
package com.talveno.haoshuimian.activity;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class WhatIsCbtActivity extends BaseActivity {


    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void initView() {
        String url = "https://service.sleepclinic.example/v3/patient/TrainVideoHtml/cbtiDescription";
        WebViewUtils.getWebViewPage(mWebView, url, new HashMap<>());
        // The screen title changes whenever the page reports a title, replacing any title set
        // earlier.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                setMyTitle(title);
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_common_web;
    }
}
