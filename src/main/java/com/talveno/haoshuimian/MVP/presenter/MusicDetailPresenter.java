/*
 * Contract for the music detail screen's presenter, covering start-up and data loading; play,
 * pause, stop, seek and tear-down of playback; loop and count-down control; and buying a track.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.app.Activity;

import com.talveno.haoshuimian.MVP.model.MusicDetailModel;

/**
 *  详情页presenter
 *
 */
public interface MusicDetailPresenter {
    void initView(Activity activity);

    void initHttpData(String did);

    void stopMusic();

    void rePlayMusic(MusicDetailModel item);

    void setCountDownStatus(boolean visible);

    void mediaPlayerSeekPos(long seekPos);

    void incrementPlayCount(MusicDetailModel item);

    void pauseMusic();

    void onCountDownFragmentPrepared();

    void buyMusic(MusicDetailModel model);

    void destroyMusic();

    void onSinglePlayClicked(MusicDetailModel item);

    void stopSeekBarUpdate();
}
