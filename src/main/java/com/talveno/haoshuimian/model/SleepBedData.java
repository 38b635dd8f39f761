/*
 * Holds one sleep record as ten SleepBedInfo entries plus a createtime string. The Javadoc sample
 * shows the minute entries as objects with a value and a refer text, such as a measured 80 against
 * a reference of >=82, while tobed, toup and the later entries appear there as bare values. Each
 * getter returns its field unchanged, so no comparison of value against refer happens in this
 * class.
 */
package com.talveno.haoshuimian.model;

public class SleepBedData {

    /**
     * deepminutes : {"value":80,"refer":">=82"}
     * lightminutes : {"value":363,"refer":"<=390"}
     * wakeminutes : {"value":70,"refer":"<=62"}
     * sleephideminutes : {"value":0,"refer":"<=5"}
     * tobed : 08:19:00
     * toup : 01:39:00
     * avghr : 63.0
     * avgrr : 50.0
     * truntimes : 3次
     * leavebedtimes : 30分钟
     */

    private SleepBedInfo deepminutes;
    private SleepBedInfo lightminutes;
    private SleepBedInfo wakeminutes;
    private SleepBedInfo sleephideminutes;
    /**
     * tobed and toup use the same SleepBedInfo type as the minute counts even though the sample
     * shows clock times such as 08:19:00, so code reading them cannot assume the same unit as
     * deepminutes.
     */
    private SleepBedInfo tobed;
    private SleepBedInfo toup;
    private SleepBedInfo avghr;
    private SleepBedInfo avgrr;
    private SleepBedInfo truntimes;
    private SleepBedInfo leavebedtimes;
    /**
     * createtime is the only plain String field and has no line in the Javadoc sample.
     */
    private String createtime;

    public SleepBedInfo getDeepminutes() {
        return deepminutes;
    }

    public void setDeepminutes(SleepBedInfo deepminutes) {
        this.deepminutes = deepminutes;
    }

    public SleepBedInfo getLightminutes() {
        return lightminutes;
    }

    public void setLightminutes(SleepBedInfo lightminutes) {
        this.lightminutes = lightminutes;
    }

    public SleepBedInfo getWakeminutes() {
        return wakeminutes;
    }

    public void setWakeminutes(SleepBedInfo wakeminutes) {
        this.wakeminutes = wakeminutes;
    }

    public SleepBedInfo getSleephideminutes() {
        return sleephideminutes;
    }

    public void setSleephideminutes(SleepBedInfo sleephideminutes) {
        this.sleephideminutes = sleephideminutes;
    }

    public SleepBedInfo getTobed() {
        return tobed;
    }

    public void setTobed(SleepBedInfo tobed) {
        this.tobed = tobed;
    }

    public SleepBedInfo getToup() {
        return toup;
    }

    public void setToup(SleepBedInfo toup) {
        this.toup = toup;
    }

    public SleepBedInfo getAvghr() {
        return avghr;
    }

    public void setAvghr(SleepBedInfo avghr) {
        this.avghr = avghr;
    }

    public SleepBedInfo getAvgrr() {
        return avgrr;
    }

    public void setAvgrr(SleepBedInfo avgrr) {
        this.avgrr = avgrr;
    }

    public SleepBedInfo getTruntimes() {
        return truntimes;
    }

    public void setTruntimes(SleepBedInfo truntimes) {
        this.truntimes = truntimes;
    }

    public SleepBedInfo getLeavebedtimes() {
        return leavebedtimes;
    }

    public void setLeavebedtimes(SleepBedInfo leavebedtimes) {
        this.leavebedtimes = leavebedtimes;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public String toString() {
        // Only createtime is quoted; each SleepBedInfo field prints through its own toString, or
        // as null when unset.
        return "SleepBedData{" +
                "deepminutes=" + deepminutes +
                ", lightminutes=" + lightminutes +
                ", wakeminutes=" + wakeminutes +
                ", sleephideminutes=" + sleephideminutes +
                ", tobed=" + tobed +
                ", toup=" + toup +
                ", avghr=" + avghr +
                ", avgrr=" + avgrr +
                ", truntimes=" + truntimes +
                ", leavebedtimes=" + leavebedtimes +
                ", createtime='" + createtime + '\'' +
                '}';
    }
}
