/*
 * Handles medicine records with two independent requests. setHttpValue loads the medicine data for
 * a cure id and reports it through BaseViewModel's status and data. sendHttpData submits a
 * medication entry and signals the outcome on a separate LiveData, which callers read through
 * getSendHttpLiveData. Keeping the submit result apart from the loaded data lets a screen react to
 * a submission without disturbing the record already held.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.RecordMedicineModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class RecordMedicineViewModel extends BaseViewModel<RecordMedicineModel> {

    /**
     * Receives the literal "success" after a submission goes through and null after a failure. The
     * server's reply body is discarded.
     */
    private MutableLiveData<String> sendHttpLiveData = new MutableLiveData<>();
    public RecordMedicineViewModel(@NonNull Application application) {
        super(application);
    }

    public void setHttpValue(String cureid){
        RetrofitSingleton.get()
                .getRecordMedicineData(cureid)
                .enqueue(new HsmCallback<RecordMedicineModel>() {
                    @Override
                    public void onSuccessful(Call<RecordMedicineModel> call, RecordMedicineModel result) {
                        setStatus(Status.SUCCESS);
                        setData(result);
                    }

                    @Override
                    public void onFail(Call<RecordMedicineModel> call, Throwable t) {
                        super.onFail(call, t);
                        setStatus(Status.FAILED);
                        setData(null);
                    }
                });
    }

    //发送请求用药后产生的数据
    public void sendHttpData(String cureid, String industryid, String type,String interval){
        RetrofitSingleton.get()
                .sendRecordMedicineData(cureid, industryid, type,interval)
                .enqueue(new HsmCallback<String>() {
                    @Override
                    public void onSuccessful(Call<String> call, String result) {
                        sendHttpLiveData.setValue("success");
                    }

                    @Override
                    public void onFail(Call<String> call, Throwable t) {
                        super.onFail(call, t);
                        sendHttpLiveData.setValue(null);
                    }
                });
    }


    /**
     * Returns the mutable object itself, so callers can also set values on it.
     */
    public MutableLiveData<String> getSendHttpLiveData() {
        return sendHttpLiveData;
    }
}
