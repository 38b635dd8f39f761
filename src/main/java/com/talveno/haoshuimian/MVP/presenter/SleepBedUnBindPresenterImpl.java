/*
 * Sends an unbind request for a sleep bed through the shared Retrofit client and reports the
 * result to the device view. The call is enqueued, so the callback runs asynchronously. On success
 * the view gets onUnBindDeviceSuccess, and on failure it gets onUnBindDeviceFailed once the base
 * callback's own failure handling has run.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.view.ActivitySleepBedDeviceView;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class SleepBedUnBindPresenterImpl implements SleepBedUnBindPresenter {
    private ActivitySleepBedDeviceView sleepBedDeviceView;
    private String TAG = "SleepBedUnBindPresenterImpl";

    public SleepBedUnBindPresenterImpl(ActivitySleepBedDeviceView sleepBedDeviceView) {
        this.sleepBedDeviceView = sleepBedDeviceView;
    }

    @Override
    public void unBindDevice(BaseActivity activity, String device_id, String bind_code) {
        HsmCallback<String> callback = new HsmCallback<String>(true, true) {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                sleepBedDeviceView.onUnBindDeviceSuccess();
            }

            @Override
            public void onFinish(Call<String> call) {
                super.onFinish(call);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                // super runs first, so the base failure handling comes before the view is told.
                super.onFail(call, t);
                sleepBedDeviceView.onUnBindDeviceFailed();
            }
        };
        RetrofitSingleton.get().unBindSleepBed(device_id, bind_code).enqueue(callback);
    }
}
