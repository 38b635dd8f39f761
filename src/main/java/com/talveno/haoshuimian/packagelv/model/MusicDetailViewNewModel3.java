/*
 * Fetches a MusicDetailModel for a music id over Retrofit and reports the outcome through the
 * status and data inherited from BaseViewModel. getHttpMusicData only starts an asynchronous call,
 * and its callback later records SUCCESS with the response or FAILED with null. The public
 * LiveData fields, typed around MusciNewPresenter3.CurrentMusicInfo3 and playback counts, are not
 * written anywhere in this class.
 */
package com.talveno.haoshuimian.packagelv.model;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.talveno.haoshuimian.MVP.model.MusicDetailModel;
import com.talveno.haoshuimian.MVP.viewmodel.BaseViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.packagelv.mvppresenter.MusciNewPresenter3;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import retrofit2.Call;

public class MusicDetailViewNewModel3 extends BaseViewModel<MusicDetailModel> {
    /**
     * These are public so outside code can observe and post values; each holds no value until
     * something sets it.
     */
    public MutableLiveData<MusciNewPresenter3.CurrentMusicInfo3> musicInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPlayingLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> countDownNeedPlayNumLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> countDownAlreadyPlayNumLiveData = new MutableLiveData<>();
    public MutableLiveData<String> countDownEndLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> oneSongRestTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> totalRestTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> firstInPlayNumLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isCountDownVisibleLiveData = new MutableLiveData<>();


    public MusicDetailViewNewModel3(Application application) {
        super(application);
    }


    /**
     * Returns at once, so callers should watch the status and data rather than read them right
     * after this call.
     */
    public void getHttpMusicData(String musicId) {
        HsmCallback<MusicDetailModel> callback = new HsmCallback<MusicDetailModel>() {
            @Override
            public void onSuccessful(Call<MusicDetailModel> call, MusicDetailModel response) {
                // The status is set before the data, so the response is stored only after the
                // outcome already reads SUCCESS.
                setStatus(Status.SUCCESS);
                setData(response);
            }

            @Override
            public void onFail(Call<MusicDetailModel> call, Throwable t) {
                // The HsmCallback base handling runs first, and then this view model records the
                // failure.
                super.onFail(call, t);
                setStatus(Status.FAILED);
                // Clears any earlier response, so a failed reload does not leave old data looking
                // current.
                setData(null);
            }
        };
        // Each invocation enqueues its own request; if two are in flight, whichever finishes last
        // sets the final status and data.
        RetrofitSingleton.get().pointRelaxMusic(musicId).enqueue(callback);
    }



}
