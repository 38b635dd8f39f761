package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.model.MySettingIndexModel;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MySettingViewModel extends BaseViewModel<MySettingIndexModel> {

    public MySettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void setHttpValue() {
        RetrofitSingleton.get()
                .getMySettingData()
                .enqueue(new Callback<MySettingIndexModel>() {
                    // This is a plain Retrofit Callback, and onResponse runs for every HTTP reply,
                    // including error codes where body() is null. So the response code is checked
                    // before SUCCESS is reported.
                    @Override
                    public void onResponse(Call<MySettingIndexModel> call, Response<MySettingIndexModel> response) {
                        if (!response.isSuccessful()) {
                            setStatus(Status.FAILED);
                            setData(null);
                            return;
                        }
                        setStatus(Status.SUCCESS);
                        setData(response.body());
                    }

                    @Override
                    public void onFailure(Call<MySettingIndexModel> call, Throwable throwable) {
                        setStatus(Status.FAILED);
                        setData(null);
                    }
                });
    }

}
