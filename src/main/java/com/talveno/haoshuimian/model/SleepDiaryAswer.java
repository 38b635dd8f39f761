/*
 * Combines a filled-in sleep diary's integer score with its list of SleepAnswer entries. The score
 * defaults to 0 and the list to null.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 已填写的睡眠日记: num 为得分
 */
public class SleepDiaryAswer {
    private int num;
    private List<SleepAnswer> result;

    public SleepDiaryAswer() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<SleepAnswer> getResult() {
        return result;
    }

    public void setResult(List<SleepAnswer> result) {
        this.result = result;
    }
}
