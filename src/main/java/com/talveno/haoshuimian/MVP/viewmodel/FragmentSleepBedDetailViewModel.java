/*
 * Fetches sleep device statistics for a device type and equipment pair. It publishes them through
 * the inherited status and data holders: SUCCESS with the model, or FAILED with null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.SleepStatisticsModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class FragmentSleepBedDetailViewModel extends BaseViewModel<SleepStatisticsModel> {
    public FragmentSleepBedDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public void getStatisticalResult(String deviceType, String equipment) {
        // This is the only callback among these view models built with both HsmCallback flags set
        // to true; the others use no arguments or (false, true).
        HsmCallback<SleepStatisticsModel> callback =new HsmCallback<SleepStatisticsModel>(true, true) {
            @Override
            public void onSuccessful(Call<SleepStatisticsModel> call, SleepStatisticsModel model) {
                setStatus(Status.SUCCESS);
                setData(model);
            }
            @Override
            public void onFinish(Call<SleepStatisticsModel> call) {
                super.onFinish(call);
            }
            @Override
            public void onFail(Call<SleepStatisticsModel> call, Throwable throwable) {
                super.onFail(call, throwable);
                // Status and data are both set on failure, so observers of either holder learn the
                // request ended.
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        Call<SleepStatisticsModel> call = RetrofitSingleton.get().getSleepDeviceStatistical(deviceType, equipment);
        call.enqueue(callback);
    }
}
