/*
 * Shows the outcome of a finished test, in one of two modes chosen by the "history" intent extra.
 * With no history flag, it reads the stored personal info JSON from preferences to fill the
 * header. It lists the card data from the parcelable result extra and then uploads that result
 * together with the personal info. A successful upload shows the server's text, deletes the local
 * result rows and removes the stored personal info, so the upload must run before anything else
 * clears that preference. In history mode, the header comes from intent extras, and both the text
 * and the list are fetched from the server by round id.
 */
package com.talveno.haoshuimian.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.MVP.model.WskxPersonalInfoModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.WskxResultAdapter;
import com.talveno.haoshuimian.model.WskxResult;
import com.talveno.haoshuimian.model.WskxServerResult;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.recyclerview.MyRecyclerView;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WskxTestResultActivity extends BaseActivity {

    @BindView(R.id.img_result_back)
    ImageView imgResultBack;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_rcy)
    MyRecyclerView tvRcy;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_wskx_test_result;
    }

    /**
     * Builds a flat form map from the result and re-reads the personal info from preferences, so
     * that preference must still be present when this runs.
     */
    private void sendResultDataToServer(WskxServerResult resultData) {
        Map params = new HashMap<>();
        params.put("utoken", resultData.getUtoken());
        params.put("type", resultData.getType());
        params.put("totalStartTime", resultData.getTotalStartTime());
        params.put("totalEndTime", resultData.getTotalEndTime());
        // The card list goes to the server as one JSON text field, not as separate parameters.
        String cardDatasJson = JSONObject.toJSONString(resultData.getCardDatas());
        params.put("cardDatas", cardDatasJson);

        WskxPersonalInfoModel bean = JSONObject.parseObject(UserSPUtil.getString("WSKX_PERSONAL_INFO"), WskxPersonalInfoModel.class);

        params.put("realname", bean.realname);
        params.put("sex", bean.sex);
        params.put("birthday", bean.birthday);
        // The server key is "edu" while the model field is education.
        params.put("edu", bean.education);


        HttpUtils hu = new HttpUtils(WskxTestResultActivity.this);
        hu.request("https://service.api-host.example/v3/patient/Wskx/SaveBaseInfo", params, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String content, String code, Object obj) {
                // Only the code "200" counts as success; any other code leaves the result text
                // empty and keeps the local data.
                if (code.equals("200")) {
                    String data = JsonUtils.getSinglePara(content, "data");
                    Log.i("test", data);
                    // The returned text carries literal backslash-n pairs, so "a\nb" written with
                    // a real backslash becomes two displayed lines.
                    String text = data.replace("\\n", "\n");
                    tvResult.setText(text);
                    //删除数据库中数据

                    GreenDaoDBUtil.getDaoSession().getWskxResultDao().deleteAll();

                    UserSPUtil.remove("WSKX_PERSONAL_INFO");
                }
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Creates a new vertical layout manager and adapter on every call; each mode calls it once,
     * with either local or fetched data.
     */
    private void initRcy(List<WskxResult> caseDatas) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(WskxTestResultActivity.this, LinearLayoutManager.VERTICAL, false);
        tvRcy.setLayoutManager(layoutManager);
        WskxResultAdapter rvAdapter = new WskxResultAdapter(caseDatas, WskxTestResultActivity.this);
        tvRcy.setAdapter(rvAdapter);

    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        hideTitleBar();
        Intent intent = getIntent();
        // A missing extra defaults to 0, so a launch without the flag is treated as a fresh result
        // to upload.
        if (intent.getIntExtra("history", 0) == 0) {
            WskxPersonalInfoModel bean = JSONObject.parseObject(UserSPUtil.getString("WSKX_PERSONAL_INFO"), WskxPersonalInfoModel.class);
            setText(bean.realname, bean.sex, bean.birthday, bean.education);
            WskxServerResult ser = getIntent().getParcelableExtra("wskxResult");
            initRcy(ser.getCardDatas());
            sendResultDataToServer(ser);
        } else {
            String roundid = intent.getStringExtra("roundid");
            String realname = intent.getStringExtra("realname");
            String sex = intent.getStringExtra("sex");
            String birthday = intent.getStringExtra("birthday");
            String edu = intent.getStringExtra("edu");
            setText(realname, sex, birthday, edu);
            getHistory(roundid);
        }


    }

    /**
     * Each header row is hidden only when both of its fields are empty. For example, an empty name
     * with a set sex keeps the top row visible and shows only the sex label.
     */
    private void setText(String realname, String sex, String birthday, String edu) {
        if (TextUtils.isEmpty(realname) && TextUtils.isEmpty(sex)) {
            llTop.setVisibility(View.GONE);
        } else {
            llTop.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(birthday) && TextUtils.isEmpty(edu)) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
        // Empty values clear the view explicitly, so no earlier label can remain.
        if (!TextUtils.isEmpty(realname)) {
            tvRealName.setText("姓名:" + realname);
        } else {
            tvRealName.setText("");
        }
        if (!TextUtils.isEmpty(sex)) {
            tvSex.setText("性别:" + sex);
        } else {
            tvSex.setText("");
        }
        if (!TextUtils.isEmpty(birthday)) {
            tvBirthday.setText("出生年月:" + birthday);
        } else {
            tvBirthday.setText("");
        }
        if (!TextUtils.isEmpty(edu)) {
            tvEdu.setText("教育程度:" + edu);
        } else {
            tvEdu.setText("");
        }
    }

    /**
     * Fetches a stored round: "data" holds a "progress" JSON array parsed into list items, plus a
     * "text" shown as returned, without the newline replacement used after upload.
     */
    private void getHistory(String roundid) {
        Map params = new HashMap<>();
        params.put("roundid", roundid);
        HttpUtils hu = new HttpUtils(WskxTestResultActivity.this);
        hu.request("https://service.api-host.example/v3/patient/Wskx/wskxDetail", params, new Callback() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String content, String code, Object obj) {
                if (code.equals("200")) {
                    String data = JsonUtils.getSinglePara(content, "data");
                    String progress = JsonUtils.getSinglePara(data, "progress");
                    String text = JsonUtils.getSinglePara(data, "text");
                    tvResult.setText(text);
                    List<WskxResult> caseList = JSONObject.parseArray(progress, WskxResult.class);
                    initRcy(caseList);
                }
            }

            @Override
            public void onFailed(int what, Response response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @OnClick(R.id.img_result_back)
    void onClicked(View v) {
        // Only the back image is bound to this handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.img_result_back:
                finish();
                break;
        }
    }
}
