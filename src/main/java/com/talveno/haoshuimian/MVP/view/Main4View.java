/*
 * Declares callbacks for a Main4Model screen: alert lists, full data, refresh stop, hiding or
 * entering evaluation by iid, a version-dialog query returning a boolean, and an award guide.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.Main4Model;

import java.util.List;

public interface Main4View extends LifecycleOwner {

    void showEvaluateView(List<Main4Model.Alert> data);

    void setViewAllData(Main4Model data);

    void stopRefresh();

    void hideEvaluateView();

    void intoEvaluateView(String iid);

    boolean isShowingVersion();

    void showAwardGuide();

}
