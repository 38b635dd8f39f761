/*
 * Loads the record data for one user, device and day through getRecordData. It reports the outcome
 * through BaseViewModel's status and data setters, storing the result on success and null after a
 * failure.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.RecordIndexModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class RecordChildViewModel extends BaseViewModel<RecordIndexModel> {
    public RecordChildViewModel(@NonNull Application application) {
        super(application);
    }

    public void setHttpValue(String user_id,String device_id,String day){
        RetrofitSingleton.get()
                .getRecordData(user_id,device_id,day)
                .enqueue(new HsmCallback<RecordIndexModel>(false,false) {
                    @Override
                    public void onSuccessful(Call<RecordIndexModel> call, RecordIndexModel result) {
                        setStatus(Status.SUCCESS);
                        setData(result);
                    }

                    @Override
                    public void onFail(Call<RecordIndexModel> call, Throwable t) {
                        super.onFail(call, t);
                        setStatus(Status.FAILED);
                        setData(null);
                    }

                });
    }
}
