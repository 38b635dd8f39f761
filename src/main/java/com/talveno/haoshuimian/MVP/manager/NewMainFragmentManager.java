/*
 * Fetches a MainNewModel through HttpUtils and reports it to an OnHttpDataListener. Unlike most
 * managers here, it turns a reply code other than "200" into onFailedWithNoData rather than giving
 * no result.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.MVP.model.MainNewModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public class NewMainFragmentManager implements HttpFirstManager {

    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.setFastParseJsonType(1, MainNewModel.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Index/indexNew", map, new Callback<MainNewModel>() {
            @Override
            public void onSucceed(String what, String responseMsg, MainNewModel t) {
                if (responseMsg.equals("200")) {
                    onHttpDataListener.onSuccess(t);
                    // Writes the model's toString to standard output after onSuccess has returned,
                    // on every "200" reply.
                    System.out.println("sss=" + t.toString());
                } else {
                    // Any code except "200" lands here, which gives callers a signal distinct from
                    // onFailed; onFailed is used only by the request-failure callback below.
                    onHttpDataListener.onFailedWithNoData();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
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
