/*
 * Loads the revisit doctor data from indexFourOne and publishes it through the inherited holders.
 * The result is SUCCESS with the model, or FAILED with null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.MedicalRevisitDoctorModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MedicalRevisitDocViewModel extends BaseViewModel<MedicalRevisitDoctorModel> {
    public MedicalRevisitDocViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call queues a new request; the latest reply to arrive replaces whatever the holders
     * held.
     */
    public void getBaseHttpData() {
        HsmCallback<MedicalRevisitDoctorModel> callback =new HsmCallback<MedicalRevisitDoctorModel>() {
            @Override
            public void onSuccessful(Call<MedicalRevisitDoctorModel> call, MedicalRevisitDoctorModel medicalRevisitDoctorModel) {
                setStatus(Status.SUCCESS);
                setData(medicalRevisitDoctorModel);
            }
            @Override
            public void onFail(Call<MedicalRevisitDoctorModel> call, Throwable t) {
                // Base failure handling runs before the state changes, then status and data are
                // cleared together.
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        Call<MedicalRevisitDoctorModel> call = RetrofitSingleton.get().indexFourOne();
        call.enqueue(callback);
    }
}
