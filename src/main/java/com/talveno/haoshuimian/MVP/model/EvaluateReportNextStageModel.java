/*
 * Holds the next-stage values of an evaluation report, ids and days, as Strings.
 */
package com.talveno.haoshuimian.MVP.model;

public class EvaluateReportNextStageModel {
    public String ids;
    public String days;

    public EvaluateReportNextStageModel() {
    }

    public EvaluateReportNextStageModel(String ids, String days) {
        this.ids = ids;
        this.days = days;
    }
}
