/*
 * Carries evaluation ids, a time, an isneed value and an evaids string in public mutable fields
 * with no accessors. The no-argument constructor leaves all four fields null.
 */
package com.talveno.haoshuimian.model;

import java.util.ArrayList;

public class EvaluateBackData {
    public EvaluateBackData() {
    }

    public EvaluateBackData(ArrayList<String> eva_id, String evatime, String isneed, String evaids) {
        this.eva_id = eva_id;
        this.evatime = evatime;
        this.isneed = isneed;
        this.evaids = evaids;
    }

    public ArrayList<String> eva_id;
    public String evatime;
    public String isneed;
    public String evaids;
}
