/*
 * Holds a preview of one topic for the featured page. The reply count is kept as a String and may
 * hold several picture entries.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class ChoicenessSleepsayModel {
    public String trendid; //话题id
    public String title; //标题
    public String answer; //回复
    public String num; //回复数量
    public List<String> pics; //图片列表

    public ChoicenessSleepsayModel() {
    }

    public ChoicenessSleepsayModel(String trendid, String title, String answer, String num, List<String> pics) {
        this.trendid = trendid;
        this.title = title;
        this.answer = answer;
        this.num = num;
        this.pics = pics;
    }
}
