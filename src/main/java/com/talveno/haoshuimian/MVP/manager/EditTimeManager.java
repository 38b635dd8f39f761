/*
 * Loads an EditTimeModel with the first request and sends the caller's map to a second endpoint
 * with the other, reporting both through an OnHttpDataListener. Each call creates its own
 * HttpUtils and shares no state with the other. Only a "200" reply produces onSuccess.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.MVP.model.EditTimeModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public class EditTimeManager implements HttpFirstManager,HttpSecondManager {

    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.setBaseActivity(activity);
        // Type 1 with EditTimeModel matches the typed Callback below. The second request sets no
        // type, and its callback takes the body as a String.
        httpUtils.setFastParseJsonType(1, EditTimeModel.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Index/sleeptime", map, new Callback<EditTimeModel>() {
            @Override
            public void onSucceed(String what, String responseMsg, EditTimeModel t) {
                // For a code other than "200" the listener receives neither onSuccess nor onFailed
                // from this callback.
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

    @Override
    public void getSecondHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Index/savetime", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseMsg, String t) {
                if (responseMsg.equals("200")) {
                    // The reply body is not passed on; the listener receives a fixed empty string,
                    // so only success itself is signalled.
                    onHttpDataListener.onSuccess("");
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
