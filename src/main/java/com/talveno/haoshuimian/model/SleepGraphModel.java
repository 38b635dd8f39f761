/*
 * Carries a sleep trend chart: a title, a text and four string lists for the data and axes.
 * Nothing here checks that data, x, x1 and y have matching lengths, so a chart built from them
 * must guard against uneven lists.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 睡眠趋势图数据
 */
public class SleepGraphModel {
    private String title;
    private String content;
    /**
     * The values are strings, so plotting them needs parsing, and a null or non-numeric entry must
     * be handled.
     */
    private List<String> data;
    private List<String> x;
    private List<String> x1;
    private List<String> y;

    public SleepGraphModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public List<String> getX() {
        return x;
    }

    public void setX(List<String> x) {
        this.x = x;
    }

    public List<String> getX1() {
        return x1;
    }

    public void setX1(List<String> x1) {
        this.x1 = x1;
    }

    public List<String> getY() {
        return y;
    }

    public void setY(List<String> y) {
        this.y = y;
    }
}
