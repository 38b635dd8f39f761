/*
 * Sends a bind request for a sleep bed together with its bind code and records the outcome in the
 * status field. The inherited LiveData serves only as a change signal.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class ActivitySleepBedBindViewModel extends BaseViewModel<String> {
    public ActivitySleepBedBindViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindDevice(String sleepBedId, String bindCode) {
        HsmCallback<String> callback = new HsmCallback<String>(true, true) {
            @Override
            public void onSuccessful(Call<String> call, String result) {
                setStatus(Status.SUCCESS);
                // The payload is an empty string on both paths, so observers must read getStatus
                // to tell success from failure.
                setData("");
            }

            @Override
            public void onFinish(Call<String> call) {
                // Only delegates to the base onFinish; no extra work happens when the call ends.
                super.onFinish(call);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData("");
            }
        };
        RetrofitSingleton.get().bindSleepBed(sleepBedId, bindCode).enqueue(callback);
    }
}
