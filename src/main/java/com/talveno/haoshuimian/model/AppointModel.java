/*
 * Holds five appointment-related string values with getters and setters and no other logic. Each
 * field is null until its setter runs.
 */
package com.talveno.haoshuimian.model;

public class AppointModel {

    /**
     * There is no explicit constructor, so values arrive only through the setters.
     */
    private String isappoint;
    private String appointlabel;
    private String appointpocket;
    private String appointfavour;
    private String appointstatus;

    public String getIsappoint() {
        return isappoint;
    }

    public void setIsappoint(String isappoint) {
        this.isappoint = isappoint;
    }

    public String getAppointlabel() {
        return appointlabel;
    }

    public void setAppointlabel(String appointlabel) {
        this.appointlabel = appointlabel;
    }

    public String getAppointpocket() {
        return appointpocket;
    }

    public void setAppointpocket(String appointpocket) {
        this.appointpocket = appointpocket;
    }

    public String getAppointfavour() {
        return appointfavour;
    }

    public void setAppointfavour(String appointfavour) {
        this.appointfavour = appointfavour;
    }

    public String getAppointstatus() {
        return appointstatus;
    }

    public void setAppointstatus(String appointstatus) {
        this.appointstatus = appointstatus;
    }

    /**
     * Meant for logging. Concatenation turns a null field into the text null, giving
     * isappoint='null', while an empty string shows as isappoint=''. This keeps unset and empty
     * values apart in logs.
     */
    @Override
    public String toString() {
        return "AppointModel{" +
                "isappoint='" + isappoint + '\'' +
                ", appointlabel='" + appointlabel + '\'' +
                ", appointpocket='" + appointpocket + '\'' +
                ", appointfavour='" + appointfavour + '\'' +
                ", appointstatus='" + appointstatus + '\'' +
                '}';
    }
}
