/*
 * Holds clinic-related values for a user. Each one, including the isclinic flag and clinicstatus,
 * is stored as a String, so callers compare text values, not numbers or booleans.
 */
package com.talveno.haoshuimian.MVP.model;

public class ClinicModel {
    public String isclinic;
    public String cliniclabel;
    public String clinicpocket;
    public String clinicfavour;
    public String clinicstatus;

    public ClinicModel() {
    }

    public ClinicModel(String isclinic, String cliniclabel, String clinicpocket, String clinicfavour, String clinicstatus) {
        this.isclinic = isclinic;
        this.cliniclabel = cliniclabel;
        this.clinicpocket = clinicpocket;
        this.clinicfavour = clinicfavour;
        this.clinicstatus = clinicstatus;
    }
}
