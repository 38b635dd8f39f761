/*
 * Backs a medicine diary editor with three requests: loading an existing entry into the inherited
 * data/status pair, stopping a medicine, and saving an entry. The stop and save results go to
 * their own LiveData fields, not to the base data, so those outcomes never overwrite the loaded
 * entry. Each of the two publishes a fixed marker string on success and null on failure.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.model.MedicineAddData;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class AddMedicineViewModel extends BaseViewModel<MedicineAddData> {
    /**
     * Holds "STOP_SUCCESS" after a successful stop request and null after a failed one, so a null
     * check is enough to tell the two outcomes apart.
     */
    public MutableLiveData<String> stopMedicineLiveData = new MutableLiveData<>();
    /**
     * Holds "save_success" after a successful save and null after a failed one; it is separate
     * from the stop result, so both can be observed independently.
     */
    public MutableLiveData<String> saveMedicineLiveData = new MutableLiveData<>();

    public AddMedicineViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the entry identified by medicineId and diaryId. Status is set before setData, so an
     * observer woken by the new value already sees SUCCESS or FAILED.
     */
    public void getEditMedicineData(String medicineId, String diaryId) {
        HsmCallback<MedicineAddData> callback = new HsmCallback<MedicineAddData>() {
            @Override
            public void onSuccessful(Call<MedicineAddData> call, MedicineAddData result) {
                setStatus(Status.SUCCESS);
                setData(result);
            }

            @Override
            public void onFail(Call<MedicineAddData> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().editMedicineDiary(medicineId, diaryId).enqueue(callback);
    }

    /**
     * 停药
     */
    public void stopMedicine(String medicineId) {
        HsmCallback<String> callback = new HsmCallback<String>() {

            @Override
            public void onSuccessful(Call<String> call, String result) {
                stopMedicineLiveData.setValue("STOP_SUCCESS");
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                stopMedicineLiveData.setValue(null);
            }
        };
        // Only medicineId identifies what to stop; the reply string itself is discarded and
        // replaced by the fixed marker.
        RetrofitSingleton.get().medicineStop(medicineId).enqueue(callback);
    }

    /**
     * 更新或新增用药数据
     */
    public void saveMedicineDiary(String goodName, String useNum, String useNumUnit, String cycle, String useDateStart, String useDateEnd, String remind, String goodId) {
        HsmCallback<String> callback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String result) {
                saveMedicineLiveData.setValue("save_success");
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
                saveMedicineLiveData.setValue(null);
            }
        };
        // All eight values are forwarded unchanged as strings; nothing is validated or converted
        // here.
        RetrofitSingleton.get().saveMedicineDiary(goodName, useNum, useNumUnit, cycle, useDateStart, useDateEnd, remind, goodId).enqueue(callback);
    }

}
