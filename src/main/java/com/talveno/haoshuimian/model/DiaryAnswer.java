/*
 * Holds one diary answer as an id plus an hour value and unit and a minute value and unit, all
 * strings, with getters, setters and a logging toString. Values are stored exactly as given, with
 * no conversion or checks. A value such as "7" and its unit text stay separate, and any time
 * arithmetic is the caller's job.
 */
package com.talveno.haoshuimian.model;

public class DiaryAnswer {
    private String id;
    private String hourValue;
    private String hourUnit;
    private String minValue;
    private String minUnit;

    public DiaryAnswer() {
    }

    /**
     * Argument order pairs each value with its unit: hour value, hour unit, minute value, minute
     * unit.
     */
    public DiaryAnswer(String id, String hourValue, String hourUnit, String minValue, String minUnit) {
        this.id = id;
        this.hourValue = hourValue;
        this.hourUnit = hourUnit;
        this.minValue = minValue;
        this.minUnit = minUnit;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHourValue() {
        return hourValue;
    }

    public void setHourValue(String hourValue) {
        this.hourValue = hourValue;
    }

    public String getHourUnit() {
        return hourUnit;
    }

    public void setHourUnit(String hourUnit) {
        this.hourUnit = hourUnit;
    }

    public String getMinValue() {
        return minValue;
    }

    public void setMinValue(String minValue) {
        this.minValue = minValue;
    }

    public String getMinUnit() {
        return minUnit;
    }

    public void setMinUnit(String minUnit) {
        this.minUnit = minUnit;
    }

    /**
     * Null fields print as 'null' inside quotes, so id='null' means unset while id='' means empty.
     */
    @Override
    public String toString() {
        return "DiaryAnswer{" +
                "id='" + id + '\'' +
                ", hourValue='" + hourValue + '\'' +
                ", hourUnit='" + hourUnit + '\'' +
                ", minValue='" + minValue + '\'' +
                ", minUnit='" + minUnit + '\'' +
                '}';
    }
}
