/*
 * Hosts the VIP purchase web page in an X5-based AgentWeb view inside the container layout. The
 * page is loaded by POSTing signed parameters, either to the URL from the intent extra "url" or to
 * a default. The page title becomes the screen title, and a Java object is exposed to the page's
 * scripts. The WebView follows the activity's pause, resume, destroy and file-chooser results.
 * Fullscreen video is shown through a custom chrome client. Event-bus messages about payment or
 * login trigger a broadcast refresh, and on login also a reload.
 */
package com.talveno.haoshuimian.modules.cash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.just.agentwebX5.AgentWebX5;
import com.just.agentwebX5.ChromeClientCallbackManager;
import com.just.agentwebX5.DefaultWebClient;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.AndroidInterface;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.zejian.emotionkeyboard.utils.DisplayUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class BuyVipActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout mLinearLayout;
    private String url;

    private AgentWebX5 mAgentWebX5;
    /**
     * Every title the page reports replaces the activity title.
     */
    private ChromeClientCallbackManager.ReceivedTitleCallback mCallback = (view, title) -> setMyTitle(title);



    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_evaluate_new;
    }

    @Override
    protected void initView() {
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // Used when the intent has no "url" extra or an empty one.
            url = "https://service.example/v3/patient/vip/webBuyVip";
        }
        // The -1 layout parameters are MATCH_PARENT, so the web view fills the container.
        mAgentWebX5 = AgentWebX5.with(this)
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setIndicatorColor(R.color.colorAccent)// 设置进度条颜色
                .setReceivedTitleCallback(mCallback) //设置 Web 页面的 title 回调
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他页面时，弹窗询问用户
                .interceptUnkownScheme() //拦截找不到相关页面的Scheme
                .setSecutityType(AgentWebX5.SecurityType.strict) //AgentWeb的安全策略：严格模式
                .setWebChromeClient(new MyWebChromeClient())
                .createAgentWeb()
                .ready().go();//创建AgentWeb 并完成初始化 ，然后 go()
        // Page scripts can call AndroidInterface methods through the global name "android".
        mAgentWebX5.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this));
        // The POST body is "params=" followed by the string form of getRankMap's result for an
        // empty map. This same body is rebuilt in paySuccessed after a login.
        mAgentWebX5.getWebCreator().get().postUrl(url, ("params=" + WebViewUtils.getRankMap(new HashMap())).getBytes());
        Log.e("TAG", "url:" + url + "params=" + WebViewUtils.getRankMap(new HashMap()).toString());
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the window to fullscreen and portrait leaves fullscreen, so
        // fullscreen video gets the whole screen. Other orientations change nothing.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // While the screen is wider than it is tall, back is consumed and the orientation is set
        // to landscape, so back neither leaves the page nor goes back in its history.
        if (DisplayUtils.getScreenWidthPixels(BuyVipActivity.this) > DisplayUtils.getScreenHeightPixels(BuyVipActivity.this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            return true;
        }

        // Otherwise back walks the page history first, and leaves the activity only when there is
        // no earlier page.
        if (mAgentWebX5.getWebCreator().get().canGoBack()) {
            mAgentWebX5.getWebCreator().get().goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Shows a web page's fullscreen element, such as a video, in the container and hides the
     * WebView until it ends. At most one such view is held at a time.
     */
    private class MyWebChromeClient extends WebChromeClient {

        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;


        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second request while one custom view is showing is rejected at once through its
            // callback.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            } else {
                mCustomView = view;
                mLinearLayout.addView(mCustomView);
                mCustomViewCallback = callback;
                mAgentWebX5.getWebCreator().get().setVisibility(View.GONE);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }

        @Override
        public void onHideCustomView() {
            // The WebView is made visible again before the null check, so it reappears even if no
            // custom view was being shown.
            mAgentWebX5.getWebCreator().get().setVisibility(View.VISIBLE);
            if (mCustomView == null)
                return;
            mCustomView.setVisibility(View.GONE);
            mLinearLayout.removeView(mCustomView);
            mCustomViewCallback.onCustomViewHidden();
            mCustomView = null;
            // Restores portrait, which onConfigurationChanged pairs with leaving fullscreen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }
    }


    @Override
    protected void onPause() {
        mAgentWebX5.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWebX5.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to AgentWeb so a file picker opened by the page can return the chosen
        // files.
        mAgentWebX5.uploadFileResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgentWebX5.getWebLifeCycle().onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void paySuccessed(EventBusModel eventBusModel) {
        Log.e("TAG", eventBusModel.getCode());
        // Each of the three handled codes posts "updata_all_fr" so other screens can refresh.
        // Other codes are only logged.
        if (eventBusModel.getCode().equals("on_payment_successed")) {
            EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));
        }
        if (eventBusModel.getCode().equals("web_vip_login_success")) {
            Map<String, Object> map = new HashMap<>();
            EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));
            // After a web login the page is POSTed again with freshly built params, so it reloads
            // in the logged-in state.
            mAgentWebX5.getWebCreator().get().postUrl(url, ("params=" + WebViewUtils.getRankMap(map)).getBytes());
        }
        if (eventBusModel.getCode().equals("finish_buy_activity")) {
            Map<String, Object> map = new HashMap<>();
            EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));
        }
    }
}
