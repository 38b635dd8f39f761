/*
 * Loads sleep chart data for one device type, equipment and date as soon as the view model is
 * built. The nested Factory carries those three values into the constructor. The constructor posts
 * a loading result and queues getDeviceGraph; the reply replaces the loading result with a value
 * or an error. The arguments cannot change after creation, so each date needs its own instance.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.talveno.haoshuimian.MVP.model.SleepChartModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MatDataFragmentViewModel extends ViewModel {
    private static final String TAG = "MatDataFragment";

    /**
     * ViewModelProvider calls create with the requested class; Class.cast throws
     * ClassCastException if that class cannot hold a MatDataFragmentViewModel.
     */
    public static class Factory implements ViewModelProvider.Factory {
        private String devicetype;
        private String equipment;
        private String date;

        public Factory(String devicetype, String equipment, String date) {
            this.devicetype = devicetype;
            this.equipment = equipment;
            this.date = date;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return modelClass.cast(new MatDataFragmentViewModel(devicetype, equipment, date));
        }
    }

    private MutableLiveData<Result<SleepChartModel>> liveData = new MutableLiveData<>();

    public MatDataFragmentViewModel(String devicetype, String equipment, String date) {
        // Loading is set before the request is queued, so the first observer already finds a
        // value.
        liveData.setValue(Result.<SleepChartModel>ofLoading());

        Call<SleepChartModel> call = RetrofitSingleton.get().getDeviceGraph(devicetype, equipment, date);
        // Uses the same (false, true) HsmCallback flags as the dates request in MatDataViewModel.
        call.enqueue(new HsmCallback<SleepChartModel>(false, true) {
            @Override
            public void onSuccessful(Call<SleepChartModel> call, SleepChartModel model) {
                Result<SleepChartModel> result = Result.ofValue(model);

                // The date is logged with the result so responses can be matched to the page that
                // asked for them.
                Log.d(TAG, "setting data " + result + " for date " + date);

                liveData.setValue(result);
            }

            @Override
            public void onFail(Call<SleepChartModel> call, Throwable t) {
                super.onFail(call, t);

                // The failure cause is kept in the result so observers can show or inspect it.
                liveData.setValue(Result.<SleepChartModel>ofError(t));
            }
        });
    }

    public LiveData<Result<SleepChartModel>> getLiveData() {
        return liveData;
    }
}
