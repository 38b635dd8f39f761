/*
 * One bar of a chart: an x label, its value as a string, a second x label and a selection flag.
 */
package com.talveno.haoshuimian.model;

public class BarChartModel {
    public String x;
    public String data;
    public String x1;
    /**
     * Starts false in both constructors; the three-argument constructor does not set it.
     */
    public boolean isSelect = false;

    public BarChartModel() {
    }

    public BarChartModel(String x, String data, String x1) {
        this.x = x;
        this.data = data;
        this.x1 = x1;
    }
}
