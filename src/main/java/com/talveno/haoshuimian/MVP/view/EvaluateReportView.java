/*
 * Receives an EvaluateReportModel on success, or a failure signal, on a lifecycle-owning screen.
 */
package com.talveno.haoshuimian.MVP.view;

import androidx.lifecycle.LifecycleOwner;

import com.talveno.haoshuimian.MVP.model.EvaluateReportModel;

public interface EvaluateReportView extends LifecycleOwner {


    void onGetDataSuccess(EvaluateReportModel data);

    void onGetDataFailed();
}
