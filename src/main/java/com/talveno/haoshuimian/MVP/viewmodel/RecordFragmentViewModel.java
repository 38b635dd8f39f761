/*
 * Requests the device data through getDeviceData, with no parameters, and reports the result
 * through BaseViewModel's setters. A success sets SUCCESS with the body; a failure sets FAILED
 * with null once HsmCallback's own failure handling has run. Each setHttpValue call starts a fresh
 * request, so repeated calls may complete in any order, and the last response to arrive decides
 * the stored data.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.DeviceDiaryModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class RecordFragmentViewModel extends BaseViewModel<DeviceDiaryModel> {
    public RecordFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void setHttpValue(){
        RetrofitSingleton.get()
                .getDeviceData()
                .enqueue(new HsmCallback<DeviceDiaryModel>() {
                    @Override
                    public void onSuccessful(Call<DeviceDiaryModel> call, DeviceDiaryModel result) {
                        setStatus(Status.SUCCESS);
                        setData(result);
                    }

                    @Override
                    public void onFail(Call<DeviceDiaryModel> call, Throwable t) {
                        super.onFail(call, t);
                        setStatus(Status.FAILED);
                        setData(null);
                    }
                });
    }

}
