/*
 * Loads a medicine chart page into a WebView by POSTing the height and brandid to the service,
 * keeps link taps within the same https host, and hands all other links to outside apps. onCreate
 * reads both values from the arguments. onCreateView inflates the layout, and initView then
 * installs the client and starts the POST. The client shows the loading text while each page loads
 * and hides it when the page finishes.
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
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class MedicineFragMent extends Fragment {
    private View view;
    private String height;
    private String brandid;
    private static final String TAG = "MedicineFragMent";
    /**
     * Used both as the POST target and as the reference host that isServiceUrl compares links
     * against.
     */
    private static final String MED_CHARTS_URL = "https://service.example/v3/patient/MedicineCount/medCharts";
    private WebView webView;
    private TextView show;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Both values must be present in the arguments; they are sent as the chart request
        // parameters.
        height = arguments.getString("height");
        brandid = arguments.getString("brandid");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sleep, null);
        initView();
        return view;
    }

    private void initView() {
        webView = (WebView) view.findViewById(R.id.sleep_web);
        show = (TextView) view.findViewById(R.id.sleep_show);
        // The client is set before the POST, so the first load already toggles the loading text.
        webView.setWebViewClient(new webclient());
        getUserStd();
    }

    private void getUserStd() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Exposes an AndroidInterface instance to the page's JavaScript under the name "android".
        webView.addJavascriptInterface(new AndroidInterface(webView.getContext()), "android");
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // With caching off, every load fetches the chart fresh from the server.
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        Map<String, Object> map = new HashMap<>();
        map.put("height", height);
        map.put("brandid", brandid);
        String url = MED_CHARTS_URL;
        // The request body is a form field named "params" that holds whatever
        // WebViewUtils.getRankMap builds from the two values.
        String postData = "params=" + WebViewUtils.getRankMap(map);
        // String.getBytes() encodes the body with the platform default charset.
        webView.postUrl(url, postData.getBytes());
    }

    private class webclient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For example, an https link on the chart's host loads in place, while an http link to
            // the same host, or a tel: link, goes to openExternally.
            if (isServiceUrl(url)) {
                view.loadUrl(url);
            } else {
                openExternally(url);
            }

            // Returning true stops the WebView from loading the url itself, because both branches
            // have already handled it.
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Shown at the start of each page load, including in-page navigations, and hidden
            // again in onPageFinished.
            show.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            show.setVisibility(View.GONE);
        }
    }

    /**
     * Only the scheme and the host are compared, so paths, ports and query strings do not matter.
     * A null url, or one without a host such as mailto:, returns false.
     */
    private static boolean isServiceUrl(String url) {
        if (url == null) return false;
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(MED_CHARTS_URL);
        return "https".equalsIgnoreCase(target.getScheme())
                && target.getHost() != null
                && target.getHost().equalsIgnoreCase(base.getHost());
    }

    private void openExternally(String url) {
        if (url == null) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The BROWSABLE category limits matches to activities that accept links opened from a
            // browser.
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no application available to handle this link
        }
    }
}
