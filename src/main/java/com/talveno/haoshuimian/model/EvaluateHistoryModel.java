/*
 * Mutable bean for one history entry: a list of ids plus evaluation time, image address, title,
 * creation time and score, all as strings. No format is enforced on the times or the score.
 */
package com.talveno.haoshuimian.model;

import java.util.ArrayList;

/**
 * 测评历史记录
 */
public class EvaluateHistoryModel {
    /**
     * Unlike the single eva_id in EvaluateDataModel and EvaluateResult, this is a list, so one
     * history entry can refer to several evaluations.
     */
    private ArrayList<String> eva_id;
    /**
     * evatime and createtime are separate free-text strings; nothing here relates or parses them.
     */
    private String evatime;
    private String imageurl;
    private String title;
    private String createtime;
    private String score;

    public EvaluateHistoryModel() {
    }

    public ArrayList<String> getEva_id() {
        return eva_id;
    }

    public void setEva_id(ArrayList<String> eva_id) {
        this.eva_id = eva_id;
    }

    public String getEvatime() {
        return evatime;
    }

    public void setEvatime(String evatime) {
        this.evatime = evatime;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
