/*
 * Brings an evaluation report screen's data together: the history list, the next-stage info, the
 * current report detail and the doctor card.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class EvaluateReportModel {
    public List<EvaluateReportListModel> lists;
    public EvaluateReportNextStageModel nextstage;
    public EvaluateReportInfoModel evainfo;
    public EvaluateReportDocModel doctor;

    public EvaluateReportModel() {
    }

    public EvaluateReportModel(List<EvaluateReportListModel> lists, EvaluateReportNextStageModel nextstage, EvaluateReportInfoModel evainfo, EvaluateReportDocModel doctor) {
        this.lists = lists;
        this.nextstage = nextstage;
        this.evainfo = evainfo;
        this.doctor = doctor;
    }
}
