/*
 * View contract for MusciNewPresenter, which also uses the view as the LifecycleOwner for its
 * LiveData observers. The presenter calls the list callbacks, setSeekBarMaxValue with the track
 * duration in ms, updateProgress on each tick, setPlaying, onfailureing, selectSinglePlay and
 * musicCountDownEndFinish.
 */
package com.talveno.haoshuimian.packagelv.mvpinterface;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;

public interface MusicNewInterface extends LifecycleOwner {
    //歌曲列表获取成功
    void onSuccessMusic(MusiclistBean musiclistBean);

    void onFailure(String errormsg);

    void setSeekBarMaxValue(int duration);

    void setSeekBarMaxValue1(int duration);

    void setSeekBarMaxValue2(int duration);

    void setSeekBarMaxValue3(int duration);

    void updateProgress(int position);

    /**
     * Called when the player reports STATE_ERROR.
     */
    void onfailureing();

    void selectSinglePlay();

    void selectSinglePlay1();

    void selectSinglePlay2();

    void selectSinglePlay3();

    void setPlaying(boolean playing);

    void setPlaying1(boolean playing);

    void setPlaying2(boolean playing);

    void setPlaying3(boolean playing);

    void musicCountDownEndFinish();
}
