/*
 * Shows a description page in a WebView. It hides the base title bar, then loads a fixed remote
 * page through WebViewUtils.getWebViewPage. The only parameter sent is "type", taken from the
 * fragment's arguments.
 */
package com.talveno.haoshuimian.modules.course;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class TrainVideoDesFragment extends BaseFragment {


    @BindView(R.id.train_video_web_view)
    WebView trainVideoWebView;


    @Override
    protected void initView(View view) {
        hideTitleBar();
    }

    @Override
    protected void initHttpData() {
        Bundle bundle = getArguments();
        Map<String, String> map = new HashMap<>();
        // Bundle.getString gives null when the key is absent, and that null is put into the map as
        // is.
        map.put("type", bundle.getString("type"));
        WebViewUtils.getWebViewPage(trainVideoWebView, "https://service.sleepapp.example/v3/patient/Yizhu/getVideoIntroduce", map);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_train_video_des;
    }
}
