/*
 * Loads the MainMatchRecordModel for a match id and reports it through the inherited status and
 * data setters. setHttpValue enqueues the request with an inline callback and returns. On success
 * it sets SUCCESS with the record; on failure the inherited failure handling runs, then FAILED is
 * set with null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.MainMatchRecordModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MyMatchRecordViewModel extends BaseViewModel<MainMatchRecordModel> {

    public MyMatchRecordViewModel(@NonNull Application application) {
        super(application);
    }

    public void setHttpValue(String matchId) {
        // Repeated calls are not cancelled, so the last response to arrive sets the final record.
        RetrofitSingleton.get()
                .matchRecordData(matchId)
                .enqueue(new HsmCallback<MainMatchRecordModel>() {
                    @Override
                    public void onSuccessful(Call<MainMatchRecordModel> call, MainMatchRecordModel response) {
                        setStatus(Status.SUCCESS);
                        setData(response);
                    }

                    @Override
                    public void onFail(Call<MainMatchRecordModel> call, Throwable throwable) {
                        super.onFail(call, throwable);
                        setStatus(Status.FAILED);
                        setData(null);
                    }
                });
    }

}
