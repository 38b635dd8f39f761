package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.MVP.model.MainTrainVideoListModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

/**
 * Fetches a MainTrainVideoListModel through HttpUtils for the given activity and forwards it to
 * the listener on code "200". Failures and completion are passed through unchanged.
 */
public class TrainVideoListManager implements HttpFirstManager {

    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.setBaseActivity(activity);
        // Type 1 with MainTrainVideoListModel matches the typed Callback below, whose onSucceed
        // takes a model object rather than a string.
        httpUtils.setFastParseJsonType(1, MainTrainVideoListModel.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/TrainVideo/init", map, new Callback<MainTrainVideoListModel>() {
            @Override
            public void onSucceed(String what, String responseMsg, MainTrainVideoListModel t) {
                // Other codes give the listener neither onSuccess nor onFailed from this callback.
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
