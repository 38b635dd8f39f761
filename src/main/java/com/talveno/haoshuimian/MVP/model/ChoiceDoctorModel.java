/*
 * Holds one doctor entry for a selection list: id, picture, name, hospital and a hot value, all as
 * Strings.
 */
package com.talveno.haoshuimian.MVP.model;

public class ChoiceDoctorModel {
    public String doctorid;
    public String headpic;
    public String name;
    public String hospital;
    public String hot;

    public ChoiceDoctorModel() {
    }

    public ChoiceDoctorModel(String doctorid, String headpic, String name, String hospital, String hot) {
        this.doctorid = doctorid;
        this.headpic = headpic;
        this.name = name;
        this.hospital = hospital;
        this.hot = hot;
    }
}
