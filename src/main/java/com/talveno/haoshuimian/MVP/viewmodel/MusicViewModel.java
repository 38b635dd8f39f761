/*
 * Loads a RelaxMusic4Model and tracks it through the inherited status and data setters, moving
 * from LOADING to SUCCESS or FAILED. selectMusicIndexLiveData is a separate public holder that
 * this class never writes.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.RelaxMusic4Model;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MusicViewModel extends BaseViewModel<RelaxMusic4Model> {

    public MusicViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Although this field is declared after the constructor, it is initialised as part of
     * construction, before any method can use it; its position in the source has no effect.
     */
    public MutableLiveData<Integer> selectMusicIndexLiveData = new MutableLiveData<>();

    public void requestHttpData() {
        // Unlike the other view models here, the loading state is published before the request
        // starts.
        setStatus(Status.LOADING);
        HsmCallback<RelaxMusic4Model> callback = new HsmCallback<RelaxMusic4Model>() {
            @Override
            public void onSuccessful(Call<RelaxMusic4Model> call, RelaxMusic4Model response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<RelaxMusic4Model> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        RetrofitSingleton.get().relaxMusicNew4().enqueue(callback);
    }
}
