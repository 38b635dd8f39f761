/*
 * Holds the user's own doctor: id, key, name, picture, postitle, hospital, lineclinic and
 * appointdesc strings, plus one content model each for imgtext, appoint, visit and clinic. The
 * clinic model, price and date are declared after their accessors, which Java allows anywhere in
 * the class body. Most fields have both public access and a getter and setter pair.
 */
package com.talveno.haoshuimian.model;

public class DoctorAskMyDoctorModel {

    public String doctorid;
    public String doctorkey;
    public String name;
    public String pic;
    public String postitle;
    public String hospital;
    /**
     * Each model holds the shared isopen, tipconent and pocket fields from DoctorAskContentModel.
     * Each one is null until it is set.
     */
    public DoctorAskImgTextContentModel isimgtext;
    public DoctorAskAppointContentModel isappoint;
    public DoctorAskVisitContentModel isvisit;

    public DoctorAskClinicContentModel getIsclinic() {
        return isclinic;
    }

    public void setIsclinic(DoctorAskClinicContentModel isclinic) {
        this.isclinic = isclinic;
    }

    /**
     * The full constructor does not set isclinic, so it is filled only through setIsclinic or
     * direct field access.
     */
    public DoctorAskClinicContentModel isclinic;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * price and date are not set by either constructor.
     */
    public String price;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String date;
    public String lineclinic;


    /**
     * appointdesc has a getter but no setter. Assign the public field to set it.
     */
    public String appointdesc;

    public DoctorAskMyDoctorModel() {
    }

    /**
     * lineclinic comes between hospital and the content models in the parameter list. isclinic,
     * price, date and appointdesc stay null.
     */
    public DoctorAskMyDoctorModel(String doctorid, String doctorkey, String name, String pic, String postitle, String hospital, String lineclinic, DoctorAskImgTextContentModel isimgtext, DoctorAskAppointContentModel isappoint, DoctorAskVisitContentModel isvisit) {
        this.doctorid = doctorid;
        this.doctorkey = doctorkey;
        this.name = name;
        this.pic = pic;
        this.postitle = postitle;
        this.hospital = hospital;
        this.lineclinic = lineclinic;
        this.isimgtext = isimgtext;
        this.isappoint = isappoint;
        this.isvisit = isvisit;
    }

    public String getAppointdesc() {
        return appointdesc;
    }

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getDoctorkey() {
        return doctorkey;
    }

    public void setDoctorkey(String doctorkey) {
        this.doctorkey = doctorkey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPostitle() {
        return postitle;
    }

    public void setPostitle(String postitle) {
        this.postitle = postitle;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public DoctorAskImgTextContentModel getIsimgtext() {
        return isimgtext;
    }

    public void setIsimgtext(DoctorAskImgTextContentModel isimgtext) {
        this.isimgtext = isimgtext;
    }

    public DoctorAskAppointContentModel getIsappoint() {
        return isappoint;
    }

    public void setIsappoint(DoctorAskAppointContentModel isappoint) {
        this.isappoint = isappoint;
    }

    public DoctorAskVisitContentModel getIsvisit() {
        return isvisit;
    }

    public void setIsvisit(DoctorAskVisitContentModel isvisit) {
        this.isvisit = isvisit;
    }


}
