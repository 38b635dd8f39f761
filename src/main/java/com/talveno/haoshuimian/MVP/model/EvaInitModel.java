/*
 * Holds the start-up state for the questionnaires: extra and finish flags and the questionnaire
 * ids, all as Strings.
 */
package com.talveno.haoshuimian.MVP.model;

/**
 * describe：量表初始化数据model
 */
public class EvaInitModel {
    public String isextra;
    public String isfinish;
    public String evaids;

    public EvaInitModel() {
    }

    public EvaInitModel(String isextra, String isfinish, String evaids) {
        this.isextra = isextra;
        this.isfinish = isfinish;
        this.evaids = evaids;
    }
}
