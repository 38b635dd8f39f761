/*
 * Shows the share-for-reward web page and lets the page start a native share. Opening the screen
 * starts an async request for the share title, description, link and picture, and loads the page
 * with a JavaScript bridge named android. The page's share call goes through the bridge listener,
 * which shares only after the request has filled in the link and picture. Activity results are
 * forwarded to the share SDK so that it can complete its flow.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.text.TextUtils;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.AndroidInterface;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.ShareUtils;
import com.talveno.haoshuimian.utils.WebViewUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

public class RecommendAwardActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webview;



    /**
     * These share fields stay null until the share-info request succeeds. The callback writes
     * them, and they are read when the page asks to share.
     */
    private String url;
    private String desc;
    private String pic;
    private String title;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_recommend_award;
    }

    @Override
    protected void initView() {
        setMyTitle("分享有礼");
        initShareData();

        Map<String, String> para = new HashMap<>();
        AndroidInterface jsInterface = new AndroidInterface(this);
        AndroidInterface.MyJsListener myJsListener = new AndroidInterface.MyJsListener() {
            @Override
            public void onShareClick() {
                // A share tap that comes before the data arrives, or after a failed request, is
                // ignored.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(pic)){
                    ShareUtils.getInstance(RecommendAwardActivity.this).share(RecommendAwardActivity.this,title,url,desc,pic,null);
                }
            }
        };
        WebViewUtils.getWebViewPage(webview, "https://service.app-host.example/v3/patient/Personal/commendH5",para);
        jsInterface.setMyJsListener(myJsListener);
        webview.addJavascriptInterface(jsInterface,"android");
    }




    private void initShareData(){
        new HttpUtils(this).request("https://service.app-host.example/v3/patient/Personal/commendshare",new HashMap<String,String>(),new Callback<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String url, String responseCode, String data) {
                if (responseCode.equals("200")){
                    title = JsonUtils.getSinglePara(data, "title");
                    desc = JsonUtils.getSinglePara(data, "desc");
                    // The callback's own url parameter hides the field, so the field is reached
                    // through the outer instance.
                    RecommendAwardActivity.this.url = JsonUtils.getSinglePara(data, "url");
                    pic = JsonUtils.getSinglePara(data, "pic");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result of the external share screen to report back to its
        // callbacks.
        UMShareAPI.get(RecommendAwardActivity.this).onActivityResult(requestCode, resultCode, data);

    }



}
