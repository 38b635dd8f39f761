/*
 * Plain holder for one doctor entry: four public string fields, filled either one by one after the
 * empty constructor or all at once by the full constructor.
 */
package com.talveno.haoshuimian.model;

public class MissionDoctorModel {
    public String doctorid;
    public String pic;
    public String name;
    public String hospital;

    public MissionDoctorModel() {
    }

    public MissionDoctorModel(String doctorid, String pic, String name, String hospital) {
        this.doctorid = doctorid;
        this.pic = pic;
        this.name = name;
        this.hospital = hospital;
    }
}
