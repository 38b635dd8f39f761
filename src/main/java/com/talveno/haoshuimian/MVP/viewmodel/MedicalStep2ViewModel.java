/*
 * Asks the shared Retrofit service for a MedicalStep2Model by id and reports the result through
 * the inherited status and data setters. The call is asynchronous, so getHttpData returns at once
 * and the answer arrives later in the anonymous callback: SUCCESS with the model, or FAILED with
 * null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.MedicalStep2Model;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MedicalStep2ViewModel extends BaseViewModel<MedicalStep2Model> {

    public MedicalStep2ViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHttpData(String doctorRingId) {
        HsmCallback<MedicalStep2Model> callback = new HsmCallback<MedicalStep2Model>() {
            @Override
            public void onSuccessful(Call<MedicalStep2Model> call, MedicalStep2Model response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<MedicalStep2Model> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        // Earlier requests are not cancelled, so two calls in quick succession race and the last
        // response to arrive decides the final status and data.
        RetrofitSingleton.get().waitDoctorRing(doctorRingId).enqueue(callback);
    }
}
