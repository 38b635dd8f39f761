/*
 * Pairs a basic profile and a medical history, each with its own status string; all four members
 * are plain getter/setter properties that start null.
 */
package com.talveno.haoshuimian.model;

public class MyBaseInfoModel {

    private String basicstatus;
    private MyBaseInfo basic;
    private String medstatus;
    private MyMedicalHistory med;

    public String getBasicstatus() {
        return basicstatus;
    }

    public void setBasicstatus(String basicstatus) {
        this.basicstatus = basicstatus;
    }

    public MyBaseInfo getBasic() {
        return basic;
    }

    public void setBasic(MyBaseInfo basic) {
        this.basic = basic;
    }

    public String getMedstatus() {
        return medstatus;
    }

    public void setMedstatus(String medstatus) {
        this.medstatus = medstatus;
    }

    public MyMedicalHistory getMed() {
        return med;
    }

    public void setMed(MyMedicalHistory med) {
        this.med = med;
    }

    /**
     * Nests basic and med through their own toString, so MyBaseInfo's full field list, id card
     * included, appears here; a null member prints as null.
     */
    @Override
    public String toString() {
        return "MyBaseInfoModel{" +
                "basicstatus='" + basicstatus + '\'' +
                ", basic=" + basic +
                ", medstatus='" + medstatus + '\'' +
                ", med=" + med +
                '}';
    }
}
