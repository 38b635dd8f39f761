/*
 * Holds one chart point as a public symbol string and a public value string.
 */
package com.talveno.haoshuimian.model;

public class MyChartModel {
    public String symbol;
    public String value;

    public MyChartModel() {
    }

    public MyChartModel(String symbol, String value) {
        this.symbol = symbol;

        this.value = value;
    }
}
