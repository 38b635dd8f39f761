/*
 * Holds six MyChartModel lists under single-letter field names.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.MyChartModel;

import java.util.List;

public class SleepReportChartsModel {
    // Field names match the keys of the server's JSON response
    public List<MyChartModel> d;
    public List<MyChartModel> c;
    public List<MyChartModel> b;
    public List<MyChartModel> h;
    public List<MyChartModel> e;
    public List<MyChartModel> a;

    public SleepReportChartsModel() {
    }

    /**
     * Parameters come in the order d, c, b, h, e, a, not alphabetically. SleepReportModel's
     * constructor uses the same d, c, b, h, e, a order after its xs argument.
     */
    public SleepReportChartsModel(List<MyChartModel> d, List<MyChartModel> c, List<MyChartModel> b, List<MyChartModel> h, List<MyChartModel> e, List<MyChartModel> a) {
        this.d = d;
        this.c = c;
        this.b = b;
        this.h = h;
        this.e = e;
        this.a = a;
    }
}
