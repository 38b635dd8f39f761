/*
 * Requests a prescription cost breakdown for a given count and publishes the result to its own
 * LiveData. The inherited status and data, typed as PatientPrescribeModel, are never written by
 * this class, so observers of the base data get nothing from it.
 */
package com.talveno.haoshuimian.MVP.medical.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.medical.model.PatientPrescribeModel;
import com.talveno.haoshuimian.MVP.model.MedicalStep3Model;
import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

/**
 * 问诊订单界面网络请求封装
 */
public class RevisitMedicineDetailViewModel extends BaseViewModel<PatientPrescribeModel> {
    /**
     * Result of getMedicineDetailNew, or null when the request fails.
     */
    public MutableLiveData<MedicalStep3Model> medicalStep3ModelMutableLiveData = new MutableLiveData<>();

    public RevisitMedicineDetailViewModel(Application application) {
        super(application);
    }

    /**
     * The count is passed to the request as a string without any checks, and each response
     * overwrites the previous value when it arrives.
     */
    public void getMedicineDetailNew(String count){
        HsmCallback<MedicalStep3Model> hsmCallback = new HsmCallback<MedicalStep3Model>() {
            @Override
            public void onSuccessful(Call<MedicalStep3Model> call, MedicalStep3Model medicalStep3Model) {
                medicalStep3ModelMutableLiveData.setValue(medicalStep3Model);
            }

            @Override
            public void onFail(Call<MedicalStep3Model> call, Throwable error) {
                super.onFail(call,error);
                // Failure only sets this LiveData to null and does not change the status, so
                // observers must null-check the value.
                medicalStep3ModelMutableLiveData.setValue(null);
            }
        };
        Call<MedicalStep3Model> call = RetrofitSingleton.get().costPrescribeFourOne(count);
        call.enqueue(hsmCallback);
    }

}
