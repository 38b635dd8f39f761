/*
 * Shows one challenge's detail page in a WebView and keeps its own URL history, so going back can
 * return to the first page with a POST that carries the challenge id. The history list is seeded
 * with the challenge info URL, grows through webViewReloadListener as pages report new URLs, and
 * is trimmed by both the title-bar back button and the hardware back key. Opening from a push
 * marks the matching stored message as read. A chrome client updates the title, starts login on a
 * 'needlogin' alert and reloads the first page after any other alert. The page is also reloaded
 * when login or order events arrive.
 */
package com.talveno.haoshuimian.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 挑战活动详情页
 */
public class ChallengeInfosActivity extends BaseActivity {
    /**
     * Assigned by ChallengeInfosActivity_ViewBinding from R.id.activity_challenge_web and set back
     * to null by its unbind.
     */
    @BindView(R.id.activity_challenge_web)
    WebView activityChallengeWeb;
    /**
     * Read from the 'challengeid' extra in initView and sent as the challengeid parameter on every
     * reload of the first page; it is also passed to each chrome client.
     */
    private String id;//挑战ID
    /**
     * Stack of visited URLs, oldest first. Each (re)load of the first page clears it and adds the
     * info URL first, so after the top later entry is removed at least one entry remains for the
     * get(size - 1) calls.
     */
    private ArrayList<String> loadHistoryUrls = new ArrayList<>();//用来放返回链接
    /**
     * Kept so that chrome clients built later by createChromeClient reuse the title listener set
     * up in initView; it is null until initView runs.
     */
    private onTitleChangeListener titleChangeListener;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_challenge_infos;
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
        // Starts with an empty title; the page title replaces it once the chrome client reports
        // one.
        setMyTitle("");
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no WebView back history the activity closes at once. Otherwise the top of
                // loadHistoryUrls decides: on the first page the activity closes, and on a later
                // page that entry is dropped and the new top is shown. Example: history [info, A,
                // B] becomes [info, A] and A is loaded by GET; history [info, A] becomes [info]
                // and the info page is posted again.
                if (activityChallengeWeb.canGoBack()) {
                    if (!loadHistoryUrls.get(loadHistoryUrls.size() - 1).equals("https://service.app.example/v3/patient/Discovery/challengeInfo")) {//非第一页
                        loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                        if (loadHistoryUrls.get(loadHistoryUrls.size() - 1).equals("https://service.app.example/v3/patient/Discovery/challengeInfo")) {
                            Map map = new HashMap();
                            map.put("challengeid", id);
                            String post = "params=" + WebViewUtils.getRankMap(map);
                            // The first page is reopened by POST with a 'params=' body built from
                            // a map holding only challengeid, not by loadUrl.
                            activityChallengeWeb.postUrl("https://service.app.example/v3/patient/Discovery/challengeInfo", post.getBytes());
                        } else {
                            activityChallengeWeb.loadUrl(loadHistoryUrls.get(loadHistoryUrls.size() - 1));
                        }
                    } else {//第一页
                        removeActivity(ChallengeInfosActivity.this);
                    }
                } else {
                    removeActivity(ChallengeInfosActivity.this);
                }
            }
        });
        Intent intent = getIntent();
        id = intent.getStringExtra("challengeid");
        // ispush defaults to 0, so only an intent that explicitly carries 1 runs the read-marking
        // below.
        int ispush = intent.getIntExtra("ispush", 0);
        if (ispush == 1) {//是否推送进入
            String pushjson = intent.getStringExtra("pushjson");
            // The push JSON is parsed only for its message key; the stored ActiveMessage for the
            // current user id and that key is fetched with unique() and, if found, marked read
            // with '1' and written back.
            ActiveMessage activeMessage = JSONObject.parseObject(pushjson, ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            ActiveMessage activeMessageTag = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey())).unique();
            if (activeMessageTag != null) {
                activeMessageTag.setReaded("1");
                activeMessageDao.update(activeMessageTag);
            }
        }
        Map map = new HashMap();
        map.put("challengeid", id);
        // Seeding history with the info URL before loading keeps the invariant the back handlers
        // rely on; getBackWebViewPage receives webViewReloadListener, whose onReloadUrl appends
        // any further URLs.
        loadHistoryUrls.clear();
        loadHistoryUrls.add("https://service.app.example/v3/patient/Discovery/challengeInfo");
        WebViewUtils.getBackWebViewPage(activityChallengeWeb, "https://service.app.example/v3/patient/Discovery/challengeInfo", map, webViewReloadListener);
        //监听标题改变
        WebViewChromeClient webViewChromeClient = new WebViewChromeClient(ChallengeInfosActivity.this, id);
        // This listener updates the title bar. The clients created in closeActivity and in the
        // alert's OK handler reuse it.
        webViewChromeClient.setOnTitleChangeListener(titleChangeListener = new onTitleChangeListener() {
            @Override
            public void onTitleChange() {
                if (activityChallengeWeb != null) {
                    setMyTitle(activityChallengeWeb.getTitle());
                }
            }
        });
        activityChallengeWeb.setWebChromeClient(webViewChromeClient);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with WebView history is handled here, using the same history steps as
        // the title-bar button. Returning true consumes the key after stepping back one entry; on
        // the first page, or for any other key, the call falls through to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && activityChallengeWeb.canGoBack()) {
            if (!loadHistoryUrls.get(loadHistoryUrls.size() - 1).equals("https://service.app.example/v3/patient/Discovery/challengeInfo")) {//非第一页
                loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                if (loadHistoryUrls.get(loadHistoryUrls.size() - 1).equals("https://service.app.example/v3/patient/Discovery/challengeInfo")) {
                    Map map = new HashMap();
                    map.put("challengeid", id);
                    String post = "params=" + WebViewUtils.getRankMap(map);
                    activityChallengeWeb.postUrl("https://service.app.example/v3/patient/Discovery/challengeInfo", post.getBytes());
                } else {
                    activityChallengeWeb.loadUrl(loadHistoryUrls.get(loadHistoryUrls.size() - 1));
                }
                return true;
            } else {//第一页
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeActivity(EventBusModel model) {
        String code = model.getCode();
        if ("finish_login_challenge".equals(code)) {//登录成功之后刷新页面
            Map map = new HashMap();
            map.put("challengeid", id);
            loadHistoryUrls.clear();
            loadHistoryUrls.add("https://service.app.example/v3/patient/Discovery/challengeInfo");
            WebViewUtils.getBackWebViewPage(activityChallengeWeb, "https://service.app.example/v3/patient/Discovery/challengeInfo", map, webViewReloadListener);
            activityChallengeWeb.setWebChromeClient(createChromeClient(ChallengeInfosActivity.this, id));
        } else if ("finish_buy_activity".equals(code)) {//下订单成功之后刷新页面
            Map map1 = new HashMap();
            map1.put("challengeid", id);
            loadHistoryUrls.clear();
            loadHistoryUrls.add("https://service.app.example/v3/patient/Discovery/challengeInfo");
            WebViewUtils.getBackWebViewPage(activityChallengeWeb, "https://service.app.example/v3/patient/Discovery/challengeInfo", map1, webViewReloadListener);
            activityChallengeWeb.setWebChromeClient(createChromeClient(ChallengeInfosActivity.this, id));
        }
    }

    /**
     * Builds a client for the given context and challenge id and hands it the titleChangeListener
     * field, so title updates continue after the WebView's client is swapped.
     */
    private WebViewChromeClient createChromeClient(Context context, String id) {
        WebViewChromeClient client = new WebViewChromeClient(context, id);
        client.setOnTitleChangeListener(titleChangeListener);
        return client;
    }

    /**
     * Appends each URL reported through onReloadUrl to loadHistoryUrls; in this class it is the
     * only place history grows past the first entry.
     */
    WebViewReloadListener webViewReloadListener = new WebViewReloadListener() {
        @Override
        public void onReloadUrl(String url) {
            loadHistoryUrls.add(url);
        }
    };

    /**
     * 设置网页监听
     */
    private class WebViewChromeClient extends WebChromeClient {
        /**
         * The context is used for the login call and the alert dialog, and the id for the reload
         * after an alert's OK.
         */
        private Context context;
        private String id;
        /**
         * Null until setOnTitleChangeListener is called; onReceivedTitle skips the callback while
         * it is null.
         */
        private onTitleChangeListener onTitleChangeListener;

        public void setOnTitleChangeListener(ChallengeInfosActivity.onTitleChangeListener onTitleChangeListener) {
            this.onTitleChangeListener = onTitleChangeListener;
        }

        public WebViewChromeClient(Context context, String id) {
            this.context = context;
            this.id = id;
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            Log.i("test", "" + i);
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // The listener ignores the title argument and reads the title from the WebView itself.
            super.onReceivedTitle(webView, title);
            if (onTitleChangeListener != null) {
                onTitleChangeListener.onTitleChange();
            }
        }

        @Override
        public boolean onJsAlert(final WebView webView, String url, String message, JsResult result) {
            // An alert whose text is exactly 'needlogin' starts login and shows nothing. Any other
            // text appears in a dialog whose OK button clears history to the info URL, reloads
            // that page in the alerting WebView and gives it a new chrome client.
            if (message.equals("needlogin")) {
                LoginUtil.login(context, "17", false);
            } else {
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Map map = new HashMap();
                                map.put("challengeid", id);
                                loadHistoryUrls.clear();
                                loadHistoryUrls.add("https://service.app.example/v3/patient/Discovery/challengeInfo");
                                WebViewUtils.getBackWebViewPage(webView, "https://service.app.example/v3/patient/Discovery/challengeInfo", map, webViewReloadListener);
                                webView.setWebChromeClient(createChromeClient(context, id));
                            }
                        })
                        .show();
            }
            // The JS alert is confirmed at once in both branches, before any dialog is dismissed,
            // and returning true tells the WebView the alert was handled, so it shows no dialog of
            // its own.
            result.confirm();
            return true;
        }
    }

    /**
     * 返回键监听，获取动态加载的网页链接
     */
    public interface WebViewReloadListener {
        /**
         * Receives a URL to record in the back history.
         */
        void onReloadUrl(String url);
    }

    /**
     * 标题改变监听
     */
    public interface onTitleChangeListener {
        /**
         * Takes no arguments; implementers read the current title themselves.
         */
        void onTitleChange();
    }
}
