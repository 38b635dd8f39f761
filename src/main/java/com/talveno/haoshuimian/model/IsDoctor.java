/*
 * Empty holder with only a no-argument constructor; it stores no data.
 */
package com.talveno.haoshuimian.model;

/**
 * 医生详情中的医生标记
 */
public class IsDoctor {

    public IsDoctor() {
    }
}
