/*
 * Holds a doctor's profile in private fields with getter and setter pairs: an id, a picture, a
 * name, a hospital, per_intro and postitle. It also holds a list of DoctorDate entries, each of
 * which reports which of its am, pm and wm periods is marked. No field is set by default, so every
 * field starts null.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class DocInfo {
    private String doctorid;
    private String pic;
    private String name;
    private String hospital;
    private String per_intro;
    /**
     * Each DoctorDate answers isAm, isPm and isWm by an exact match against "current".
     */
    private List<DoctorDate> section;
    private String postitle;

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getPer_intro() {
        return per_intro;
    }

    public void setPer_intro(String per_intro) {
        this.per_intro = per_intro;
    }

    public List<DoctorDate> getSection() {
        return section;
    }


    /**
     * Stores the given list by reference without copying it.
     */
    public void setSection(List<DoctorDate> section) {
        this.section = section;
    }

    public String getPostitle() {
        return postitle;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    @Override
    public String toString() {
        // Builds a debug string from the other fields, with postitle not included. section prints
        // through the list's own toString, which calls DoctorDate.toString for each element, for
        // example [DoctorDate{am='current', pm='null', wm='null'}].
        return "DocInfo{" +
                "doctorid='" + doctorid + '\'' + ", " +
                "pic='" + pic + '\'' +
                ", name='" + name + '\'' +
                ", hospital='" + hospital + '\'' +
                ", per_intro='" + per_intro + '\'' +
                ", section=" + section +
                '}';
    }
}
