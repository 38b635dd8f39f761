/*
 * Shows one activity's web page in an embedded X5 WebView and connects the page's signals to
 * native screens. The presenter gets this activity as its ActivityInfoView and works through the
 * view callbacks implemented here: upLoadWebView loads the page, freshWebView installs the URL and
 * JavaScript handlers, refreshWebView reloads, setShareModel and askPermission share. JavaScript
 * alerts with known messages open payment or login instead of showing a dialog. Event bus messages
 * can reload the page, close the screen or switch the title bar's back button. Back first walks
 * the web history, and a screen opened from the "loading_advert" path returns to MainActivity.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;
import com.talveno.haoshuimian.MVP.presenter.ActivityInfoPresenter;
import com.talveno.haoshuimian.MVP.presenter.ActivityInfoPresenterImpl;
import com.talveno.haoshuimian.MVP.view.ActivityInfoView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.ShareUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class ActivityInfoActivity extends BaseActivity implements ActivityInfoView {

    /**
     * Created in a field initializer, so the presenter exists before any lifecycle method can call
     * it.
     */
    private ActivityInfoPresenter activityInfoPresenter = new ActivityInfoPresenterImpl(this);

    @BindView(R.id.activity_info_webview)
    WebView activityInfoWebview;
    @BindView(R.id.activity_info_click)
    TextView activityInfoClick;

    /**
     * Intent extra; the value "0" makes upLoadWebView also request page data from the presenter.
     */
    private String key;
    /**
     * Intent extra holding the activity id; sent as the activeid page parameter, to share and
     * shareOk, and in the payment data.
     */
    private String id;
    /**
     * Intent extra used as the first title and as the activity name in payment data; the page
     * title replaces it once the page reports one.
     */
    private String title;
    /**
     * Intent extra; only "loading_advert" changes what happens when there is no web history left
     * to go back to.
     */
    private String from;
    /**
     * Set only by freshWebView and reused by refreshWebView; it stays null until freshWebView has
     * run once.
     */
    private String price;

    /**
     * Share texts, URL and image read by askPermission; initData sets an empty model and
     * setShareModel replaces it.
     */
    private DiscoverShareDataModel sharedModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Receives every EventBusModel and acts only on "finish_buy_activity", so the page reloads
     * through the presenter after a purchase.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showAutoSignBus(EventBusModel ev) {
        if (ev.getCode().equals("finish_buy_activity")) {
            activityInfoPresenter.refreshWeb();
        }
    }

    @Override
    protected void initView() {
        // Title bar back uses the same rule as the hardware back key, except that with no history
        // it always finishes.
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(activityInfoWebview.canGoBack()){
                    activityInfoWebview.goBack();
                }else {
                    if(!TextUtils.isEmpty(from)){
                        if(from.equals("loading_advert")){
                            Intent intent = new Intent(ActivityInfoActivity.this, MainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.splash_in,R.anim.splash_out);
                            finish();
                        }else {
                            finish();
                        }
                    }else {
                        finish();
                    }
                }
            }
        });
        // The presenter's initView runs before uploadWeb, so the page load request comes after
        // view setup.
        activityInfoPresenter.initView();
        activityInfoPresenter.uploadWeb();

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_activity_info;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        id = intent.getStringExtra("id");
        title = intent.getStringExtra("title");
        from = intent.getStringExtra("from");
        setMyTitle(title);
        // Defaults to 0, so only an intent that sets ispush to exactly 1 runs the push handling
        // below.
        int ispush = intent.getIntExtra("ispush", 0);
        getMyTitleBarView().setRightImg(R.drawable.activity_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activityInfoPresenter.share(id,ActivityInfoActivity.this);
            }
        });
        getMyTitleBarView().setRightText("分享", 0, 0, null);
        // For a push-opened screen, marks the stored push message as read ("1"). The message is
        // found by the current user id together with the key parsed from the pushjson extra.
        if(ispush == 1){
            String pushjson = intent.getStringExtra("pushjson");
            ActiveMessage activeMessage = JSONObject.parseObject(pushjson, ActiveMessage.class);
            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            // greenDAO's unique() expects at most one match; when nothing matches, no update is
            // made.
            ActiveMessage unique = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey())).unique();
            if(unique!=null){
                unique.setReaded("1");
                activeMessageDao.update(unique);
            }
        }

        // Placeholder until setShareModel gives the real share data.
        sharedModel = new DiscoverShareDataModel();
    }

    @Override
    public void upLoadWebView() {
        // Loads the activity page with activeid set to the intent id.
        Map<String, String> map = new HashMap<>();
        map.put("activeid", id);
        WebViewUtils.getWebViewPage(activityInfoWebview, "https://service.sleep-vendor.example/v3/patient/Discovery/activeShow", map);
        // key is compared without a null check, so the intent has to supply it.
        if(key.equals("0")){
            activityInfoPresenter.getWebViewData(id,this);
        }
    }

    @Override
    public void askPermission() {
        // Shares the current sharedModel; only a successful result reports back through shareOk,
        // and start, error and cancel do nothing.
        ShareUtils.getInstance(this).share(this,sharedModel.title,sharedModel.shareweburl,sharedModel.subtitle,sharedModel.shareimg,new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                activityInfoPresenter.shareOk(id,ActivityInfoActivity.this);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    @Override
    public void freshWebView(String price) {
        // Stores the price and installs new web clients; a title change copies the WebView's page
        // title into the title bar.
        this.price = price;
        WebViewChromeClient webViewChromeClient = new WebViewChromeClient(this, id, price, title);
        webViewChromeClient.setOnTitleChangeListener(new onTitleChangeListener() {
            @Override
            public void onTitleChange() {
                // The null check covers a title event that arrives after the view binding has been
                // cleared.
                if (activityInfoWebview != null) setMyTitle(activityInfoWebview.getTitle());

            }
        });
        activityInfoWebview.setWebChromeClient(webViewChromeClient);
        activityInfoWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String uri) {
                // Payment-app URLs leave the WebView through an ACTION_VIEW intent so the
                // installed app handles them.
                if (uri.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(uri));
                    ActivityInfoActivity.this.startActivity(intent);
                    return true;
                }
                // tel: links open the dialer with NEW_TASK. Every other URL is loaded again by
                // this WebView with a Referer header added.
                if(uri.startsWith("tel:")){
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(uri));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityInfoActivity.this.startActivity(intent);
                }else {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://www.sleep-vendor.example");
                    webView.loadUrl(uri, extraHeaders);
                }
                // Returning true in every branch means the WebView never loads a URL by itself;
                // all navigation goes through the branches above.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Any certificate error cancels the request, so the page does not load over a
                // failing certificate.
                handler.cancel();    //证书错误时中止连接
            }
        });
    }

    @Override
    public void refreshWebView() {
        // Reloads the page and installs a new chrome client with the stored price. The
        // WebViewClient set by freshWebView stays in place.
        Map<String, String> map = new HashMap<>();
        map.put("activeid", id);
        WebViewUtils.getWebViewPage(activityInfoWebview, "https://service.sleep-vendor.example/v3/patient/Discovery/activeShow", map);
        WebViewChromeClient webViewChromeClient = new WebViewChromeClient(this, id, price, title);
        webViewChromeClient.setOnTitleChangeListener(new onTitleChangeListener() {
            @Override
            public void onTitleChange() {
                if (activityInfoWebview != null) setMyTitle(activityInfoWebview.getTitle());

            }
        });
        activityInfoWebview.setWebChromeClient(webViewChromeClient);
    }

    @Override
    public void setShareModel(DiscoverShareDataModel model) {
        // Replaces the placeholder from initData; askPermission reads whichever model was set
        // last.
        this.sharedModel = model;

    }


    /**
     * Turns page title and JavaScript alert events into native actions.
     */
    private class WebViewChromeClient extends WebChromeClient {

        private Context context;
        private String id;
        private String price;
        private String name;

        /**
         * Copies the values into its own fields when created, so a later price change on the
         * activity only takes effect in a new client, as refreshWebView creates.
         */
        public WebViewChromeClient(Context context, String id, String price, String name) {
            this.context = context;
            this.id = id;
            this.price = price;
            this.name = name;
        }

        private onTitleChangeListener onTitleChangeListener;

        public void setOnTitleChangeListener(onTitleChangeListener onTitleChangeListener) {
            this.onTitleChangeListener = onTitleChangeListener;
        }


        /**
         * Logs load progress only; the base class keeps its default handling.
         */
        public void onProgressChanged(WebView webView, int newProgress) {
            //加载状态
            Log.i("test", newProgress + "");

            super.onProgressChanged(webView, newProgress);
        }

        /**
         * 对应JS的 alert()
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            // The alert text works as a command: "buyactive" opens payment, "needlogin" starts
            // login, and any other text is shown in a dialog.
            if (message.equals("buyactive")) {
                Intent intent = new Intent(context, PaymentActivity.class);
                Map<String, String> map = new HashMap<>();
                map.put("activename", name);
                map.put("activeid", id);
                // The last argument is a JSON object with two keys, activename and activeid, for
                // example name "Sleep Class" and id "42".
                intent.putExtra("paymentData", new PaymentData("buyactivity", price, "0", "ACTIVE", "ACTIVE", "0", JSONObject.toJSONString(map)));
                context.startActivity(intent);
            } else if (message.equals("needlogin")) {
                LoginUtil.login(context, "15", false);
            } else {
                // The dialog button calls initHttpData.
                new AlertDialog(ActivityInfoActivity.this, 0).builder()
                        .setMsg(message)
                        .setNegativeButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                initHttpData();
                            }
                        }).show();
            }
            // The alert is confirmed in every branch, and returning true stops the WebView's own
            // alert dialog, so the page continues at once.
            result.confirm();
            return true;

        }


        /**
         * Calls the listener after the base handling; the listener reads the title from the
         * WebView, not from this parameter.
         */
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (onTitleChangeListener != null) {
                onTitleChangeListener.onTitleChange();
            }
        }

    }

    /**
     * Notification with no arguments sent when the page title changes.
     */
    public interface onTitleChangeListener {
        void onTitleChange();
    }

    /**
     * Only a back key-down is handled here. Web history is used first, then the "loading_advert"
     * case consumes the key; otherwise the default back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (activityInfoWebview.canGoBack()) {
                    activityInfoWebview.goBack();//返回上一页面
                    return true;
                } else {
                    if(!TextUtils.isEmpty(from)){
                        if(from.equals("loading_advert")){
                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.splash_in,R.anim.splash_out);
                            finish();
                            return true;
                        }
                    }
                    return super.onKeyDown(keyCode, event);
                }

            }
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Passes results on to the share SDK so that the listener in askPermission can receive the
     * share outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Also receives every EventBusModel: "h5yuyueSuccess" closes the screen through
     * removeActivity, and the other two codes disable or enable the title bar's back button.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void yuyueSuccess(EventBusModel ev) {
        if(ev.getCode().equals("h5yuyueSuccess")){
            removeActivity(this);
        }
        else if(ev.getCode().equals("h5DisabledBack")){
            getMyTitleBarView().enabledBack(false);
        }else if(ev.getCode().equals("h5EnableBack")){
            getMyTitleBarView().enabledBack(true);
        }


    }

}
