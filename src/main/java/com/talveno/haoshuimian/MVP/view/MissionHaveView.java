/*
 * Receives DoctorAdviceIndexModel lists tagged with an int type, an SMWS string, a URL for a VIP
 * check and a bottom tip.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.model.DoctorAdviceIndexModel;

import java.util.List;

public interface MissionHaveView extends LifecycleOwner {

    void onGetAdviceSuccess(int type, List<DoctorAdviceIndexModel> adviceIndexModels);

    void setSMWS(String smws);

    /**
     * Both deprecated callbacks must still be implemented, since an annotation does not make an
     * interface method optional.
     */
    @Deprecated
    void onNoAdviceToday();

    @Deprecated
    void onNotGetFutureAdvice();

    void judgeIsVip(String url);

    void showTips(String bottomTip);
}
