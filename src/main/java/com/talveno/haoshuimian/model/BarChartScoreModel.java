/*
 * A score entry with icon, title and score strings. It implements Serializable, so it can pass
 * through Java serialization; its String fields are serializable too.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class BarChartScoreModel implements Serializable {
    public String icon;
    public String title;
    public String score;

    public BarChartScoreModel() {
    }

    public BarChartScoreModel(String icon, String title, String score) {
        this.icon = icon;
        this.title = title;
        this.score = score;
    }
}
