/*
 * Mutable bean holding questionnaire answers keyed by the fields t1 to t6, plus t21 and t4extra.
 * Each answer is a string except t4extra, which is a list. Nothing here links related answers or
 * checks them.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

/**
 * 病史问卷的回答
 */
public class MyMedicalHistory {
    private String t1;
    private String t2;
    private String t21;
    private String t3;
    private String t4;
    /**
     * t4extra is the only list-valued answer and is null until set, so callers must handle null
     * separately from an empty list.
     */
    private List<String> t4extra;
    private String t5;
    private String t6;

    public MyMedicalHistory() {
    }

    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public String getT21() {
        return t21;
    }

    public void setT21(String t21) {
        this.t21 = t21;
    }

    public String getT3() {
        return t3;
    }

    public void setT3(String t3) {
        this.t3 = t3;
    }

    public String getT4() {
        return t4;
    }

    public void setT4(String t4) {
        this.t4 = t4;
    }

    public List<String> getT4extra() {
        return t4extra;
    }

    public void setT4extra(List<String> t4extra) {
        this.t4extra = t4extra;
    }

    public String getT5() {
        return t5;
    }

    public void setT5(String t5) {
        this.t5 = t5;
    }

    public String getT6() {
        return t6;
    }

    public void setT6(String t6) {
        this.t6 = t6;
    }
}
