/*
 * Searches doctors by keyword and publishes the DoctorSearchModel, or null on failure, through the
 * inherited LiveData, setting the status first.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.DoctorSearchModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class DoctorSearchViewModel extends BaseViewModel<DoctorSearchModel> {
    public DoctorSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The keyword goes to getDoctorData unchanged, with no trimming or empty check. Nothing
     * cancels an earlier search, so when searches overlap, the last reply to arrive wins, even if
     * it belongs to an older keyword.
     */
    public void setHttpValue(final String keyword) {
        HsmCallback<DoctorSearchModel> callback = new HsmCallback<DoctorSearchModel>() {
            @Override
            public void onSuccessful(Call<DoctorSearchModel> call, DoctorSearchModel result) {
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFail(Call<DoctorSearchModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().getDoctorData(keyword).enqueue(callback);
    }
}
