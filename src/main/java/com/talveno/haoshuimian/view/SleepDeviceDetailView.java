/*
 * Callback contract for reporting a sleep statistics model on success, or a failure.
 */
package com.talveno.haoshuimian.view;

import com.talveno.haoshuimian.MVP.model.SleepStatisticsModel;

public interface SleepDeviceDetailView {

    void onGetStatisticsResultSuccess(SleepStatisticsModel data);

    void onGetStatisticsResultFailed();
}
