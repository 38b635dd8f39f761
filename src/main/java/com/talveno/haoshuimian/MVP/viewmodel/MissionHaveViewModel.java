/*
 * Fetches the raw string response for one mission id and passes it on unparsed through the
 * inherited status and data setters.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MissionHaveViewModel extends BaseViewModel<String> {

    public MissionHaveViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestData(String id) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                // Unlike the other view models here, a failure publishes an empty string rather
                // than null, so observers should rely on the FAILED status, not a null check.
                setData("");
            }
        };
        RetrofitSingleton.get().missionHaveData(id).enqueue(callback);
    }
}
