/*
 * Backs a medicine diary screen with three asynchronous requests, each reporting into its own
 * holder. requestData reads the isremind flag and the list array out of the raw JSON string; it
 * puts the flag in isRemind and sends the parsed MedicineDiaryModel list through the inherited
 * status and data setters. conformMedicine and savaMedicineNotification leave status and data
 * alone and report only success or failure, in confirmMedicine and lastRemind, so confirming a
 * dose or saving a reminder does not disturb the loaded list.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.model.MedicineDiaryModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.JsonUtils;

import java.util.List;

import retrofit2.Call;

/**
 * Extends the raw BaseViewModel, so setData accepts any object and the list type is not checked at
 * compile time.
 */
public class MedicineDiaryViewModel extends BaseViewModel {

    public MutableLiveData<Integer> hideMedicine = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmMedicine = new MutableLiveData<>();
    public MutableLiveData<String> isRemind = new MutableLiveData<>();
    public MutableLiveData<SaveTask> lastRemind = new MutableLiveData<>();

    public MedicineDiaryViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestData(String parentType) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                setStatus(Status.SUCCESS);
                // The response arrives as a plain string, so each field is pulled out by key;
                // isRemind is set before the list is parsed and published.
                String remind = JsonUtils.getSinglePara(response, "isremind");
                isRemind.setValue(remind);
                String json = JsonUtils.getSinglePara(response, "list");
                // fastjson maps each element of the list array to a MedicineDiaryModel.
                List<MedicineDiaryModel> list = JSONObject.parseArray(json, MedicineDiaryModel.class);
                setData(list);
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }

            @Override
            public void onFinish(Call<String> call) {
                super.onFinish(call);
            }
        };
        RetrofitSingleton.get().medicineDiaryIndexNew(parentType).enqueue(callback);
    }

    public void conformMedicine(String id, String taketype, String parenttype) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                // Only a boolean is published; the response body is not read.
                confirmMedicine.setValue(true);
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                confirmMedicine.setValue(false);
            }

            @Override
            public void onFinish(Call<String> call) {
                super.onFinish(call);
            }
        };
        RetrofitSingleton.get().confirmMedicine(id, taketype, parenttype).enqueue(callback);
    }

    public void savaMedicineNotification(String type, boolean lastCheck) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                SaveTask saveTask = new SaveTask();
                saveTask.isSaveSuccess = true;
                // lastCheck is captured from the call, so the observer learns which setting value
                // the save was for; a call with lastCheck true reports true whether the save
                // succeeds or fails.
                saveTask.lastCheck = lastCheck;
                lastRemind.setValue(saveTask);
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                SaveTask saveTask = new SaveTask();
                saveTask.isSaveSuccess = false;
                saveTask.lastCheck = lastCheck;
                lastRemind.setValue(saveTask);
            }

            @Override
            public void onFinish(Call<String> call) {
                super.onFinish(call);
            }
        };
        RetrofitSingleton.get().saveRemind(type).enqueue(callback);
    }


    /**
     * As a non-static inner class, each SaveTask keeps a reference to the view model that created
     * it.
     */
    public class SaveTask {
        public boolean isSaveSuccess;
        public boolean lastCheck;
    }
}
