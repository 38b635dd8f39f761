/*
 * Wraps a list response of SleepCoinDescModel items: two separately settable lists, reslut and
 * lists, plus a maxid String. Each is exposed through a getter and setter that pass the reference
 * straight through without checks.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class SleepCoinData {
    private List<SleepCoinDescModel> reslut;
    private List<SleepCoinDescModel> lists;
    private String maxid;
    public List<SleepCoinDescModel> getReslut() {
        return reslut;
    }

    public void setReslut(List<SleepCoinDescModel> reslut) {
        this.reslut = reslut;
    }

    public String getMaxid() {
        return maxid;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    public List<SleepCoinDescModel> getLists() {
        return lists;
    }

    public void setLists(List<SleepCoinDescModel> lists) {
        this.lists = lists;
    }


    /**
     * Renders the two lists through their own toString and quotes maxid; any unset field prints as
     * the word null.
     */
    @Override
    public String toString() {
        return "SleepCoinData{" +
                "reslut=" + reslut +
                ", lists=" + lists +
                ", maxid='" + maxid + '\'' +
                '}';
    }
}
