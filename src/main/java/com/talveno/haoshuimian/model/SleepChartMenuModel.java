/*
 * Describes one chart menu entry with an id, a title and two icon strings, all public. It is
 * Serializable, so it can be placed in an Intent extra or a Bundle.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class SleepChartMenuModel implements Serializable {
    public String eva_id;
    public String title;
    public String sicon;
    public String oicon;

    public SleepChartMenuModel(String eva_id, String title, String sicon, String oicon) {
        this.eva_id = eva_id;
        this.title = title;
        this.sicon = sicon;
        this.oicon = oicon;
    }

    public SleepChartMenuModel() {
    }
}
