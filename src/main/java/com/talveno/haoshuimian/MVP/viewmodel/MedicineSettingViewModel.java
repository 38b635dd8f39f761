/*
 * Manages medicine configuration entries in two separate flows. getBaseData loads the
 * MedicineSettingModel list into the inherited status and data. configSettingStatus sends an
 * on/off change for one entry and reports only into configSettingLiveData, as the marker
 * config_success or null. Toggling an entry therefore leaves the loaded list and its status
 * unchanged; showing the new state needs another getBaseData call.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.MedicineSettingModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class MedicineSettingViewModel extends BaseViewModel<List<MedicineSettingModel>> {

    public MutableLiveData<String> configSettingLiveData = new MutableLiveData<>();

    public MedicineSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void getBaseData() {
        HsmCallback<List<MedicineSettingModel>> callback = new HsmCallback<List<MedicineSettingModel>>() {
            @Override
            public void onSuccessful(Call<List<MedicineSettingModel>> call, List<MedicineSettingModel> response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<List<MedicineSettingModel>> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineConfigList().enqueue(callback);
    }

    public void configSettingStatus(String configId, boolean isOpen) {
        // The boolean is inverted into the request value: isOpen true sends "0", and isOpen false
        // sends "1".
        String status = isOpen ? "0" : "1";
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                // The response body is not read; only the fixed marker tells the observer that the
                // change went through.
                configSettingLiveData.setValue("config_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                configSettingLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().medicineConfigStatus(configId, status).enqueue(callback);
    }
}
