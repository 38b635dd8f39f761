/*
 * Shows the wallet recharge-activity agreement page. initView sets the screen title and has
 * WebViewUtils load a fixed page into the bound WebView; the screen fetches no other data.
 */
package com.talveno.haoshuimian.modules.cash.wallet;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;

public class WalletInMoneyActiveActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_wallet_in_money_active;
    }

    @Override
    protected void initView() {
        setMyTitle("充值活动协议");
        // The empty map means no extra parameters are passed with the page request.
        WebViewUtils.getWebViewPage(webView, "https://service.sleepcare.example/v3/patient/Wallet/walletRule",new HashMap<>());
    }
    @Override
    protected void initHttpData() {

    }
}
