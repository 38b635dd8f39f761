/*
 * Shows a product's detail page in a WebView, loading a fixed service URL with the product id as a
 * parameter through WebViewUtils. onCreate copies the id from the "productid" argument, and then
 * initView builds the parameter map and starts the load.
 */
package com.talveno.haoshuimian.modules.mall;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.Map;

public class MarketProductTwoFragment extends BaseFragment {

    @BindView(R.id.product_info_webview)
    WebView productInfoWebview;


    private String productid;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_market_product_two;
    }

    @Override
    protected void initView(View v) {
        hideTitleBar();
        Map<String, String> map2 = new HashMap<>();
        map2.put("productid", productid);
        WebViewUtils.getWebViewPage(productInfoWebview,"https://service.sleepshop.example/v3/patient/Mall/productDetail", (HashMap<String, String>) map2);


    }

    @Override
    protected void initHttpData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
        // The fragment arguments must include "productid". getArguments returns null otherwise,
        // and this line throws.
        productid = b.getString("productid");

    }
}
