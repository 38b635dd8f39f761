/*
 * Shows clinic appointment pages in a Tencent X5 WebView. start packs a page type, title, unique
 * id and mobile into the Intent, and initView reads them back, builds a URL from the type,
 * configures the WebView and loads it. Both the title-bar back button and the hardware back key
 * step back through web history before the activity is removed. Page scripts reach native code
 * through the "android" JavaScript interface. EventBus events handled in yuyueSuccess close the
 * screen, toggle the back button, or reload the index once login succeeds.
 */
package com.talveno.haoshuimian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.AndroidInterface;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

public class AppointmentWebViewActivity extends BaseActivity {
    @Override
    protected void initHttpData() {

    }

    /**
     * Assigned by the generated ViewBinding class before initView runs, and set back to null by
     * its unbind.
     */
    @BindView(R.id.appointment_webview)
    WebView appointmentWebvew;

    /**
     * Intent extra keys written by start and read back in initView.
     */
    public static final String TYPE_APPOINTMENT = "appointment_come_type";
    public static final String APPOINTMENT_UNQUID = "lg_unquid";
    public static final String APPOINTMENT_MOBILE = "mobile";
    public static final String APPOINTMENT_TITLE = "title";


    /**
     * Values for the TYPE_APPOINTMENT extra. Any value outside 0 to 6 takes the default branch,
     * which loads the same user index page as APPOINMENT_INDEX.
     */
    public static final int MAKE_APPOINTMENT = 0;
    public static final int APPOINTMENT_INSTRUCTION = 1;
    public static final int APPOINTMENT_HISTORY = 2;
    public static final int INSPECT_REPORT = 3;
    public static final int COST_ACCOUNT = 4;
    public static final int DOCTOR_INFO = 5;
    public static final int APPOINMENT_INDEX = 6;


    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so mContext is expected to be an Activity.
     */
    public static void start(Context mContext, int appointmentType, String title, String lg_uniquid, String mobile) {
        Intent intent = new Intent(mContext, AppointmentWebViewActivity.class);
        intent.putExtra(TYPE_APPOINTMENT, appointmentType);
        intent.putExtra(APPOINTMENT_UNQUID, lg_uniquid);
        intent.putExtra(APPOINTMENT_MOBILE, mobile);
        intent.putExtra(APPOINTMENT_TITLE, title);

        mContext.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Goes back one page while web history exists, and only removes the activity once there is
        // none, the same rule as onKeyDown.
        getMyTitleBarView().setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appointmentWebvew.canGoBack()) {
                    appointmentWebvew.goBack();
                } else {
                    removeActivity(AppointmentWebViewActivity.this);
                }
            }
        });

        Intent intent = getIntent();
        // A missing type extra gives 0, so MAKE_APPOINTMENT is the default.
        int appointmentType = intent.getIntExtra(TYPE_APPOINTMENT, 0);
        String lg_uniquid = intent.getStringExtra(APPOINTMENT_UNQUID);
        String mobile = intent.getStringExtra(APPOINTMENT_MOBILE);
        String title = intent.getStringExtra(APPOINTMENT_TITLE);
        // With a null or empty title, the base class's title bar text is left unchanged.
        if (!TextUtils.isEmpty(title)) {

            setMyTitle(title);
        }

        // url starts as the unique id, so DOCTOR_INFO, whose case sets nothing, loads that extra
        // as the address itself.
        String url = lg_uniquid;

        switch (appointmentType) {
            case MAKE_APPOINTMENT:
                // Query values are joined as plain strings. A null extra appears as the text
                // "null", so lg_uniquid "a1" with mobile null gives
                // "...?lg_unquid=a1&mobile=null".
                url = "http://plextest.clinic.example/wechat/appoint/index?lg_unquid=" + lg_uniquid + "&mobile=" + mobile;
                break;
            case APPOINTMENT_INSTRUCTION:
                url = "http://plextest.clinic.example/wap/Index/guide";
                break;
            case APPOINTMENT_HISTORY:
                url = "http://plextest.clinic.example/wechat/appoint/appointList?lg_unquid=" + lg_uniquid + "&mobile=" + mobile;
                break;
            case INSPECT_REPORT:
                url = "http://plextest.clinic.example/wechat/inspect/getinspectlist?lg_unquid=" + lg_uniquid + "&mobile=" + mobile;
                break;
            case COST_ACCOUNT:
                url = "http://plextest.clinic.example/wechat/cost/getcostlist?lg_unquid=" + lg_uniquid + "&mobile=" + mobile;
                break;
            case DOCTOR_INFO:
                break;
            case APPOINMENT_INDEX:
                // The userid comes from the App's stored user data, not from the Intent extras.
                url = "https://service.clinic.example/v3/patient/Clinicview/index?userid=" + App.getUserData().getUserid();
                break;
            default:
                url = "https://service.clinic.example/v3/patient/Clinicview/index?userid=" + App.getUserData().getUserid();
                break;
        }
        // All settings and clients are applied before the loadUrl below, so the first page already
        // gets them.
        WebSettings settings = appointmentWebvew.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: always allow mixed content
            settings.setMixedContentMode(0);
        }
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowFileAccess(true);
        // Each load goes to the network instead of reading the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Page scripts reach AndroidInterface as window.android, which depends on the JavaScript
        // setting enabled above.
        appointmentWebvew.addJavascriptInterface(new AndroidInterface(this), "android");
        appointmentWebvew.setWebChromeClient(new WebChromeClient());
        appointmentWebvew.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                System.out.println("--url:" + url);
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // Throws ActivityNotFoundException if no installed app handles the weixin
                    // scheme.
                    startActivity(intent);
                    return true;
                }
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://www.clinic.example");
                webView.loadUrl(url, extraHeaders);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });
        // This first load sends no Referer header, because shouldOverrideUrlLoading only handles
        // later navigations.
        appointmentWebvew.loadUrl(url);
        Log.e("TAG", "loadUrl:" + url);


    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_appointment_webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && appointmentWebvew.canGoBack()) {
            appointmentWebvew.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void yuyueSuccess(EventBusModel eventBusModel) {
        if (eventBusModel.getCode().equals("h5yuyueSuccess")) { //H5返回主界面
            removeActivity(this);
        } else if (eventBusModel.getCode().equals("h5DisabledBack")) {
            getMyTitleBarView().enabledBack(false);
        } else if (eventBusModel.getCode().equals("h5EnableBack")) {
            getMyTitleBarView().enabledBack(true);
        } else if (eventBusModel.getCode().equals("appointment_web_login_success")) {
            System.out.println("--userid:"+App.getUserData().getUserid());
            // Rebuilds the index URL using the userid stored after login, replacing the page that
            // needed login.
            String newUrl="https://service.clinic.example/v3/patient/Clinicview/index?userid=" + App.getUserData().getUserid();
            System.out.println("--newUrl:"+newUrl);
            appointmentWebvew.loadUrl(newUrl);
        }


    }

}
