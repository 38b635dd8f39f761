/*
 * Pairs a measured value with its reference text. Both are strings, so judging a value against a
 * refer such as "<60" needs parsing by callers.
 */
package com.talveno.haoshuimian.model;

/**
 * 床垫睡眠指标: value 为数值, refer 为参考范围 (带比较符)
 */
public class SleepBedInfo {
    private String value;
    private String refer;

    public SleepBedInfo() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }
}
