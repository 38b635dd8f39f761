/*
 * Holds the values for one result bar: a maximum, a current value, a label, a result description
 * and a colour string. The constructor and setters store values as given with no range check, so
 * currentProgress may exceed maxProgress and maxProgress may be 0. progressColor is kept as free
 * text, and nothing here checks its format.
 */
package com.talveno.haoshuimian.model;

public class EvaluateResultModel {
    /**
     * 最大数值
     */
    private float maxProgress;
    /**
     * 当前数值
     */
    private float currentProgress;
    /**
     * 标识
     */
    private String content;
    /**
     * 评价说明
     */
    private String evaluateResult;
    private String progressColor;

    /**
     * Arguments follow the field order; the no-argument constructor leaves both floats at 0 and
     * all strings null.
     */
    public EvaluateResultModel(float maxProgress, float currentProgress, String content, String evaluateResult, String progressColor) {
        this.maxProgress = maxProgress;
        this.currentProgress = currentProgress;
        this.content = content;
        this.evaluateResult = evaluateResult;
        this.progressColor = progressColor;
    }

    public EvaluateResultModel() {
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress;
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEvaluateResult() {
        return evaluateResult;
    }

    public void setEvaluateResult(String evaluateResult) {
        this.evaluateResult = evaluateResult;
    }

    public String getProgressColor() {
        return progressColor;
    }

    public void setProgressColor(String progressColor) {
        this.progressColor = progressColor;
    }

    @Override
    public String toString() {
        return "EvaluateResultModel{" +
                "maxProgress=" + maxProgress +
                ", currentProgress=" + currentProgress +
                ", content='" + content + '\'' +
                ", evaluateResult='" + evaluateResult + '\'' +
                ", progressColor='" + progressColor + '\'' +
                '}';
    }
}
