/*
 * Holds one item in the history list of evaluation reports. Each value, including the score, is
 * stored as a String.
 */
package com.talveno.haoshuimian.MVP.model;

/**
 * 评估报告的历史列表的item
 */
public class EvaluateReportListModel {
    public String eva_id; //量表的唯一id
    public String title; //量表的名称
    public String createtime;//量表的创建时间
    public String evatime;//量表的评估时间
    public String score;//量表的评估分数
    public String imageurl;//量表的图标

    public EvaluateReportListModel() {
    }

    public EvaluateReportListModel(String eva_id, String title, String createtime, String evatime, String score, String imageurl) {
        this.eva_id = eva_id;
        this.title = title;
        this.createtime = createtime;
        this.evatime = evatime;
        this.score = score;
        this.imageurl = imageurl;
    }
}
