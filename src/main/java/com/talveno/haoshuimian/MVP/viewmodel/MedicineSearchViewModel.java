/*
 * Searches medicines by a key and publishes the matches through the inherited status and data
 * setters. searchMedicine enqueues the request and returns at once; success sets SUCCESS with the
 * list, failure sets FAILED with null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.model.MedicineModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class MedicineSearchViewModel extends BaseViewModel<List<MedicineModel>> {

    public MedicineSearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void searchMedicine(String key) {
        HsmCallback<List<MedicineModel>> callback = new HsmCallback<List<MedicineModel>>() {
            @Override
            public void onSuccessful(Call<List<MedicineModel>> call, List<MedicineModel> response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<List<MedicineModel>> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        // Previous searches are not cancelled, so if searches are fired quickly an older, slower
        // response can overwrite the newer one's results.
        RetrofitSingleton.get().medicineSearch(key).enqueue(callback);
    }
}
