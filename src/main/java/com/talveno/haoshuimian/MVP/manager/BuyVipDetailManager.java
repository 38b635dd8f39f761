/*
 * Fetches a list of BuyVipDetailModel through HttpUtils and reports it to an OnHttpDataListener. A
 * non-empty list goes to onSuccess, an empty "200" reply to onFailedWithNoData, and a failed
 * request to onFailed.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.BuyVipDetailModel;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

public class BuyVipDetailManager implements HttpFirstManager {


    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.setBaseActivity(activity);
        // Type 2 is paired here with a Callback over List<BuyVipDetailModel>, whereas the managers
        // that expect a single object use type 1.
        httpUtils.setFastParseJsonType(2, BuyVipDetailModel.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Vip/privilegeInfo", map, new Callback<List<BuyVipDetailModel>>() {

            @Override
            public void onSucceed(String what, String responseMsg, List<BuyVipDetailModel> t) {
                if (responseMsg.equals("200")) {
                    // A "200" reply whose list CommentUtil.isEmpty treats as empty goes to
                    // onFailedWithNoData instead of onSuccess, so callers can tell an empty list
                    // from a failed request.
                    if (!CommentUtil.isEmpty(t)) {
                        onHttpDataListener.onSuccess(t);
                    } else {
                        onHttpDataListener.onFailedWithNoData();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                onHttpDataListener.onFailed();
            }

            @Override
            public void onFinish(int what) {
                onHttpDataListener.onFinish();
            }

            @Override
            public void onStart(int what) {

            }
        });
    }

}
