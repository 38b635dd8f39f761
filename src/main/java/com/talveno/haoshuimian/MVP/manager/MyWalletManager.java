/*
 * Issues two independent HttpUtils requests and relays their results to an OnHttpDataListener. The
 * first hands over the raw reply body as a String, and the second hands over a MyWalletData. Each
 * reports success only on code "200". Failures and completion pass straight through to the
 * listener.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.MyWalletData;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public class MyWalletManager implements HttpSecondManager, HttpFirstManager {

    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        // No parse type is set, so the callback is typed String and the listener gets the body
        // unparsed; the caller has to parse it itself.
        httpUtils.request("https://service.sleepapp.example/v3/patient/Wallet/index", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseMsg, String t) {
                // Codes other than "200" produce no onSuccess or onFailed call from this callback.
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
        // Type 1 with MyWalletData matches the typed Callback below, unlike the first request,
        // which stays on raw strings.
        httpUtils.setFastParseJsonType(1, MyWalletData.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Wallet/outs", map, new Callback<MyWalletData>() {

            @Override
            public void onSucceed(String what, String responseMsg, MyWalletData t) {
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
