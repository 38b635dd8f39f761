/*
 * Abstract fragment that shows a web page with a loading spinner over it; subclasses supply the
 * address and parameters through getBaseUrl and getParamMap. initView makes the WebView
 * transparent, shows the spinner and then loads the page through WebViewUtils. When the page
 * reports 100% progress, succeedView hides the no-data layout and, 800 ms later, the handler stops
 * the spinner and shows the retry text and no-data text. Tapping the retry text loads the page
 * again but does not restart the spinner.
 */
package com.talveno.haoshuimian.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public abstract class BaseWebViewFragment extends BaseFragment {


    @BindView(R.id.sleep_report_webview)
    WebView sleepReportWebview;
    @BindView(R.id.loading_nodata_show_base)
    TextView loadingNodataShowBase;
    @BindView(R.id.loading_img_show_base)
    ImageView loadingImgShowBase;
    @BindView(R.id.loading_text_show_base)
    TextView loadingTextShowBase;
    @BindView(R.id.main_fr_no_data_click_base)
    TextView mainFrNoDataClickBase;
    @BindView(R.id.no_data_show_base)
    LinearLayout noDataShowBase;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_sleep_report;
    }

    @Override
    protected void initView(View view) {
        sleepReportWebview.setHorizontalScrollBarEnabled(false);
        sleepReportWebview.setVerticalScrollBarEnabled(false);
        sleepReportWebview.setBackgroundColor(0);
        // Together with the zero background colour, this makes the web view fully transparent, so
        // the fragment's background shows through.
        sleepReportWebview.getBackground().setAlpha(0);
        sleepReportWebview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On every touch, parents are told not to intercept, so a scrolling container
                // cannot take the gesture from the page. Returning false still lets the WebView
                // handle the event itself.
                sleepReportWebview.requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        hideTitleBar();
        // The spinner is started before the load so that it is visible while the page is fetched.
        startDowlading();
        setHtmlData();
    }

    private void setHtmlData() {

        // The chrome client is attached right after the load call, and only that client reports
        // progress to succeedView.
        WebViewUtils.getWebViewPage(sleepReportWebview, getBaseUrl(), getParamMap());

        sleepReportWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Intermediate progress values are ignored. Only a complete load switches the
                // views.
                if (i == 100) {
                    succeedView();
                }
            }
        });


    }


    // 成功加载数据改变
    private void succeedView() {
        // The bound views are set to null on unbind, so a progress callback that arrives after the
        // view is gone does nothing.
        if (noDataShowBase != null) {
            noDataShowBase.setVisibility(View.GONE);
            // The 800 ms delay keeps the spinner on screen briefly before the handler swaps it
            // out.
            handler.sendEmptyMessageDelayed(0, 800);
        }
    }

    // 失败处理
    private void failedView() {
        noDataShowBase.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(0, 800);
    }

    /**
     * Created without a Looper argument, the Handler runs on the thread that constructs the
     * fragment, so the view changes happen there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This null check skips the update when the message arrives after unbind has cleared
            // the fields.
            if (loadingImgShowBase != null && loadingTextShowBase != null && loadingImgShowBase != null && mainFrNoDataClickBase != null && loadingNodataShowBase != null) {
                // This stops the rotation that startDowlading started, before the image is hidden.
                loadingImgShowBase.clearAnimation();
                loadingTextShowBase.setVisibility(View.GONE);
                loadingImgShowBase.setVisibility(View.GONE);
                mainFrNoDataClickBase.setVisibility(View.VISIBLE);
                loadingNodataShowBase.setVisibility(View.VISIBLE);
            }
        }
    };

    private void startDowlading() {
        mainFrNoDataClickBase.setVisibility(View.GONE);
        loadingNodataShowBase.setVisibility(View.GONE);
        loadingTextShowBase.setVisibility(View.VISIBLE);
        loadingImgShowBase.setVisibility(View.VISIBLE);
        Animation loadingAnim = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.loading_round_rotate);
        // A linear interpolator keeps the rotation speed constant, so the loop shows no easing at
        // each repeat.
        loadingAnim.setInterpolator(new LinearInterpolator());
        if (loadingAnim != null) {
            loadingImgShowBase.startAnimation(loadingAnim);
        }
    }

    @OnClick(R.id.main_fr_no_data_click_base)
    public void onViewClicked() {
        setHtmlData();
    }

    /**
     * Empty because all content comes from the web page itself.
     */
    @Override
    protected void initHttpData() {

    }

    /**
     * Base address that is passed, with getParamMap(), to WebViewUtils.getWebViewPage on every
     * load and retry.
     */
    protected abstract String getBaseUrl();

    /**
     * Parameters given to WebViewUtils.getWebViewPage with the base address. A fresh map is read
     * on each load.
     */
    protected abstract HashMap<String, String> getParamMap();
}
