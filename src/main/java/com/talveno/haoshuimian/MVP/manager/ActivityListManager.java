/*
 * Loads the main activity list in one of two ways and reports a MainActivityListModel through the
 * same OnHttpDataListener calls. getFirstHttpData goes through HttpUtils with the caller's
 * parameter map, while getHttpData goes through the shared Retrofit service with only a token. A
 * presenter can switch between the two without changing its listener.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.MVP.model.MainActivityListModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

import retrofit2.Call;

public class ActivityListManager implements HttpFirstManager {

    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.setBaseActivity(activity);
        httpUtils.setFastParseJsonType(1, MainActivityListModel.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/active", map, new Callback<MainActivityListModel>() {
            @Override
            public void onSucceed(String what, String responseMsg, MainActivityListModel t) {
                // Success is reported only for code "200"; any other code gives the listener no
                // result from this callback.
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

    public void getHttpData(String token, OnHttpDataListener onHttpDataListener) {
        // Unlike the HttpUtils path, no reply code is checked here; whatever HsmCallback passes to
        // onSuccessful is forwarded as is.
        HsmCallback callback = new HsmCallback<MainActivityListModel>(true, true) {
            @Override
            public void onSuccessful(Call<MainActivityListModel> call, MainActivityListModel response) {
                onHttpDataListener.onSuccess(response);
            }

            @Override
            public void onFinish(Call<MainActivityListModel> call) {
                // The base handling in HsmCallback runs before the listener is told that the
                // request finished.
                super.onFinish(call);
                onHttpDataListener.onFinish();
            }

            @Override
            public void onFail(Call<MainActivityListModel> call, Throwable t) {
                // super.onFail runs first so HsmCallback's own failure handling is kept; the
                // listener's onFailed is then called without the Throwable, so the cause does not
                // reach the caller.
                super.onFail(call, t);
                onHttpDataListener.onFailed();
            }
        };
        // Retrofit's enqueue runs the call asynchronously and routes its result into the callback
        // above, so this method returns before any listener call.
        RetrofitSingleton.get().mainAcitivityModel(token).enqueue(callback);
    }

}
