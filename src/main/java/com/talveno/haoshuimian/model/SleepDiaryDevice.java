/*
 * Describes one device tied to a sleep diary by name, bind id, equipment id and device type, all
 * kept as Strings behind plain getters and setters.
 */
package com.talveno.haoshuimian.model;

public class SleepDiaryDevice {
    private String devicename;
    private String bindid;
    private String equipmentid;
    private String divicetype;

    public String getDevicename() {
        return devicename;
    }

    public void setDevicename(String devicename) {
        this.devicename = devicename;
    }

    public String getBindid() {
        return bindid;
    }

    public void setBindid(String bindid) {
        this.bindid = bindid;
    }

    public String getEquipmentid() {
        return equipmentid;
    }

    public void setEquipmentid(String equipmentid) {
        this.equipmentid = equipmentid;
    }

    public String getDivicetype() {
        return divicetype;
    }

    public void setDivicetype(String divicetype) {
        this.divicetype = divicetype;
    }

    /**
     * Quotes every field, so an unset field prints as 'null' and cannot be told apart from the
     * text "null" in logs.
     */
    @Override
    public String toString() {
        return "SleepDiaryDevice{" +
                "devicename='" + devicename + '\'' +
                ", bindid='" + bindid + '\'' +
                ", equipmentid='" + equipmentid + '\'' +
                ", divicetype='" + divicetype + '\'' +
                '}';
    }
}
