/*
 * Fetches the patient's appointment data with a parameterless request. It exposes the result
 * through the inherited LiveData, setting SUCCESS or FAILED on the status field before publishing
 * the result or null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import com.talveno.haoshuimian.MVP.model.PatientAppointmentModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class AppointmentMakeViewModel extends BaseViewModel<PatientAppointmentModel> {
    public AppointmentMakeViewModel(Application application) {
        super(application);
    }

    public void requestData() {
        HsmCallback<PatientAppointmentModel> callback = new HsmCallback<PatientAppointmentModel>() {
            @Override
            public void onSuccessful(Call<PatientAppointmentModel> call, PatientAppointmentModel result) {
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFinish(Call<PatientAppointmentModel> call) {
                // Only delegates to the base onFinish; nothing extra happens when the call ends.
                super.onFinish(call);

            }

            @Override
            public void onFail(Call<PatientAppointmentModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // Null is published on failure so that observers are still notified; they should
                // check getStatus before using the value.
                setData(null);
            }
        };
        RetrofitSingleton.get().patientAppointment().enqueue(callback);
    }
}
