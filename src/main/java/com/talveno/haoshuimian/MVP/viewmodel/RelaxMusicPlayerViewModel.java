/*
 * Holds shared playback state for the relaxation music player as public LiveData fields that any
 * holder of this view model can write and observe. These cover the current track, the playing and
 * stopped flags, the progress and two UI offsets.
 */
package com.talveno.haoshuimian.MVP.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.media.universalmediaplayer.MusicInfo;

public class RelaxMusicPlayerViewModel extends ViewModel {

    private static final String TAG = "RelaxMusicPlayerViewModel";
    public MutableLiveData<CurrentMusicInfo> musicInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isPlayingLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isStopLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public MutableLiveData<Float> bottomSheetSlideOffsetLiveData = new MutableLiveData<>();
    public MutableLiveData<Float> viewPagerOffsetLiveData = new MutableLiveData<>();

    /**
     * Adds a duration and a list position to MusicInfo. A listIndex equal to
     * LIST_INDEX_RECOMMEND_LIST marks a track taken from the recommend list rather than from a
     * numbered position.
     */
    public static class CurrentMusicInfo extends MusicInfo {
        public int duration;
        public int listIndex;

        public static final int LIST_INDEX_RECOMMEND_LIST = Integer.MAX_VALUE;

        public boolean isRecommendList() {
            return listIndex == LIST_INDEX_RECOMMEND_LIST;
        }
    }
}
