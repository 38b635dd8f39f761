/*
 * Fetches the list of date strings from getDeviceDate for a device type and equipment pair,
 * starting the request in the constructor. Factory passes the two values in. Observers of
 * getDatesLiveData first see loading, then either the dates or the failure cause.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class MatDataViewModel extends ViewModel {
    /**
     * Class.cast in create throws ClassCastException if the requested class cannot hold a
     * MatDataViewModel.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private String devicetype;
        private String equipment;

        public Factory(String devicetype, String equipment) {
            this.devicetype = devicetype;
            this.equipment = equipment;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return modelClass.cast(new MatDataViewModel(devicetype, equipment));
        }
    }

    /**
     * Starts as loading and is replaced once by the reply, since the constructor issues the only
     * request.
     */
    private MutableLiveData<Result<List<String>>> datesLiveData = new MutableLiveData<>();

    public MatDataViewModel(String devicetype, String equipment) {
        datesLiveData.setValue(Result.<List<String>>ofLoading());

        Call<List<String>> call = RetrofitSingleton.get().getDeviceDate(devicetype, equipment);
        call.enqueue(new HsmCallback<List<String>>(false, true) {
            @Override
            public void onSuccessful(Call<List<String>> call, List<String> dates) {
                // The list is wrapped exactly as received; nothing here sorts or filters it.
                datesLiveData.setValue(Result.ofValue(dates));
            }

            @Override
            public void onFail(Call<List<String>> call, Throwable t) {
                super.onFail(call, t);

                // The throwable is wrapped so observers can tell a failure from an empty date
                // list.
                datesLiveData.setValue(Result.<List<String>>ofError(t));
            }
        });
    }

    public LiveData<Result<List<String>>> getDatesLiveData() {
        return datesLiveData;
    }
}
