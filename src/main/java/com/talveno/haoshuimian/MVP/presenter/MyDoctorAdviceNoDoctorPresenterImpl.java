/*
 * Binds the patient to a doctor from scanned content. scanDoctor only asks the view to open the
 * scanner. bindDoctor swaps the scan button for a progress view and posts the content to the scan
 * endpoint. On code "200" the view opens the doctor-advice screen. Any other code, or a failed
 * request, restores the scan button and reports the failure. initHttpData and initView are empty
 * here.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talveno.haoshuimian.MVP.view.MyDoctorAdviceNoDoctorView;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.HashMap;
import java.util.Map;

public class MyDoctorAdviceNoDoctorPresenterImpl implements MyDoctorAdviceNoDoctorPresenter {
    private MyDoctorAdviceNoDoctorView noDoctorView;
    private AppCompatActivity activity;

    public MyDoctorAdviceNoDoctorPresenterImpl(AppCompatActivity activity, MyDoctorAdviceNoDoctorView noDoctorView) {
        this.activity = activity;
        this.noDoctorView = noDoctorView;
    }

    @Override
    public void scanDoctor() {
        noDoctorView.openScan();
    }

    @Override
    public void bindDoctor(String doctorId) {
        // Progress is shown and the scan button hidden, so no second scan can start while this
        // request runs; every outcome below reverses both.
        noDoctorView.showBindProgressView();
        noDoctorView.hideScanButton();
        HttpUtils httpUtils = new HttpUtils(activity);
        httpUtils.setHandleError(false, activity);
        String url = "https://service.sleepclinic.example/v3/patient/Advicemain/scan";
        Map<String, String> map = new HashMap<>();
        // The scanned text is sent under the key "content", whatever the parameter is called.
        map.put("content", doctorId);
        httpUtils.request(url, map, new Callback<String>(){

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(String string, String code, String data) {
                noDoctorView.hideBindProgressView();
                if (code.equals("200")) {
                    noDoctorView.openMyDoctorAdvice();
                } else {
                    noDoctorView.showScanButton();
                    String message = JsonUtils.getMsg(string);
                    noDoctorView.showBindFailed(message);
                }
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                noDoctorView.hideBindProgressView();
                noDoctorView.showScanButton();
                // A transport failure carries no server message, so showBindFailed must accept
                // null.
                noDoctorView.showBindFailed(null);
            }
        });
    }

    @Override
    public void initHttpData(BaseActivity baseActivity) {

    }

    @Override
    public void initView() {

    }
}
