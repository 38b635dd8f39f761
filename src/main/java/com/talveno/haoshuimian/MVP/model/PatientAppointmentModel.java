/*
 * Data for the patient appointment screen: mobile, unique and show strings and a list of banner
 * strings.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class PatientAppointmentModel {
    public String       mobile;
    public String       unique;
    public String       show;
    public List<String> banner;

    public PatientAppointmentModel() {
    }

    /**
     * The argument order puts banner before show, unlike the field order.
     */
    public PatientAppointmentModel(String mobile, String unique, List<String> banner, String show) {
        this.mobile = mobile;
        this.unique = unique;
        this.show = show;
        this.banner = banner;
    }
}
