/*
 * Fetches the prescription order list with a parameterless request. It exposes the result as a
 * List of DoctorPrescribeListModel through the inherited LiveData and status.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.DoctorPrescribeListModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class DoctorPrescribeListViewModel extends BaseViewModel<List<DoctorPrescribeListModel>> {
    public DoctorPrescribeListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getListPrescribe(){
        HsmCallback<List<DoctorPrescribeListModel>> callback=new HsmCallback<List<DoctorPrescribeListModel>>() {
            @Override
            public void onSuccessful(Call<List<DoctorPrescribeListModel>> call, List<DoctorPrescribeListModel> result) {
                setStatus(Status.SUCCESS);
                // The list is published as received; an empty list still counts as SUCCESS,
                // because no EMPTY status is set here.
                setData(result);
            }

            @Override
            public void onFail(Call<List<DoctorPrescribeListModel>> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // Failure yields null rather than an empty list, so observers must null-check
                // before iterating.
                setData(null);
            }
        };
        RetrofitSingleton.get().doctorPrescribeOrderList().enqueue(callback);
    }
}
