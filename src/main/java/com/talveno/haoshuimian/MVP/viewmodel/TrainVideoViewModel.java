/*
 * Loads the video list for a type id into the inherited data, with SUCCESS or with null and
 * FAILED, and reports finished plays to the server. The play-end response goes to sendPlayEnd
 * instead of the inherited data, so it does not overwrite the loaded list.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.model.VideoMainModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.List;

import retrofit2.Call;

public class TrainVideoViewModel extends BaseViewModel<VideoMainModel> {
    public MutableLiveData<List<VideoMainModel.ListsBean>> listModels = new MutableLiveData<>();
    public MutableLiveData<VideoMainModel.ListsBean> playVideoModel = new MutableLiveData<>();
    public MutableLiveData<String> sendPlayEnd = new MutableLiveData<>();

    public TrainVideoViewModel(Application application) {
        super(application);
    }

    /**
     * The type id is passed unchanged; each call replaces the previously loaded list once it
     * returns.
     */
    public void getHttpData(String typeId) {
        HsmCallback<VideoMainModel> httpData = new HsmCallback<VideoMainModel>() {
            @Override
            public void onSuccessful(Call<VideoMainModel> call, VideoMainModel videoMainModel) {
                setStatus(Status.SUCCESS);
                setData(videoMainModel);
            }

            @Override
            public void onFail(Call<VideoMainModel> call, Throwable t) {
                super.onFail(call, t);
                setStatus(Status.FAILED);
                setData(null);
            }
        };

        RetrofitSingleton.get().YiZhuGetVideoLists(typeId).enqueue(httpData);
    }

    /**
     * On failure only super.onFail runs and sendPlayEnd keeps its old value, so observers only
     * hear about successful reports.
     */
    public void sendPlayEnd(String videoId, String selectTypeId) {
        HsmCallback<String> stringHsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String s) {
                sendPlayEnd.setValue(s);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
            }
        };
        RetrofitSingleton.get().YiZhuVideoPlayEnding(videoId, selectTypeId).enqueue(stringHsmCallback);
    }
}
