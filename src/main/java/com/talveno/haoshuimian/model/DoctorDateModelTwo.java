/*
 * Mutable bean for one schedule cell, holding display text, its size and color as ints, and a
 * booking flag. It only stores values and does no drawing itself.
 */
package com.talveno.haoshuimian.model;

/**
 * 医生出诊表的一格: 文字及样式, current 为该时段可预约
 */
public class DoctorDateModelTwo {
    private String text;
    /**
     * textSize and textColor start at 0 and current at false until their setters run, so a cell
     * that is never set up has zero values.
     */
    private int textSize;
    private int textColor;
    private boolean current;

    public DoctorDateModelTwo() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
