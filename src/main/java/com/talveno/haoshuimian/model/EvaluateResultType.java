/*
 * Mutable bean for one scored result dimension. Server values (id, title, max score, score, color,
 * severity) are kept as strings, and two booleans hold view state on the device.
 */
package com.talveno.haoshuimian.model;

/**
 * 测评结果的一个维度; start、selected 为本地动画及选中状态
 */
public class EvaluateResultType {
    private String evaid;
    private String title;
    /**
     * maxscore and score are text and must be parsed before use; for example, score "12" with
     * maxscore "20" gives a ratio of 0.6 after parsing.
     */
    private String maxscore;
    private String score;
    /**
     * color is kept as unparsed text; turning it into a display color is left to the caller.
     */
    private String color;
    private String severity;
    /**
     * start and selected begin as false on every new instance, so the animation and selection
     * state must be set explicitly after loading.
     */
    private boolean start;
    private boolean selected;

    public EvaluateResultType() {
    }

    public String getEvaid() {
        return evaid;
    }

    public void setEvaid(String evaid) {
        this.evaid = evaid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMaxscore() {
        return maxscore;
    }

    public void setMaxscore(String maxscore) {
        this.maxscore = maxscore;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
