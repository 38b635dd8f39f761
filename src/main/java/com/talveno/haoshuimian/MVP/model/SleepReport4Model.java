/*
 * Combines a list x of strings, a SleepReportChartsModel holding six MyChartModel lists, and a
 * SleepBreathModel named disorder.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class SleepReport4Model {
    public List<String> x;
    public SleepReportChartsModel charts;
    public SleepBreathModel disorder;

    public SleepReport4Model() {
    }

    public SleepReport4Model(List<String> x, SleepReportChartsModel charts, SleepBreathModel disorder) {
        this.x = x;
        this.charts = charts;
        this.disorder = disorder;
    }
}
