/*
 * Stores one sleep diary answer as a key, its value and a default value, all strings. The
 * three-argument constructor sets them together, and nothing here falls back from val to
 * defaultvalue.
 */
package com.talveno.haoshuimian.model;

/**
 * 睡眠日记的一项回答
 */
public class SleepAnswer {
    private String key;
    private String val;
    private String defaultvalue;

    public SleepAnswer() {
    }

    public SleepAnswer(String key, String val, String defaultvalue) {
        this.key = key;
        this.val = val;
        this.defaultvalue = defaultvalue;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public String getDefaultvalue() {
        return defaultvalue;
    }

    public void setDefaultvalue(String defaultvalue) {
        this.defaultvalue = defaultvalue;
    }
}
