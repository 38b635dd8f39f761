/*
 * Loads more record details for a pair of identifiers, which are passed straight to
 * getRecordMoreData. It reports the result through BaseViewModel's status and data setters.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.RecordMoreModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class RecordMoreViewModel extends BaseViewModel<RecordMoreModel> {
    public RecordMoreViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The arguments go to the request in the order iden, then id. On failure the data is reset to
     * null, so an observer loses any earlier details.
     */
    public void setHttpValue(String iden,String id){
        RetrofitSingleton.get()
                .getRecordMoreData(iden,id)
                .enqueue(new HsmCallback<RecordMoreModel>() {
                    @Override
                    public void onSuccessful(Call<RecordMoreModel> call, RecordMoreModel result) {
                        setStatus(Status.SUCCESS);
                        setData(result);
                    }

                    @Override
                    public void onFail(Call<RecordMoreModel> call, Throwable t) {
                        super.onFail(call, t);
                        setStatus(Status.FAILED);
                        setData(null);
                    }
                });
    }
}
