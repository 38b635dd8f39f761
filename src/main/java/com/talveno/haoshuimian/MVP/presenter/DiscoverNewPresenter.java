/*
 * Contract for the discover screen: view setup, data load, sending a like, and opening a detail
 * page for a tapped banner or recommendation.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.content.Context;

import com.talveno.haoshuimian.model.DiscoverCommunityModel;

public interface DiscoverNewPresenter {
    void initView();
    void initHttpData();
    void sendLikeHttpData(String trendid,String status, DiscoverCommunityModel model);

    void startNewActivity(Context context,boolean isNavigation,Object model, String activity);
}
