/*
 * Asks the server for the current revisit step and publishes the returned string with SUCCESS, or
 * null with FAILED.
 */
package com.talveno.haoshuimian.MVP.medical.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MedicalProcessViewModel extends BaseViewModel<String> {
    public MedicalProcessViewModel(Application application) {
        super(application);
    }

    /**
     * The step string is stored unparsed, so callers interpret its content; no LOADING status is
     * set before the request.
     */
    public void getReviewStep(){
        HsmCallback<String> hsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String step) {
                setStatus(Status.SUCCESS);
                setData(step);
            }

            @Override
            public void onFail(Call<String> call, Throwable error) {
                super.onFail(call,error);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        Call<String> call = RetrofitSingleton.get().getRevisitStep();
        call.enqueue(hsmCallback);
    }
}
