/*
 * Receives a list of LivePlayBackModel entries to handle and a URL to play as music.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.LivePlayBackModel;

import java.util.List;

public interface LiveCloseView extends LifecycleOwner {


    void handData(List<LivePlayBackModel> playbacks);

    void playMusic(String url);
}
