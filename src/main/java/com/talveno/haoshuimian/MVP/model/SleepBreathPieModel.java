/*
 * One slice entry with tag, title, color and percent, all kept as strings, so any parsing of color
 * or percent is left to callers.
 */
package com.talveno.haoshuimian.MVP.model;

public class SleepBreathPieModel {
    public String tag;
    public String title;
    public String color;
    public String percent;

    public SleepBreathPieModel() {
    }

    public SleepBreathPieModel(String tag, String title, String color, String percent) {
        this.tag = tag;
        this.title = title;
        this.color = color;
        this.percent = percent;
    }
}
