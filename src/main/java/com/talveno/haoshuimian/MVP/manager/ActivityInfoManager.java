/*
 * Sends three independent requests through HttpUtils and relays each outcome to an
 * OnHttpDataListener. Each method builds a fresh HttpUtils for the given activity and sends the
 * caller's map as parameters. A result is reported only when the reply code is "200": the first
 * method hands over a single "price" field read from the raw JSON, the second reports bare
 * success, and the third hands over a DiscoverShareDataModel. Failures and completion are
 * forwarded unchanged. No state is shared between calls, so they may be issued in any order.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public class ActivityInfoManager implements HttpFirstManager, HttpSecondManager, HttpThirdManager {
    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/activeResult", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseMsg, String t) {
                // A reply code other than "200" reaches neither onSuccess nor onFailed from this
                // callback, so the caller gets no result for it here.
                if (responseMsg.equals("200")) {
                    // Only the "price" value is taken out of the body string and passed on as a
                    // String; the rest of the reply is dropped.
                    String price = JsonUtils.getSinglePara(t, "price");
                    onHttpDataListener.onSuccess(price);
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

            // OnHttpDataListener has no start hook, so nothing is forwarded when the request
            // begins.
            @Override
            public void onStart(int what) {

            }
        });
    }

    @Override
    public void getThirdHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        // Type 1 with the model class matches the typed Callback below, whose onSucceed takes a
        // DiscoverShareDataModel instead of the raw string used by the other two methods.
        httpUtils.setFastParseJsonType(1, DiscoverShareDataModel.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/activeShareData", map, new Callback<DiscoverShareDataModel>() {
            @Override
            public void onSucceed(String what, String responseMsg, DiscoverShareDataModel t) {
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
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/activeShare", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseMsg, String t) {
                if (responseMsg.equals("200")) {
                    // The body is ignored and a fixed empty string is sent instead, so the
                    // listener only learns that this call succeeded.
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
