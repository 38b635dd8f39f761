/*
 * Holds the state of a music detail screen. getHttpMusicData loads one MusicDetailModel by id and
 * reports it through the inherited status and data setters, as SUCCESS with the model or FAILED
 * with null. The public LiveData fields beside it carry playback and countdown values. This class
 * never writes them, so they are set and observed by whatever code holds the view model,
 * separately from the loaded model.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.MusicDetailModel;
import com.talveno.haoshuimian.MVP.presenter.MusicDetailPresenterImpl;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MusicDetailViewModel extends BaseViewModel<MusicDetailModel> {


    /**
     * The element type is nested in MusicDetailPresenterImpl, so this view model depends on that
     * class for the current-track value.
     */
    public MutableLiveData<MusicDetailPresenterImpl.CurrentMusicInfo> musicInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPlayingLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> countDownNeedPlayNumLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> countDownAlreadyPlayNumLiveData = new MutableLiveData<>();
    public MutableLiveData<String> countDownEndLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> oneSongRestTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> totalRestTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> firstInPlayNumLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCountDownVisibleLiveData = new MutableLiveData<>();


    public MusicDetailViewModel(@NonNull Application application) {
        super(application);
    }


    public void getHttpMusicData(String musicId) {
        HsmCallback<MusicDetailModel> callback = new HsmCallback<MusicDetailModel>() {
            @Override
            public void onSuccessful(Call<MusicDetailModel> call, MusicDetailModel response) {
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<MusicDetailModel> call, Throwable throwable) {
                super.onFail(call, throwable);
                setStatus(Status.FAILED);
                setData(null);
            }
        };
        // The request is only enqueued; a caller that needs the model must observe the data rather
        // than read it right after this call.
        RetrofitSingleton.get().pointRelaxMusic(musicId).enqueue(callback);
    }


}
