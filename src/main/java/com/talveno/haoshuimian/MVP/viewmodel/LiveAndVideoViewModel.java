/*
 * Loads the live and video list from getZhiboData in one request. It publishes the list through
 * the inherited holders: SUCCESS with the list model, or FAILED with null, so observers can switch
 * between content and an error state.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.LiveZhiboListModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class LiveAndVideoViewModel extends BaseViewModel<LiveZhiboListModel> {
    public LiveAndVideoViewModel(@NonNull Application application) {
        super(application);
    }

    public void setHttpValue() {
        Call<LiveZhiboListModel> call=RetrofitSingleton.get().getZhiboData();
        call.enqueue(new HsmCallback<LiveZhiboListModel>() {
            @Override
            public void onSuccessful(Call<LiveZhiboListModel> call,LiveZhiboListModel liveZhiboListModel) {
                setStatus(Status.SUCCESS);
                setData(liveZhiboListModel);
            }

            @Override
            public void onFail(Call<LiveZhiboListModel> call, Throwable t) {
                // Base failure handling runs first, then status and data are cleared so no earlier
                // list stays visible.
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        });
    }
}
