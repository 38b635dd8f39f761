/*
 * Holds the doctor card shown on an evaluation report: picture, title, subtitle and doctor id.
 */
package com.talveno.haoshuimian.MVP.model;

public class EvaluateReportDocModel {
    public String pic;
    public String subtitle;
    public String title;
    public String doctorid;

    public EvaluateReportDocModel() {
    }

    public EvaluateReportDocModel(String pic, String subtitle, String title, String doctorid) {
        this.pic = pic;
        this.subtitle = subtitle;
        this.title = title;
        this.doctorid = doctorid;
    }
}
