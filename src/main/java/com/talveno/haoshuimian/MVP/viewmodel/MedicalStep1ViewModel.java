package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.model.MedicalRevisitStep1Model;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MedicalStep1ViewModel extends BaseViewModel<MedicalRevisitStep1Model> {
    public MedicalStep1ViewModel(Application application) {
        super(application);
    }

    /**
     * Status is set before data in both branches. On failure the data is null, so check the status
     * before using the data.
     */
    public void setHttpValue(){
        RetrofitSingleton.get().getStep1Data().enqueue(new HsmCallback<MedicalRevisitStep1Model>() {
            @Override
            public void onSuccessful(Call<MedicalRevisitStep1Model> call, MedicalRevisitStep1Model response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<MedicalRevisitStep1Model> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        });
    }
}
