/*
 * Gathers everything shown for one phone appointment's status: the status and description, two
 * TextData lists, call date, length and price, symptom text, a pictures object, and the doctor's
 * name, picture, title, hospital, id and address. Every field is public and also has a getter and
 * setter, and both access paths reach the same value. The eighteen-argument constructor assigns
 * its parameters to the fields in declaration order, while the empty one leaves every field null.
 */
package com.talveno.haoshuimian.model;

import com.talveno.haoshuimian.MVP.medical.model.TextData;

import java.util.List;

public class PhoneAppointStateData {

    public String status;
    public String desc;
    public String revisitid;

    /**
     * first and second are stored by reference; the class neither copies nor null-checks them, so
     * either may be null.
     */
    public List<TextData> first;
    public List<TextData> second;

    /**
     * calldate, length and price are kept as text; nothing in this class parses or validates them.
     */
    public String calldate;
    public String length;
    public String price;
    public String symptom;
    public String otherdesc;

    /**
     * pics stays null after the empty constructor unless set, so readers must check it before use.
     */
    public PhoneAppointStatePics pics;

    public String doctorname;
    public String doctorpic;
    public String doctorpostitle;
    public String doctorhospital;
    public String doctorid;
    public String address;
    public String favour;

    public PhoneAppointStateData() {

    }

    /**
     * Eighteen parameters, nearly all String, are matched by position only. Swapping two neighbors
     * such as doctorpic and doctorpostitle compiles and stores each value in the other's field.
     */
    public PhoneAppointStateData(String status, String desc, String revisitid, List<TextData> first, List<TextData> second, String calldate,
                                 String length, String price, String symptom, String otherdesc,
                                 PhoneAppointStatePics pics, String doctorname, String doctorpic, String doctorpostitle,
                                 String doctorhospital, String doctorid, String address, String favour) {
        this.status = status;
        this.desc = desc;
        this.revisitid = revisitid;
        this.first = first;
        this.second = second;
        this.calldate = calldate;
        this.length = length;
        this.price = price;
        this.symptom = symptom;
        this.otherdesc = otherdesc;
        this.pics = pics;
        this.doctorname = doctorname;
        this.doctorpic = doctorpic;
        this.doctorpostitle = doctorpostitle;
        this.doctorhospital = doctorhospital;
        this.doctorid = doctorid;
        this.address = address;
        this.favour = favour;
    }

    /**
     * Each getter and setter reads or writes the same public field, so direct field access and
     * accessor calls always agree.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRevisitid() {
        return revisitid;
    }

    public void setRevisitid(String revisitid) {
        this.revisitid = revisitid;
    }

    /**
     * Returns the stored list itself, so edits made through the result change this object.
     */
    public List<TextData> getFirst() {
        return first;
    }

    public void setFirst(List<TextData> first) {
        this.first = first;
    }

    public List<TextData> getSecond() {
        return second;
    }

    public void setSecond(List<TextData> second) {
        this.second = second;
    }

    public String getCalldate() {
        return calldate;
    }

    public void setCalldate(String calldate) {
        this.calldate = calldate;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSymptom() {
        return symptom;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public String getOtherdesc() {
        return otherdesc;
    }

    public void setOtherdesc(String otherdesc) {
        this.otherdesc = otherdesc;
    }

    public PhoneAppointStatePics getPics() {
        return pics;
    }

    public void setPics(PhoneAppointStatePics pics) {
        this.pics = pics;
    }

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
    }

    public String getDoctorpic() {
        return doctorpic;
    }

    public void setDoctorpic(String doctorpic) {
        this.doctorpic = doctorpic;
    }

    public String getDoctorpostitle() {
        return doctorpostitle;
    }

    public void setDoctorpostitle(String doctorpostitle) {
        this.doctorpostitle = doctorpostitle;
    }

    public String getDoctorhospital() {
        return doctorhospital;
    }

    public void setDoctorhospital(String doctorhospital) {
        this.doctorhospital = doctorhospital;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFavour() {
        return favour;
    }

    public void setFavour(String favour) {
        this.favour = favour;
    }

}
