/*
 * Serves a medicine list screen from two independent requests. getBaseHttpData loads the overall
 * MedicineData and reports it through the inherited status and data setters. getMedicineList loads
 * the medicines of one type into medicineTypeListLiveData and does not touch that status. The two
 * paths never write to each other's holders, so a type list can be refreshed while the base data
 * stays as it was.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.model.MedicineData;
import com.talveno.haoshuimian.model.MedicineModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class MedicineListViewModel extends BaseViewModel<MedicineData> {

    /**
     * Holds the result of getMedicineList: the list on success, null on failure.
     */
    public MutableLiveData<List<MedicineModel>> medicineTypeListLiveData = new MutableLiveData<>();

    public MedicineListViewModel(@NonNull Application application) {
        super(application);
    }

    public void getBaseHttpData() {
        HsmCallback<MedicineData> callback = new HsmCallback<MedicineData>() {
            @Override
            public void onSuccessful(Call<MedicineData> call, MedicineData response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<MedicineData> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().medicineList().enqueue(callback);
    }

    public void getMedicineList(String typeId) {
        HsmCallback<List<MedicineModel>> callback = new HsmCallback<List<MedicineModel>>() {
            @Override
            public void onSuccessful(Call<List<MedicineModel>> call, List<MedicineModel> response) {
                medicineTypeListLiveData.setValue(response);
            }

            @Override
            public void onFail(Call<List<MedicineModel>> call, Throwable throwable) {
                super.onFail(call, throwable);
                // There is no status change here, so a failed type lookup shows only as null in
                // this holder while the base status keeps its earlier value.
                medicineTypeListLiveData.setValue(null);
            }
        };
        RetrofitSingleton.get().medicineTypeList(typeId).enqueue(callback);
    }
}
