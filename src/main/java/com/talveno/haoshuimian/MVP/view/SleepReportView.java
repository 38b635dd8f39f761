/*
 * Declares chart setup and filling the charts with a SleepReportModel.
 */
package com.talveno.haoshuimian.MVP.view;

import com.talveno.haoshuimian.MVP.model.SleepReportModel;

public interface SleepReportView {

    void initChartViews();

    void setChartData(SleepReportModel data);

}
