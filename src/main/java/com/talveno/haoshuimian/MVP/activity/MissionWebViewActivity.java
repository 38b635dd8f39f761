/*
 * Shows a fixed task-reward page in a Tencent X5 WebView and handles back navigation itself. When
 * launched from a push message, it marks the current user's matching ActiveMessage row as read.
 * Each onResume resets loadHistoryUrls to the start url and loads the page through WebViewUtils,
 * with a listener that appends every reloaded url. It also installs the JS bridge and a chrome
 * client that syncs the title and handles alerts. Back presses, from the title bar or the hardware
 * key, pop that list. EventBus payment and login events set canBack false and reload or re-post
 * the page, so later back presses close the activity.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.ChallengeInfosActivity;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.utils.AndroidInterface;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MissionWebViewActivity extends BaseActivity {

    private static final String TAG = MissionWebViewActivity.class.getSimpleName();

    @BindView(R.id.mission_webview)
    WebView missionWebview;

    private String url;
    /**
     * When false, back closes the activity instead of walking the web history. Only the EventBus
     * handler below sets it, always to false.
     */
    private boolean canBack = true;
    /**
     * Stack of shown urls: after onResume, index 0 holds url, and the last entry is the current
     * page.
     */
    private ArrayList<String> loadHistoryUrls = new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_mission_web_view;
    }

    @Override
    protected void initView() {
        setStatueBarColor("#ffffff");
        setMyTitle("任务奖励");
        url = "https://service.sleepservice.example/v3/patient/Index/taskRewardH5";
        getMyTitleBarView().setBackgroundColor(Color.parseColor("#ffffff"));
        getMyTitleBarView().setTitleColor(Color.parseColor("#333333"));
        getMyTitleBarView().setLeftImage(R.drawable.black_left_back);
        getMyTitleBarView().getBottomLine().setVisibility(View.GONE);
        // The X5 extension can be null, so the scrollbar setting is applied only when it exists.
        if (missionWebview.getX5WebViewExtension() != null) {
            missionWebview.getX5WebViewExtension().setScrollBarFadingEnabled(false);
        }
        Intent intent = getIntent();
        // ispush is 1 for notification launches. pushjson then parses to an ActiveMessage, and its
        // messagekey plus the stored user id select at most one row through unique().
        if (intent.getIntExtra("ispush", 0) == 1) {
            String pushjson = intent.getStringExtra("pushjson");
            ActiveMessage activeMessage = JSONObject.parseObject(pushjson, ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            ActiveMessage messages = activeMessageDao.queryBuilder()
                    .where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey()))
                    .unique();

            // If no row matches, nothing is marked; otherwise readed becomes "1" and the row is
            // written back.
            if (messages != null) {
                messages.setReaded("1");
                activeMessageDao.update(messages);
            }
        }
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (missionWebview.canGoBack() && canBack) {
                    //重新判断是否为首页，如果是首页就不进行返回操作
                    if (!loadHistoryUrls.get(loadHistoryUrls.size() - 1).equals(url)) {
                        loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                        if (loadHistoryUrls.get(loadHistoryUrls.size() - 1).equals(url)) {
                            HashMap<String, Object> webviewMap = new HashMap<String, Object>();
                            // The start page is requested again by POST with a params body built
                            // from an empty map, rather than with loadUrl.
                            missionWebview.postUrl(url, ("params=" + WebViewUtils.getRankMap(webviewMap)).getBytes());
                        } else {
                            missionWebview.loadUrl(loadHistoryUrls.get(loadHistoryUrls.size() - 1));
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Performs the same history walk as the title-bar back listener, so the two must be
        // changed together.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (missionWebview.canGoBack() && canBack) {
                if (!loadHistoryUrls.get(loadHistoryUrls.size() - 1).equals(url)) {
                    loadHistoryUrls.remove(loadHistoryUrls.size() - 1);
                    if (loadHistoryUrls.get(loadHistoryUrls.size() - 1).equals(url)) {
                        HashMap<String, Object> webviewMap = new HashMap<String, Object>();
                        missionWebview.postUrl(url, ("params=" + WebViewUtils.getRankMap(webviewMap)).getBytes());
                    } else {
                        missionWebview.loadUrl(loadHistoryUrls.get(loadHistoryUrls.size() - 1));
                    }
                } else {
                    finish();
                }
                // Returning true consumes the key, so the default back handling does not also run.
                return true;
            }
            // If the WebView cannot go back, or canBack is false, the activity just closes.
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing here discards the history built before the screen was left, so navigation
        // always restarts at url.
        loadHistoryUrls.clear();
        loadHistoryUrls.add(url);
        HashMap<String, Object> webviewMap = new HashMap<String, Object>();
        // webViewReloadListener is passed in, so each url WebViewUtils reports is pushed onto
        // loadHistoryUrls.
        WebViewUtils.getBackWebViewPage(missionWebview, url, webviewMap, webViewReloadListener);
        // The page's scripts reach AndroidInterface under the name "android". It is added again on
        // every resume.
        missionWebview.addJavascriptInterface(new AndroidInterface(this), "android");
        WebViewChromeClient webViewChromeClient = new WebViewChromeClient(this);
        // The title bar follows the page title whenever the chrome client receives one.
        webViewChromeClient.setOnTitleChangeListener(new ActivityInfoActivity.onTitleChangeListener() {
            @Override
            public void onTitleChange() {
                if (missionWebview != null) {
                    setMyTitle(missionWebview.getTitle());
                }
            }
        });
        missionWebview.setWebChromeClient(webViewChromeClient);
    }

    private class WebViewChromeClient extends WebChromeClient {
        private Context context;
        private ActivityInfoActivity.onTitleChangeListener onTitleChangeListener;

        public WebViewChromeClient(Context context) {
            this.context = context;
        }

        public void setOnTitleChangeListener(ActivityInfoActivity.onTitleChangeListener onTitleChangeListener) {
            this.onTitleChangeListener = onTitleChangeListener;

        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            Log.i("test", i + "");
            super.onProgressChanged(webView, i);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String message, JsResult jsResult) {
            // A "buyactive" alert is acknowledged silently, and "needlogin" starts login with code
            // "22". Any other message appears in a dialog whose button calls initHttpData.
            if (!message.equals("buyactive")) {
                if (message.equals("needlogin")) {
                    LoginUtil.login(context, "22", false);
                } else {
                    AlertDialog dialog = new AlertDialog(MissionWebViewActivity.this, 0).builder()
                            .setMsg(message).setNegativeButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    initHttpData();
                                }
                            });
                    dialog.show();
                }
            }
            // Confirming the JsResult releases the page's blocked alert() call, and returning true
            // suppresses the WebView's own dialog.
            jsResult.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (onTitleChangeListener != null) {
                onTitleChangeListener.onTitleChange();
            }
        }
    }

    /**
     * Receives urls reloaded through WebViewUtils and appends each one, making it the new top of
     * the history.
     */
    ChallengeInfosActivity.WebViewReloadListener webViewReloadListener = new ChallengeInfosActivity.WebViewReloadListener() {
        @Override
        public void onReloadUrl(String url) {
            loadHistoryUrls.add(url);
        }
    };

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void paySuccessed(EventBusModel eventBusModel) {
        if (eventBusModel.getCode().equals("on_payment_successed")) {
            canBack = false;
            missionWebview.reload();
        }
        if (eventBusModel.getCode().equals("web_vip_login_success")) {
            canBack = false;
            Map<String, Object> webviewMap = new HashMap<String, Object>();
            // Uses this class's own getRankMap, not WebViewUtils.getRankMap, to build the params
            // body.
            missionWebview.postUrl(url, ("params=" + getRankMap(webviewMap)).getBytes());
        }
        if (eventBusModel.getCode().equals("finish_buy_activity")) {
            canBack = false;
            Map<String, Object> webviewMap = new HashMap<String, Object>();
            missionWebview.postUrl(url, ("params=" + getRankMap(webviewMap)).getBytes());
        }
    }


    /**
     * Fills the given map with userid, utoken, islogin and a timestamp in seconds when user data
     * exists, otherwise leaves it as passed. It then returns SafeUtils.rerankMap(map, true) as the
     * params string. The caller's map is modified.
     */
    public static String getRankMap(Map rankMap) {
        UserData openfirAppData = App.getUserData();

        if (openfirAppData != null) {
            rankMap.put("userid", openfirAppData.getUserid());
            rankMap.put("utoken", openfirAppData.getUtoken());
            rankMap.put("islogin", openfirAppData.getIslogin());
            // Whole seconds as a string: for example, 1234567890123 ms divided by 1000 gives
            // "1234567890".
            rankMap.put("timestamp", System.currentTimeMillis() / 1000 + "");
        }
        String sign = SafeUtils.rerankMap(rankMap, true);

        return sign;
    }
}
