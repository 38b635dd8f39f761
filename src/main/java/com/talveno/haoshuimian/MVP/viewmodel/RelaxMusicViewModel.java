/*
 * Loads the relaxation music catalogue once, at construction, and publishes it in two shapes. The
 * whole response goes on liveData wrapped in a Result, which moves from LOADING to SUCCESS or
 * ERROR. A flat list of recommended tracks, drawn from every group, goes on
 * recommendMusicLiveData. presetMusicLiveData is handed out mutably and filled by callers, not by
 * this class.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talveno.haoshuimian.MVP.model.RelaxMusicModel;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.MusicModel;
import com.talveno.haoshuimian.model.NewMusicModel;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class RelaxMusicViewModel extends ViewModel {

    private MutableLiveData<Result<RelaxMusicModel>> liveData = new MutableLiveData<>();
    private MutableLiveData<BuyMusicModel> presetMusicLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MusicModel>> recommendMusicLiveData = new MutableLiveData<>();

    public RelaxMusicViewModel() {
        // Set before enqueueing, so observers see LOADING even if the response arrives quickly.
        liveData.setValue(Result.<RelaxMusicModel>ofLoading());
        RetrofitSingleton.get()
                .relaxMusic()
                .enqueue(new HsmCallback<RelaxMusicModel>() {
                    @Override
                    public void onSuccessful(Call<RelaxMusicModel> call, RelaxMusicModel body) {
                        liveData.setValue(Result.ofValue(body));
                        // The recommend list is rebuilt only for a non-null body. A null body
                        // still reaches liveData as SUCCESS with no value, and a failure leaves
                        // any earlier recommend list in place.
                        if (body != null) {
                            recommendMusicLiveData.setValue(filterRecommendMusic(body.musicdata));
                        }
                    }

                    @Override
                    public void onFail(Call<RelaxMusicModel> call, Throwable t) {
                        super.onFail(call, t);
                        liveData.setValue(Result.<RelaxMusicModel>ofError(t));
                    }
                });
    }

    /**
     * Flattens the groups into one list in their original order, keeping only tracks whose
     * isRecommendMusic holds and skipping groups whose lists are null. For example, groups holding
     * A and B, then C, where only A and C qualify, yield [A, C]. A null input yields an empty
     * list, never null.
     */
    private List<MusicModel> filterRecommendMusic(List<NewMusicModel> newMusicModels) {
        List<MusicModel> recommendMusicList = new ArrayList<>();
        if (newMusicModels != null) {
            for (NewMusicModel newMusicModel : newMusicModels) {
                if (newMusicModel.lists == null) {
                    continue;
                }

                for (MusicModel musicModel : newMusicModel.lists) {
                    if (musicModel.isRecommendMusic()) {
                        recommendMusicList.add(musicModel);
                    }
                }
            }
        }
        return recommendMusicList;
    }

    public LiveData<Result<RelaxMusicModel>> getLiveData() {
        return liveData;
    }

    public MutableLiveData<BuyMusicModel> getPresetMusicLiveData() {
        return presetMusicLiveData;
    }

    public LiveData<List<MusicModel>> getRecommendMusicLiveData() {
        return recommendMusicLiveData;
    }
}
