// Stand-in for AgentWebX5 (com.just.agentwebX5:agentwebX5), on the Tencent X5 WebView: only the members this app calls.
package com.just.agentwebX5;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * An X5 WebView (JavaScript and DOM storage on) placed in the given parent, with a thin progress
 * line along its top, the page title passed to the title callback, and file choosing for pages
 * through the activity (results come back through uploadFileResult).
 */
public class AgentWebX5 {

    private static final int REQUEST_FILE_CHOOSER = 0x254;

    public enum SecurityType {
        strict
    }

    private final Activity activity;
    private final WebView webView;
    private ValueCallback<Uri[]> fileCallback;

    private AgentWebX5(final Builder builder) {
        activity = builder.activity;
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar indicator = builder.useIndicator ? new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal) : null;
        if (indicator != null) {
            if (builder.indicatorColorRes != 0) {
                indicator.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, builder.indicatorColorRes)));
            }
            int height = (int) (2 * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        }
        builder.parent.addView(frame, builder.parentParams);
        webView.setWebViewClient(new DefaultWebClient(activity, builder.openOtherPageWays, builder.interceptUnknownScheme));
        final WebChromeClient delegate = builder.chromeClient;
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (indicator != null) {
                    indicator.setProgress(progress);
                    indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
                }
                if (delegate != null) {
                    delegate.onProgressChanged(view, progress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (builder.titleCallback != null) {
                    builder.titleCallback.onReceivedTitle(view, title);
                }
                if (delegate != null) {
                    delegate.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                if (delegate != null) {
                    delegate.onShowCustomView(view, callback);
                } else {
                    callback.onCustomViewHidden();
                }
            }

            @Override
            public void onHideCustomView() {
                if (delegate != null) {
                    delegate.onHideCustomView();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                }
                fileCallback = callback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_CHOOSER);
                return true;
            }
        });
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public AgentWebX5 ready() {
        return this;
    }

    /** Shows the web view without loading a page. */
    public AgentWebX5 go() {
        return this;
    }

    /** Loads the URL, or nothing when it is empty. */
    public AgentWebX5 go(String url) {
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
        return this;
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public UrlLoader getLoader() {
        return new UrlLoader();
    }

    /** Passes the activity's result of a page's file chooser back to the page. */
    public void uploadFileResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE_CHOOSER || fileCallback == null) {
            return;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        fileCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        fileCallback = null;
    }

    /** Back goes back in the page history while there is one; returns whether the key was used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public class WebCreator {
        public WebView get() {
            return webView;
        }
    }

    public class JsInterfaceHolder {
        /** Makes the object's @JavascriptInterface methods callable from the page under the name. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }

    public class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    public static class Builder {

        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams parentParams;
        private boolean useIndicator;
        private int indicatorColorRes;
        private ChromeClientCallbackManager.ReceivedTitleCallback titleCallback;
        private WebChromeClient chromeClient;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownScheme;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.parentParams = params;
            return this;
        }

        public Builder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        /** The progress line's colour, a colour resource id. */
        public Builder setIndicatorColor(int colorRes) {
            indicatorColorRes = colorRes;
            return this;
        }

        public Builder setReceivedTitleCallback(ChromeClientCallbackManager.ReceivedTitleCallback callback) {
            titleCallback = callback;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            chromeClient = client;
            return this;
        }

        public Builder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public Builder interceptUnkownScheme() {
            interceptUnknownScheme = true;
            return this;
        }

        /** Pages reach only @JavascriptInterface methods in any case. */
        public Builder setSecutityType(SecurityType type) {
            // The type is ignored in this stub; in AgentWeb, strict makes addJavaObject throw for
            // an object with no @JavascriptInterface method.
            return this;
        }

        public AgentWebX5 createAgentWeb() {
            return new AgentWebX5(this);
        }
    }
}
