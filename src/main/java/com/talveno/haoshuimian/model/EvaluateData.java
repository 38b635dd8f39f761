/*
 * Empty holder with only a no-argument constructor; it stores no data.
 */
package com.talveno.haoshuimian.model;

/**
 * 测评题目数据
 */
public class EvaluateData {

    public EvaluateData() {
    }
}
