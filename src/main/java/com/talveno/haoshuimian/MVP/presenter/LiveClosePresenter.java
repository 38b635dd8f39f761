/*
 * Operations for the LiveCloseView screen: showing playback data, controlling audio through a
 * music manager, and leaving the room.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.app.Activity;

import com.talveno.haoshuimian.model.MusicModel;

import java.util.List;

public interface LiveClosePresenter {
    void initView(Activity activity);

    void initHttpData(String msg);

    void startPlayMusic(List<MusicModel> obsfile);

    void stopMusicManager();

    void canSpeak(boolean allow);

    void rePlayMusic(String msg);

    void pauseMusic();

    void stopMusic();

    void leaveRoom(String roomId);
}
