/*
 * ChatPresenter reports here: onSuccessMusic gets chat room entry data, onSuccessHistory gets the
 * message history, and onFailure gets an empty message when loading history fails.
 */
package com.talveno.haoshuimian.packagelv.mvpinterface;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.packagelv.entity.ChatinitBean;
import com.talveno.haoshuimian.packagelv.entity.HistoryMessageBean;

public interface ChatInterface extends LifecycleOwner {
    void onSuccessMusic(ChatinitBean musiclistBean);

    void onSuccessHistory(HistoryMessageBean musiclistBean);

    void onFailure(String errormsg);
}
