/*
 * Declares how a screen fills its pager with four VideoFragmentModel lists (zixunlist, videolist,
 * collectlist and poussdlist) and its header with a LiveZhiboModel plus image strings.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.LiveZhiboModel;
import com.talveno.haoshuimian.MVP.model.VideoFragmentModel;

import java.util.ArrayList;
import java.util.List;

public interface LiveAndVideoView extends LifecycleOwner {

    void showViewPagerView(ArrayList<VideoFragmentModel> zixunlist, ArrayList<VideoFragmentModel> videolist, ArrayList<VideoFragmentModel> collectlist, ArrayList<VideoFragmentModel> poussdlist);

    void showHeaderView(LiveZhiboModel headData, List<String> images);
}
