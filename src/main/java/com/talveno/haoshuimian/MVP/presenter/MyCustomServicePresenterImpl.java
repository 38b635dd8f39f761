/*
 * Runs a customer-service screen. initView starts two independent requests: one for the common
 * problem types, which are handed straight to the view, and one for the service phone number,
 * which is kept in a field and unlocks phone calling. Later view actions open online service, dial
 * the stored number, show one item's detail, or fetch the items under a chosen type. That last
 * request parses its JSON payload into MatterModel objects before they reach the view. The failure
 * callbacks leave the view unchanged.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.view.MyCustomServiceView;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.CommonProblemTypeModel;
import com.talveno.haoshuimian.model.MatterModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCustomServicePresenterImpl implements MyCustomServicePresenter {
    private MyCustomServiceView myCustomServiceView;
    private Context context;
    /**
     * Phone number from the service endpoint; it stays null until that request succeeds, and
     * openPhoneService reads it.
     */
    private String mobile;

    public MyCustomServicePresenterImpl(Context context, MyCustomServiceView myCustomServiceView) {
        this.context = context;
        this.myCustomServiceView = myCustomServiceView;
    }

    @Override
    public void initView() {
        // The constructor's context must really be a BaseActivity, or this cast throws
        // ClassCastException.
        initHttpData((BaseActivity) context);
        fetchCustomServicePhoneNumber(context);
    }

    @Override
    public void initHttpData(BaseActivity baseActivity) {
        String url = "https://service.sleepclinic.example/v3/patient/Personal/commonProblemType";
        HttpUtils httpUtils = new HttpUtils(baseActivity);
        Map<String, String> map = new HashMap<String, String>();
        // This is set before the request is sent, and the callback below is typed as a list of
        // these models.
        httpUtils.setFastParseJsonType(2, CommonProblemTypeModel.class);
        httpUtils.request(url, map, new Callback<List<CommonProblemTypeModel>>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String string, String code, List<CommonProblemTypeModel> list) {
                // The list goes to the view without checking the response code, unlike
                // switchToCommonProblemType.
                myCustomServiceView.showCommonProblemTypes(list);
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response response) {

            }
        });
    }

    private void fetchCustomServicePhoneNumber(Context context) {
        String url = "https://service.sleepclinic.example/v3/patient/Personal/commonProblemKefu";

        HttpUtils httpUtils = new HttpUtils(context);
        Map<String, String> map = new HashMap<String, String>();
        httpUtils.request(url, map, new Callback<String>(){

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String string, String code, String mobile) {
                // The number is stored before enablePhoneCall, so a call button enabled here has a
                // number to dial.
                MyCustomServicePresenterImpl.this.mobile = mobile;
                myCustomServiceView.enablePhoneCall();
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response response) {

            }
        });
    }

    @Override
    public void openOnlineService() {
        myCustomServiceView.showOnlineCustomService();
    }

    @Override
    public void openPhoneService() {
        // Before the number arrives, or if the server sent an empty one, a tap on phone service
        // does nothing.
        if (TextUtils.isEmpty(mobile))
            return;
        CommentUtil.callPhone(context, mobile);
    }

    @Override
    public void openMatterDetail(MatterModel matterModel) {
        myCustomServiceView.showMatterDetail(matterModel);
    }

    @Override
    public void switchToCommonProblemType(final CommonProblemTypeModel commonProblemTypeModel) {
        HttpUtils httpUtils = new HttpUtils(context);
        String url = "https://service.sleepclinic.example/v3/patient/Personal/commonProblem";
        Map<String, String> map = new HashMap<>();
        map.put("typeid", commonProblemTypeModel.getTypeid());
        httpUtils.request(url, map, new Callback<String>(){

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String string, String code, String data) {
                // Only code "200" is parsed, so any other code leaves the current list on screen
                // unchanged; the selected type is passed along with the parsed list.
                if (code.equals("200")) {
                    List<MatterModel> matterModels = JSONObject.parseArray(data, MatterModel.class);
                    myCustomServiceView.showMatters(commonProblemTypeModel, matterModels);
                }
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        });
    }
}
