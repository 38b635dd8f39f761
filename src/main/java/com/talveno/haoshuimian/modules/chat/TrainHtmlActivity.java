/*
 * Full-screen web page with its own close button in place of the title bar. It opens with a
 * slide-up animation and closes with the matching slide-down. Callers choose the content through
 * one of two static starters. startFromWhere passes a fromWhere tag, and the value
 * "ConversationActivity" makes initView load a fixed problem page through WebViewUtils. startUrl
 * passes a url, which initView loads directly after configuring the WebView settings. The close
 * button, the back key and onBackPressed each apply the same exit animation.
 */
package com.talveno.haoshuimian.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class TrainHtmlActivity extends BaseActivity {

    @BindView(R.id.train_html_webview)
    WebView trainHtmlWebview;
    @BindView(R.id.train_html_close)
    ImageView trainHtmlClose;
    private String fromWhere;

    /**
     * overridePendingTransition runs right after startActivity so it applies to this launch's
     * transition.
     */
    public static void startFromWhere(Activity context, String fromWhere) {
        Intent intentBoba = new Intent(context, TrainHtmlActivity.class);
        intentBoba.putExtra("fromWhere", fromWhere);
        context.startActivity(intentBoba);
        context.overridePendingTransition(R.anim.ac_up, R.anim.ac_no_two);
    }

    public static void startUrl(Activity context, String url) {
        Intent intentBoba = new Intent(context, TrainHtmlActivity.class);
        intentBoba.putExtra("url", url);
        context.startActivity(intentBoba);
        context.overridePendingTransition(R.anim.ac_up, R.anim.ac_no_two);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_train_html;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        hideTitleBar();

        Intent intent = getIntent();
        // Each starter sets only one of the two extras, so the other one is null. A startUrl
        // launch has a null fromWhere and takes the else branch, which loads url.
        String url = intent.getStringExtra("url");
        fromWhere = intent.getStringExtra("fromWhere");
        System.out.println("--url:" + url);
        if (CommentUtil.isEquals(fromWhere, "ConversationActivity")) {
            WebViewUtils.getWebViewPage(trainHtmlWebview, "https://service.sleepcare.example/v3/patient/Imgtext/problem",new HashMap<>());
        } else {
            // The settings are applied before loadUrl so they take effect on the first load.
            // LOAD_NO_CACHE makes the page come from the network each time.
            WebSettings settings = trainHtmlWebview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // 设置可以访问文件
            settings.setAllowFileAccess(true);
            // 缓存
            settings.setAppCacheEnabled(true);
            settings.setDatabaseEnabled(true);
            // Pages loaded from file URLs cannot read other files or other origins.
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            trainHtmlWebview.loadUrl(url);
        }
    }

    @OnClick(R.id.train_html_close)
    public void onViewClicked() {
        removeActivity(this);
        // Slide-down exit animation, the counterpart of the slide-up used by both starters.
        this.overridePendingTransition(R.anim.ac_no_two, R.anim.ac_down);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The base handling runs first and its result is returned unchanged. The animation is only
        // added for the down event of the back key.
        boolean result = super.onKeyDown(keyCode, event);
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            this.overridePendingTransition(R.anim.ac_no_two, R.anim.ac_down);
        }
        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also covers back presses that do not arrive through onKeyDown.
        this.overridePendingTransition(R.anim.ac_no_two, R.anim.ac_down);
    }
}
