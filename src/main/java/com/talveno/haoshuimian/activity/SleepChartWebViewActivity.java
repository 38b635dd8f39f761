/*
 * Shows an analysis report page by POSTing an evaluation id and time, read from the intent extras,
 * into a WebView. initView finds the WebView, reads the two extras and hands the view to
 * getUserStd. getUserStd sets up the settings and both clients before it sends the request, so the
 * first load already uses them. initHttpData loads nothing here.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.WebViewUtils;

import java.util.HashMap;
import java.util.Map;

public class SleepChartWebViewActivity extends BaseActivity {
    /**
     * Callers must use these keys; a missing extra yields null, which goes into the request map as
     * is.
     */
    public static final String WEBVIEW_EVA_ID = "webview_evaid";
    public static final String WEBVIEW_EVA_TIME = "webview_evatime";
    private String evaid;
    private String evatime;

    @Override
    protected void initView() {
        WebView webView = (WebView) findViewById(R.id.ac_web);
        Intent intent = getIntent();
        setMyTitle("分析报告");
        evaid = intent.getStringExtra(WEBVIEW_EVA_ID);
        evatime = intent.getStringExtra(WEBVIEW_EVA_TIME);
        getUserStd(webView);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_chart_web_view;
    }

    @Override
    protected void initHttpData() {

    }

    private void getUserStd(WebView wv) {
        wv.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = wv.getSettings();
        // 设置webview支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // 启用DOM存储（localStorage）
        webSettings.setDomStorageEnabled(true);
        // 设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        // Application Caches 是H5推出的新特性
        webSettings.setAppCacheEnabled(true);
        // 应用可以有数据库  H5推出的新特性
        webSettings.setDatabaseEnabled(true);
        // 禁止file网页中的js访问其他file资源
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 禁止file网页中的js访问任意来源
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // On any SSL error the load is cancelled instead of continued, so a page with a
        // certificate problem is not shown.
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Both values are folded into one string by WebViewUtils.getRankMap and sent as the form
        // body "params=<value>". getBytes uses the platform default charset.
        Map<String, String> params29 = new HashMap<>();
        params29.put("evaid", evaid);
        params29.put("evatime", evatime);
        String params = WebViewUtils.getRankMap(params29);
        wv.postUrl("https://service.app-backend.example/v3/patient/EvaCount/evaDetail", ("params=" + params).getBytes());
    }
}
