/*
 * Describes a doctor in a class list with an id, name, picture, playnum and goodnum counts as
 * text, hospital and postitle, all as public strings.
 */
package com.talveno.haoshuimian.model;

import java.io.Serializable;

public class SleepClassDoctorModel implements Serializable {
    public String doctorid;
    public String name;
    public String pic;
    public String playnum;
    public String goodnum;
    public String hospital;
    public String postitle;

    /**
     * The seven String parameters follow the field order; because they all share one type,
     * swapping two arguments compiles without warning.
     */
    public SleepClassDoctorModel(String doctorid, String name, String pic, String playnum,
                                 String goodnum, String hospital, String postitle) {
        this.doctorid = doctorid;
        this.name = name;
        this.pic = pic;
        this.playnum = playnum;
        this.goodnum = goodnum;
        this.hospital = hospital;
        this.postitle = postitle;
    }

    public SleepClassDoctorModel() {
    }
}
