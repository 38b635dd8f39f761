/*
 * Holds the detail of one evaluation report: a title, a time and its list of section details.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class EvaluateReportInfoModel {
    public String title;
    public String time;
    public List<EvaluateReportInfoDetail> lists;

    public EvaluateReportInfoModel() {
    }

    public EvaluateReportInfoModel(String title, String time, List<EvaluateReportInfoDetail> lists) {
        this.title = title;
        this.time = time;
        this.lists = lists;
    }
}
