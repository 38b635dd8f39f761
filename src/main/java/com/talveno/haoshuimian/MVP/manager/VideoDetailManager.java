/*
 * Groups four independent HttpUtils requests, each reported through an OnHttpDataListener. The
 * first loads a VideoDetailModel. The second and third send the map to fixed endpoints and hand
 * back the raw reply string. The fourth sends to whatever URL the caller puts in the map under
 * "request_url". Success is reported only on code "200", and each call builds its own HttpUtils,
 * so no state is kept between calls.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.MVP.model.VideoDetailModel;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

public class VideoDetailManager implements HttpFirstManager, HttpSecondManager, HttpThirdManager, HttpFourthManager {

    @Override
    public void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.setBaseActivity(activity);
        // Only this request sets a parse type, pairing type 1 with the typed VideoDetailModel
        // callback; the other three keep the body as a String.
        httpUtils.setFastParseJsonType(1, VideoDetailModel.class);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/videoDetail", map, new Callback<VideoDetailModel>() {
            @Override
            public void onSucceed(String what, String responseMsg, VideoDetailModel t) {
                // For any other code this callback makes no listener call; only the separate
                // onFailed and onFinish callbacks reach the listener.
                if (responseMsg.equals("200")) {
                    onHttpDataListener.onSuccess(t);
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

    @Override
    public void getSecondHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.request("https://service.sleepapp.example/v3/patient/DoctorVideo/addComments", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseMsg, String t) {
                if (responseMsg.equals("200")) {
                    // The raw reply body is forwarded unparsed, leaving any parsing to the
                    // listener.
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
    public void getThirdHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.request("https://service.sleepapp.example/v3/patient/Discovery/videoGood", map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseMsg, String t) {
                if (responseMsg.equals("200")) {
                    // As in the second request, the body is passed on as a plain string without
                    // checking its contents.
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
    public void getFourthHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener) {
        HttpUtils httpUtils = new HttpUtils(activity);
        // The target URL travels in the parameter map and is taken out before sending
        String url = (String) map.get("request_url");
        // Removing the key keeps the URL out of the sent parameters, but it changes the caller's
        // map in place, so a map reused for another call needs "request_url" put back first. The
        // cast above requires the value under that key to be a String.
        map.remove("request_url");
        httpUtils.request(url, map, new Callback<String>() {
            @Override
            public void onSucceed(String what, String responseMsg, String t) {
                if (responseMsg.equals("200")) {
                    // The reply body is forwarded unparsed, as in the second and third requests.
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
