/*
 * Loads one of two server pages into the bound WebView, with an empty parameter map, and picks the
 * title and page from the "fromWhere" extra. The value "MissionActivity" selects the task
 * description page. Any other value selects the sleep coin rule page.
 */
package com.talveno.haoshuimian.activity;

import butterknife.BindView;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class SleepCoinRuleActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    private String fromWhere;

    @Override
    protected void initView() {
        fromWhere = getIntent().getStringExtra("fromWhere");
        HashMap<String, String> paramsMap = new HashMap<>();
        if (CommentUtil.isEquals(fromWhere, "MissionActivity")) {
            setMyTitle("赢福利说明");
            // paramsMap is shared by both branches and stays empty; WebViewUtils.getWebViewPage
            // performs the load.
            WebViewUtils.getWebViewPage(webView, "https://service.app-backend.example/v3/patient/Index/taskDescHtml", paramsMap);
        } else {
            setMyTitle("睡眠币规则");
            WebViewUtils.getWebViewPage(webView, "https://service.app-backend.example/v3/patient/Smb/smbRule", paramsMap);
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_coin_rule;
    }

    @Override
    protected void initHttpData() {

    }
}
