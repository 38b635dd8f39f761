/*
 * Searches music by a key through searchRelaxMusic and publishes the matching MusicSearchModel
 * list through the inherited status and data setters. The request runs asynchronously: SUCCESS
 * with the list, or FAILED with null.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talveno.haoshuimian.MVP.model.MusicSearchModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class MusicSearchViewModel extends BaseViewModel<List<MusicSearchModel>> {

    public MusicSearchViewModel(@NonNull Application application) {
        super(application);
    }

    public void getMusicData(String key) {
        HsmCallback<List<MusicSearchModel>> callback = new HsmCallback<List<MusicSearchModel>>() {
            @Override
            public void onSuccessful(Call<List<MusicSearchModel>> call, List<MusicSearchModel> response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<List<MusicSearchModel>> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                // A failure gives null, not an empty list, so an empty result from the server and
                // a failed request stay distinguishable.
                setData(null);
            }
        };
        RetrofitSingleton.get().searchRelaxMusic(key).enqueue(callback);
    }
}
