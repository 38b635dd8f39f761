/*
 * Fetches the patient's prescription list with getListPrescribe and exposes the outcome through
 * the status and data setters of BaseViewModel. On success the body is stored as it arrives, so an
 * empty or null list reaches observers unchanged. On failure HsmCallback's own failure handling
 * runs first, then the status becomes FAILED and the data is cleared to null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.PatientPrescribeListModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class PatientPrescribeListViewModel extends BaseViewModel<List<PatientPrescribeListModel>>{
    public PatientPrescribeListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getListPrescribe(){

        HsmCallback<List<PatientPrescribeListModel>> patientPrescribeListModelHsmCallback = new HsmCallback<List<PatientPrescribeListModel>>() {
            @Override
            public void onSuccessful(Call<List<PatientPrescribeListModel>> call, List<PatientPrescribeListModel> body) {
                setStatus(Status.SUCCESS);
                setData(body);
            }

            @Override
            public void onFail(Call<List<PatientPrescribeListModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };


        RetrofitSingleton.get()
                .getListPrescribe()
                .enqueue(patientPrescribeListModelHsmCallback);

    }

}
