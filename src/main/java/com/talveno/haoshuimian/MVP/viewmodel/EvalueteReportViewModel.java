/*
 * Loads one sleep evaluation report by id through sleepEva. It publishes the EvaluateReportModel,
 * or null on failure, via the inherited LiveData after setting the status.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.model.EvaluateReportModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class EvalueteReportViewModel extends BaseViewModel<EvaluateReportModel> {
    public EvalueteReportViewModel(Application application) {
        super(application);
    }

    /**
     * id is forwarded as given. Status is written before setData, so an observer triggered by the
     * new value reads the matching SUCCESS or FAILED.
     */
    public void getHttpData(String id) {
        HsmCallback<EvaluateReportModel> callback = new HsmCallback<EvaluateReportModel>() {
            @Override
            public void onSuccessful(Call<EvaluateReportModel> call, EvaluateReportModel result) {
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFail(Call<EvaluateReportModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().sleepEva(id).enqueue(callback);
    }
}
