/*
 * Holds tobed and toup strings plus four SleepModel hour-and-min pairs: sleephideminutes,
 * deepminutes, lightminutes and wakeminutes.
 */
package com.talveno.haoshuimian.MVP.model;

public class SleepStatisticsModel {
    public String tobed;
    public String toup;
    public SleepModel sleephideminutes;
    public SleepModel deepminutes;
    public SleepModel lightminutes;
    public SleepModel wakeminutes;


    public SleepStatisticsModel() {
    }

    /**
     * The four SleepModel arguments are stored by reference, so later edits to them show through
     * this object.
     */
    public SleepStatisticsModel(String tobed, String toup, SleepModel sleephideminutes, SleepModel deepminutes, SleepModel lightminutes, SleepModel wakeminutes) {
        this.tobed = tobed;
        this.toup = toup;
        this.sleephideminutes = sleephideminutes;
        this.deepminutes = deepminutes;
        this.lightminutes = lightminutes;
        this.wakeminutes = wakeminutes;
    }
}
