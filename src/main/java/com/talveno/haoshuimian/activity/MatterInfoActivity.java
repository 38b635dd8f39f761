/*
 * Shows the title and body of one common-problem entry. initView reads the problemid and title
 * extras from the launching intent and uses the title for the screen. initHttpData sends problemid
 * to the server and, on a 200 reply, fills the two text views from the reply's title and content
 * fields. Any other reply leaves the views unchanged.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

public class MatterInfoActivity extends BaseActivity {

    @BindView(R.id.matter_info_title)
    TextView matterInfoTitle;
    @BindView(R.id.matter_info_context)
    TextView matterInfoContext;

    /**
     * Read by initHttpData when it builds the request. It stays null until initView has read the
     * extra, and it is also null if the intent did not carry one.
     */
    private String problemid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        problemid = intent.getStringExtra("problemid");
        String title = intent.getStringExtra("title");
        setMyTitle(title);
    }

    @Override
    protected void initHttpData() {
        HttpUtils httpUtils = new HttpUtils(this);
        httpUtils.setBaseActivity(this);
        Map<String, String> map = new HashMap<String, String>();
        map.put("problemid", problemid);
        httpUtils.request("https://api.sleepapp.example/v3/patient/Personal/problemDetail", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseCode, String response) {
                if (responseCode.equals("200")) {
                    String title = JsonUtils.getSinglePara(response, "title");
                    String content = JsonUtils.getSinglePara(response, "content");
                    // The screen title comes from the intent, while these two views show the
                    // server's title and content.
                    matterInfoTitle.setText(title);
                    matterInfoContext.setText(content);
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_matter_info;
    }
}
