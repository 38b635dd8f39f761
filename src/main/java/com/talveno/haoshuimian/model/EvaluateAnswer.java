/*
 * Mutable bean for one answer option: an id, display content and two string lists. A public flag
 * records selection on the device.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 测评题目的选项; 时间题的 hours、minutes 为两列选项
 */
public class EvaluateAnswer {
    private String answer_id;
    private String content;
    /**
     * Both lists stay null unless set, so code that builds picker columns from them must check for
     * null before iterating.
     */
    private List<String> hours;
    private List<String> minutes;

    public EvaluateAnswer() {
    }

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getHours() {
        return hours;
    }

    public void setHours(List<String> hours) {
        this.hours = hours;
    }

    public List<String> getMinutes() {
        return minutes;
    }

    public void setMinutes(List<String> minutes) {
        this.minutes = minutes;
    }

    /**
     * 是否选中 (本地状态)
     */
    public boolean isSelect;
}
