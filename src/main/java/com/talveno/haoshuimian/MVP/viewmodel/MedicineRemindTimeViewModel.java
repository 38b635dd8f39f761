/*
 * Saves the reminder settings of one medicine. saveMedicineSetting copies the given key/value
 * pairs into a fastjson object, serialises it to a JSON string and sends it with the id. The
 * outcome goes out through the inherited status and data setters, as SUCCESS with the fixed marker
 * save_success or FAILED with null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.Map;

import retrofit2.Call;

public class MedicineRemindTimeViewModel extends BaseViewModel<String> {

    public MedicineRemindTimeViewModel(@NonNull Application application) {
        super(application);
    }

    public void saveMedicineSetting(String id, Map<String, String> maps) {
        JSONObject jsonObject = new JSONObject();
        // Each pair is copied with its value as a string. An empty map gives "{}", and a null map
        // throws NullPointerException here before any request is made.
        for (String key : maps.keySet()) {
            String value = maps.get(key);
            jsonObject.put(key, value);
        }
        String json = jsonObject.toJSONString();
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                setStatus(Status.SUCCESS);
                // The server response is ignored; observers see only this marker.
                setData("save_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineConfigSave(id, json).enqueue(callback);
    }
}
