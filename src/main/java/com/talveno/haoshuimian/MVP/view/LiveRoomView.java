/*
 * Receives a LiveChatRoomModel once loaded and a URL to play as music.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.LiveChatRoomModel;

public interface LiveRoomView extends LifecycleOwner {

    void onGetDataSuccess(LiveChatRoomModel data);

    void playMusic(String url);
}
