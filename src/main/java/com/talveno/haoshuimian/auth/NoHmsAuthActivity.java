/*
 * Runs Huawei OAuth authorization in an embedded WebView and forwards the returned authorization
 * code to the server. initView configures the WebView, then fetches a redirect URI through
 * getEnums. It stores that URI in jumpUrl and loads the authorize URL with the URI appended. When
 * a navigation matches the redirect with a code, the WebView is hidden and the decoded code is
 * sent through healthKitPower. On completion the activity returns RESULT_OK to the caller that
 * started it with request code 512.
 */
package com.talveno.haoshuimian.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.bean.BodyHashMap;
import com.talveno.haoshuimian.retrofit.DialogRequestCallBack;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.Util;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;

import xyz.bboylin.universialtoast.UniversalToast;

public class NoHmsAuthActivity extends BaseActivity {

    /**
     * The caller receives RESULT_OK for request code 512 only after the server call completes;
     * leaving earlier yields the default cancelled result.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, NoHmsAuthActivity.class);
        activity.startActivityForResult(intent, 512);
    }

    @BindView(R.id.noHmsAuthWebView)
    WebView noHmsAuthWebView;
    @BindView(R.id.health_context)
    LinearLayout healthContext;
    @BindView(R.id.health_auth_confirm)
    Button healthAuthConfirm;

    /**
     * Filled in the same callback that loads the authorize page, so it holds the redirect URI
     * before any redirect can occur.
     */
    private String jumpUrl = "";

    /**
     * Ends with redirect_uri=, so the URI from getEnums is appended directly. response_type=code
     * with access_type=offline asks for an authorization code, covering the sleep, mobile number,
     * base profile and history data scopes.
     */
    private static final String SSO_URL = "https://oauth-login.cloud.huawei.com/oauth2/v3/authorize?client_id=YOUR_CLIENT_ID&scope=openid+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fsleep.read+https%3A%2F%2Fwww.huawei.com%2Fauth%2Faccount%2Fmobile.number+https%3A%2F%2Fwww.huawei.com%2Fauth%2Faccount%2Fbase.profile+https%3A%2F%2Fwww.huawei.com%2Fhealthkit%2Fhistorydata.open&access_type=offline&display=touch&response_type=code&redirect_uri=";


    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    protected void initView() {
        noHmsAuthWebView.getSettings().setJavaScriptEnabled(true);
        noHmsAuthWebView.getSettings().setUseWideViewPort(true);
        noHmsAuthWebView.getSettings().setLoadWithOverviewMode(true);

        noHmsAuthWebView.getSettings().setAllowFileAccess(true);
        noHmsAuthWebView.getSettings().setSupportZoom(true);
        noHmsAuthWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        noHmsAuthWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        noHmsAuthWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        try {
            Method method = noHmsAuthWebView.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
            if (method != null) {
                method.invoke(noHmsAuthWebView.getSettings(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        noHmsAuthWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        noHmsAuthWebView.getSettings().setDomStorageEnabled(true);
        noHmsAuthWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // 不记录查询参数，避免授权码进入日志
                Log.e("TAG", "url:" + (url.indexOf('?') >= 0 ? url.substring(0, url.indexOf('?')) : url));
                // contains("?code=") needs code as the first query parameter. For example, jumpUrl
                // + "?code=abc&state=x" matches, while jumpUrl + "?state=x&code=abc" does not.
                if (url.startsWith(jumpUrl) && url.contains("?code=")) {
                    noHmsAuthWebView.setVisibility(View.GONE);
                    healthContext.setVisibility(View.VISIBLE);
                    // The query value is URL-decoded as UTF-8 before being placed in the request
                    // body.
                    String code = Util.urlSplit(url).get("code");
                    BodyHashMap bodyHashMap = new BodyHashMap(true);
                    try {
                        bodyHashMap.put("code", URLDecoder.decode(code, "utf-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    RetrofitSingleton.get().healthKitPower(bodyHashMap.build())
                            .compose(RxSchedulersHelper.io_main())
                            .subscribe(new DialogRequestCallBack<String>(NoHmsAuthActivity.this) {
                                @Override
                                public void onComplete() {
                                    super.onComplete();

                                    healthAuthConfirm.setOnClickListener(v -> {
                                        setResult(RESULT_OK);
                                        finish();
                                    });
                                    UniversalToast.makeText(NoHmsAuthActivity.this, "授权成功", Toast.LENGTH_SHORT)
                                            .setGravity(Gravity.CENTER, 0, 0)
                                            .showSuccess();
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });


                }
                // Returning false lets the WebView keep loading every URL itself, including the
                // redirect page.
                return false;
            }
        });

        // setMixedContentMode exists only from API 21; it lets HTTP subresources load inside HTTPS
        // pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            noHmsAuthWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        RetrofitSingleton.get().getEnums()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void onNext(String s) {

                        jumpUrl = s;

                        // The response can arrive after unbind has nulled the view, so the WebView
                        // is checked before loading.
                        if (noHmsAuthWebView != null) {
                            noHmsAuthWebView.loadUrl(SSO_URL + s);
                        }


                    }
                });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_no_hms_auth;
    }

    @Override
    protected void initHttpData() {

    }
}
