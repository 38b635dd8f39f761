/*
 * Loads the device alarm records for a date through deviceAlarmData and exposes them through
 * BaseViewModel's status and data setters. A success passes the list on unchanged. A failure runs
 * HsmCallback's own failure handling, then sets FAILED and clears the data to null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.DeviceAlarmDataModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class SleepBedListViewModel extends BaseViewModel<List<DeviceAlarmDataModel>> {

    public SleepBedListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The date string reaches the request unchanged, so its format must match what deviceAlarmData
     * expects.
     */
    public void requestData(String date){
        HsmCallback<List<DeviceAlarmDataModel>> hsmCallback = new HsmCallback<List<DeviceAlarmDataModel>>() {
            @Override
            public void onSuccessful(Call<List<DeviceAlarmDataModel>> call, List<DeviceAlarmDataModel> body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<List<DeviceAlarmDataModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }

            @Override
            public void onFinish(Call<List<DeviceAlarmDataModel>> call) {
                super.onFinish(call);
            }
        };

        RetrofitSingleton.get()
                .deviceAlarmData(date)
                .enqueue(hsmCallback);
    }

}
