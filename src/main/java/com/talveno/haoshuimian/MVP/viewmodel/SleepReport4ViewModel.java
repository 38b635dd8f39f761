/*
 * Loads the diary graph for a sleep report with one Retrofit request. The outcome goes to the
 * inherited status and data: the model with SUCCESS, or null with FAILED.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.model.SleepReport4Model;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class SleepReport4ViewModel extends BaseViewModel<SleepReport4Model> {
    public SleepReport4ViewModel(Application application) {
        super(application);
    }

    /**
     * No LOADING status is set before the request, so observers only ever see the final status.
     */
    public void getHttpData() {
        HsmCallback<SleepReport4Model> hsmCallback = new HsmCallback<SleepReport4Model>() {
            @Override
            public void onSuccessful(Call<SleepReport4Model> call, SleepReport4Model sleepReport4Model) {
                setStatus(Status.SUCCESS);
                setData(sleepReport4Model);
            }

            @Override
            public void onFail(Call<SleepReport4Model> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };

        RetrofitSingleton.get().diaryGraph().enqueue(hsmCallback);
    }


}
