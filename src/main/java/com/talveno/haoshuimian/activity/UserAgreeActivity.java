/*
 * Shows a web document under a title bar, chosen by the "comefrom" intent extra: a consultation
 * agreement, a membership page supplied by the caller, the user agreement or the privacy policy.
 * onCreate sets the layout, status-bar styling and view binding before calling initView, because
 * initView uses the bound web view and title bar. onDestroy releases the binding. Each branch
 * loads its page with an empty parameter map.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

import java.util.HashMap;
import java.util.Map;

public class UserAgreeActivity extends AppCompatActivity {


    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.my_titlebar)
    WhiteTitleBarViewWithLine myTitlebar;

    String comeFrom;
    /**
     * Kept from bind so that onDestroy can release the view references.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agree);
        // Gives the title bar a top margin so it clears the status bar, and uses dark status
        // icons.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.my_titlebar).init();
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    protected void initView() {
        Intent intent = getIntent();
        // If the extra matches none of the four values, nothing is loaded and only the back action
        // is set.
        comeFrom = intent.getStringExtra("comefrom");
        if (CommentUtil.isEquals(comeFrom, "DoctorInfoActivity")) {//医生详情
            myTitlebar.setTittle("线上咨询服务协议");
            String url = "https://service.sleepclinic.example/v3/patient/Advicemain/adviceDoc";
            Map<String, String> params = new HashMap<>();
            WebViewUtils.getWebViewPage(webView, url,params);
        } else if (CommentUtil.isEquals(comeFrom, "Main4Fragment_vip")) {
            // In this case both the title and the page address come from the caller's extras.
            String title = intent.getStringExtra("vip_title");
            myTitlebar.setTittle(title);
            String urlVip = intent.getStringExtra("vip_url");
            Map<String, String> paramsVip = new HashMap<>();
            WebViewUtils.getWebViewPage(webView, urlVip,paramsVip);
        }else if (CommentUtil.isEquals(comeFrom, "用户协议")){
            myTitlebar.setTittle("用户协议");
            String url = "https://service.sleepclinic.example/v3/patient/Login/agreedoc";
            Map<String, String> params = new HashMap<>();
            WebViewUtils.getWebViewPage(webView, url,params);
        }else if (CommentUtil.isEquals(comeFrom, "隐私政策")){
            myTitlebar.setTittle("隐私政策");
            String url = "https://service.sleepclinic.example/v3/patient/Login/privacydoc";
            Map<String, String> params = new HashMap<>();
            WebViewUtils.getWebViewPage(webView, url,params);
        }

        // The back action is set after the branches, so it applies in every case, including when
        // no page was loaded.
        myTitlebar.setBackClickListener(v -> finish());
    }
}
