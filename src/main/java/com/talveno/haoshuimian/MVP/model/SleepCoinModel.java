/*
 * Holds five strings, total, monthin, monthout, number and active, which the constructor assigns
 * in declared order; nothing is parsed or validated.
 */
package com.talveno.haoshuimian.MVP.model;

public class SleepCoinModel {
    public String total;
    public String monthin;
    public String monthout;
    public String number;
    public String active;


    public SleepCoinModel() {
    }

    public SleepCoinModel(String total, String monthin, String monthout, String number, String active) {
        this.total = total;
        this.monthin = monthin;
        this.monthout = monthout;
        this.number = number;
        this.active = active;
    }
}
