/*
 * Declares market screen states: loading start, an error message, a MarketModel result, a failed
 * view, and update success.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.MarketModel;

public interface MarketView extends LifecycleOwner {

    void showStartLoading();

    void showErrorMsg(String error);

    void showHaveData(MarketModel data);

    void showFailedView();

    void upDataSuccess();
}
