/*
 * Declares a music player's callbacks: progress and seek bar maximum, play state, the current
 * MusicModel, loop count with a sleep-class flag, sharing, video playback, the music lists, and
 * login, purchase or VIP prompts.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.ShareModel;
import com.talveno.haoshuimian.model.MusicModel;

public interface RelaxMusicPlayerView extends LifecycleOwner {

    void updateProgress(int progress);

    void setPlaying(boolean isPlaying);

    void login();

    void showBuyMusic(MusicModel data);

    void setMusicModel(MusicModel data);

    void setSeekBarMaxValue(int maxValue);

    void share(ShareModel shareModel);

    void setLoopCount(int loopRate,boolean hasSleepClass);

    void showBuyVip();

    void showMusicLists(boolean isSleepClass);

    void playVideo(String url);
}
