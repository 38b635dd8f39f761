/*
 * Holds an hour string and a min string, with no parsing or range checks.
 */
package com.talveno.haoshuimian.MVP.model;

public class SleepModel {
    public String hour;
    public String min;

    public SleepModel() {
    }

    public SleepModel(String hour, String min) {
        this.hour = hour;
        this.min = min;
    }
}
