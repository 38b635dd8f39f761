/*
 * Fetches the user's prescription history and publishes it through the inherited status and data,
 * setting SUCCESS with the list or FAILED with null.
 */
package com.talveno.haoshuimian.MVP.medical.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.medical.model.HistoryPrescribeModel;
import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class MedicalHistoryViewModel  extends BaseViewModel<List<HistoryPrescribeModel>> {
    public MedicalHistoryViewModel(Application application) {
        super(application);
    }

    /**
     * Only enqueues the request; the result arrives later through the callback, and no LOADING
     * status is set beforehand.
     */
    public void getHistoryPrescribe(){
        HsmCallback<List<HistoryPrescribeModel>> hsmCallback = new HsmCallback<List<HistoryPrescribeModel>>() {
            @Override
            public void onSuccessful(Call<List<HistoryPrescribeModel>> call, List<HistoryPrescribeModel> prescribeModelList) {
                setStatus(Status.SUCCESS);
                setData(prescribeModelList);
            }

            @Override
            public void onFail(Call<List<HistoryPrescribeModel>> call, Throwable error) {
                super.onFail(call,error);
                setStatus(Status.FAILED);
                // Data becomes null on failure, so observers must check the status or null-check
                // the list before using it.
                setData(null);
            }
        };
        Call<List<HistoryPrescribeModel>> call = RetrofitSingleton.get().getHistoryPrescribe();
        call.enqueue(hsmCallback);
    }

}
