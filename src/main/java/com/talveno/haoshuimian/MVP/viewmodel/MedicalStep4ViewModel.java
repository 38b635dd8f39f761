/*
 * Loads the list of MedicalStep4Model entries for a prescribe id through the shared Retrofit
 * service and exposes it via the inherited status and data setters. getHttpData only enqueues the
 * request; the anonymous callback later sets SUCCESS with the list, or FAILED with null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.MedicalStep4Model;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class MedicalStep4ViewModel extends BaseViewModel<List<MedicalStep4Model>> {

    public MedicalStep4ViewModel(@NonNull Application application) {
        super(application);
    }

    public void getHttpData(String prescribeId) {
        HsmCallback<List<MedicalStep4Model>> callback = new HsmCallback<List<MedicalStep4Model>>() {
            @Override
            public void onSuccessful(Call<List<MedicalStep4Model>> call, List<MedicalStep4Model> response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<List<MedicalStep4Model>> call, Throwable throwable) {
                super.onFail(call, throwable);
                // A failure yields null data rather than an empty list, so observers must check
                // for null before iterating.
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().sendPrescribeDetail(prescribeId).enqueue(callback);
    }
}
