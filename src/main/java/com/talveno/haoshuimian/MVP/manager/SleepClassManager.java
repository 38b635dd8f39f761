/*
 * Fetches a MainSleepClassModel through HttpUtils for the given activity and forwards it to the
 * listener on code "200". Failures and completion are passed through without inspection.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.MVP.model.MainSleepClassModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public class SleepClassManager implements HttpFirstManager {

    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.setBaseActivity(activity);
        // Type 1 with MainSleepClassModel matches the typed Callback below, whose onSucceed takes
        // a model object instead of a string.
        httpUtils.setFastParseJsonType(1, MainSleepClassModel.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/DoctorVideo/init", map, new Callback<MainSleepClassModel>() {
            @Override
            public void onSucceed(String what, String responseMsg, MainSleepClassModel t) {
                // Other codes give the listener no success or failure from this callback.
                if (responseMsg.equals("200")) {
                    onHttpDataListener.onSuccess(t);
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
