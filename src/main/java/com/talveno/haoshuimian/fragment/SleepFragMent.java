/*
 * Shows one web page from the sleep service inside a WebView, posting the user's token, patient id
 * and height as form data. onCreate reads the page URL, patient id and height from the fragment
 * arguments. onCreateView inflates the layout and then runs initView, which installs webclient and
 * calls getUserStd; that method sets up the WebView and starts the POST. webclient keeps links on
 * the same scheme and host inside the WebView, hands any other link to an external viewer, and
 * shows the sleep_show view while a page loads.
 */
package com.talveno.haoshuimian.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.AndroidInterface;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class SleepFragMent extends Fragment {
    private View view;
    private WebView webView;
    private String height;
    private String patientid;
    private String urls;
    private TextView show;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments Bundle must be set with setArguments before the fragment is created, as
        // SleepReportFragment does; a missing key leaves its field null.
        Bundle arguments = getArguments();
        height = arguments.getString("height");
        patientid = arguments.getString("patientid");
        urls = arguments.getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.fragment_sleep, null);
        initView();
        return view;
    }

    private void initView() {
        show = view.findViewById(R.id.sleep_show);
        webView = (WebView) view.findViewById(R.id.sleep_web);
        // The client is installed before getUserStd starts the load, so the first page's start and
        // finish callbacks already reach webclient.
        webView.setWebViewClient(new webclient());
        getUserStd();
        }

    /**
     * Every setting has to be applied before postUrl at the end, because loading starts at that
     * call.
     */
    private void getUserStd() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        //js接口 安卓与H5 交互工具类
        webView.addJavascriptInterface(new AndroidInterface(webView.getContext()), "android");
        // 开启本地DOM存储
        settings.setDomStorageEnabled(true);

        // 允许App访问本地文件
        settings.setAllowFileAccess(true);

        // 不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 设置缓存无上限
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 允许在WebView使用File协议
        settings.setAllowFileAccess(true);
        // 使用 application caches API
        settings.setAppCacheEnabled(true);
        // 开启数据库存储
        settings.setDatabaseEnabled(true);
        // 禁止file协议加载JavaScript，解决安全问题
        settings.setAllowFileAccessFromFileURLs(false);
        // 禁止通过file协议加载的JavaScript读取其他的本地文件
        settings.setAllowUniversalAccessFromFileURLs(false);


        // The server expects one form field named params, holding the string that
        // WebViewUtils.getRankMap builds from utoken, patientid and height; getBytes encodes it
        // with the platform default charset.
        Map<String,Object> map=new HashMap<>();
        map.put("utoken",UserSPUtil.getString("utoken"));
        map.put("patientid",patientid);
        map.put("height",height);
        String rankMap=WebViewUtils.getRankMap(map);
        webView.postUrl(urls, ("params="+rankMap).getBytes());
    }

    private boolean isPageOfService(String url) {
        if (url == null || urls == null) {
            return false;
        }
        Uri base = Uri.parse(urls);
        Uri target = Uri.parse(url);
        return base.getHost() != null && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost().equalsIgnoreCase(target.getHost());
    }

    private class  webclient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isPageOfService(url)) {
                view.loadUrl(url);//返回true
            } else if (url != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
            // Returning true for every URL means the WebView never navigates by itself; pages load
            // only through the explicit loadUrl above.
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            //开始加载H5，显示进度条
            show.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            //H5加载结束，移除进度条
            show.setVisibility(View.GONE);
        }
    }
}
