/*
 * Matches Main4View's callbacks but takes IndexModel data and Main5Model.Alert lists, and adds a
 * guide step and toast messages. isShowingVersion is the one method here that returns a value to
 * the caller.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.MVP.model.Main5Model;

import java.util.List;

public interface Main5View extends LifecycleOwner {


    void stopRefresh();

    void showGuide(IndexModel data);

    void showEvaluateView(List<Main5Model.Alert> data);

    void setViewAllData(IndexModel data);

    void hideEvaluateView();

    void intoEvaluateView(String iid);

    boolean isShowingVersion();

    void showAwardGuide();

    void showToastMsg(String text);
}
