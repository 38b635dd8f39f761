/*
 * Pairs one date String with the list of SleepAnswer entries recorded for it. The constructor
 * stores both references as given, and the no-arg form leaves them null.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 睡眠日记result
 */
public class SleepDiaryResult {

    private String date;
    private List<SleepAnswer> data;

    public SleepDiaryResult(String date, List<SleepAnswer> data) {
        this.date = date;
        this.data = data;
    }

    public SleepDiaryResult() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the held list itself, so callers that change it change this result.
     */
    public List<SleepAnswer> getData() {
        return data;
    }

    public void setData(List<SleepAnswer> data) {
        this.data = data;
    }

    /**
     * Quotes the date and renders the answers through each element's own toString.
     */
    @Override
    public String toString() {
        return "SleepDiaryResult{" +
                "date='" + date + '\'' +
                ", data=" + data +
                '}';
    }
}
