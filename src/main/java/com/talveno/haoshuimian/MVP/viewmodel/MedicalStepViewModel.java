/*
 * Requests one MedicalStepModel for a questionnaire id and reports it through the inherited status
 * and data setters. The request is enqueued and the method returns at once; success publishes
 * SUCCESS plus the model, failure publishes FAILED plus null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.MedicalStepModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MedicalStepViewModel extends BaseViewModel<MedicalStepModel> {

    public MedicalStepViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHttpData(String questionnaireId) {
        HsmCallback<MedicalStepModel> callback = new HsmCallback<MedicalStepModel>() {
            @Override
            public void onSuccessful(Call<MedicalStepModel> call, MedicalStepModel response) {
                // The response is passed on as received, with no null or content check here.
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<MedicalStepModel> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().initFourOne(questionnaireId).enqueue(callback);
    }
}
