/*
 * Loads the SleepGraphModel for one date through getEvaluateDesc. It publishes the model, or null
 * on failure, after setting the status.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.model.SleepGraphModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class ChartFragmentViewModel extends BaseViewModel<SleepGraphModel> {
    public ChartFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * date is forwarded unchanged, and each call starts a fresh request. Because status is
     * replaced on every reply, the last reply to arrive decides both status and value.
     */
    public void requestData(String date) {
        HsmCallback<SleepGraphModel> callback = new HsmCallback<SleepGraphModel>() {
            @Override
            public void onSuccessful(Call<SleepGraphModel> call, SleepGraphModel result) {
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFail(Call<SleepGraphModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().getEvaluateDesc(date).enqueue(callback);
    }
}
