/*
 * Shows the gift-claim web page for one reward, sending the num extra from the launching intent as
 * the page's num parameter. Before the page loads, the WebView gets JavaScript, DOM storage and
 * database support, no cache, and file-URL cross access turned off. No data is fetched natively,
 * so initHttpData is left empty.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class MissionInfoHtmlActivity extends BaseActivity {
    @BindView(R.id.mission_info_html_webvew)
    WebView missionHtmlWebview;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mission_info_html;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setMyTitle("领取礼包");
        Intent intent = getIntent();
        // num is whatever the launching screen put in the intent. A missing extra gives null,
        // which still goes into the map.
        String num = intent.getStringExtra("num");
        WebSettings ws = missionHtmlWebview.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAllowFileAccess(true);
        // Without the cache, each visit loads the page from the network, so the claim state shown
        // is current.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(true);
        ws.setDatabaseEnabled(true);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        Map<String, String> para = new HashMap<>();
        para.put("num",num);
        WebViewUtils.getWebViewPage(missionHtmlWebview, "https://service.app-host.example/v3/patient/Index/taskStageHtml", para);
    }
}
