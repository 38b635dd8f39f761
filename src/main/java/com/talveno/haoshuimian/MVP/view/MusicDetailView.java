/*
 * Declares a music detail player's callbacks: load result, progress against a seek bar maximum,
 * play state, countdown end, single play, and login, group purchase or VIP prompts.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.MusicDetailModel;

public interface MusicDetailView extends LifecycleOwner {
    void onGetDataSuccess(MusicDetailModel data);

    void onGetDataFailed();

    void updateProgress(int progress);

    void setSeekBarMaxValue(int maxValue);

    void setPlaying(boolean isPlaying);

    void musicCountDownEndFinish();

    void selectSinglePlay();

    void buyGroupMusic(String group_id);

    void login();

    void buyVip();
}
