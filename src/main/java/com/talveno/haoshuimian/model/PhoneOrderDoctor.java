/*
 * Holds a doctor's display data as plain strings and implements neither Parcelable nor
 * Serializable, so unlike PhoneOrderInfo it cannot be written into a Parcel. The Javadoc sample
 * lists five keys, but the class also has doctorid, price, remarkname and remark, and all nine
 * stay null until set.
 */
package com.talveno.haoshuimian.model;

public class PhoneOrderDoctor{

    /**
     * doctorname :
     * name :
     * pic :
     * postitle :
     * hospital :
     */

    private String doctorname;
    private String name;
    private String pic;
    private String postitle;
    private String hospital;
    private String doctorid;
    /**
     * price is kept as text, so arithmetic on it needs parsing, and a null or non-numeric value
     * has to be handled wherever it is read.
     */
    private String price;
    private String remarkname;
    private String remark;

    public String getDoctorname() {
        return doctorname;
    }

    public void setDoctorname(String doctorname) {
        this.doctorname = doctorname;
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

    public String getDoctorid() {
        return doctorid;
    }

    public void setDoctorid(String doctorid) {
        this.doctorid = doctorid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemarkname() {
        return remarkname;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // All nine fields appear here; a field added to the class only shows up in this string if
        // it is also added here by hand.
        return "PhoneOrderDoctor{" +
                "doctorname='" + doctorname + '\'' +
                ", name='" + name + '\'' +
                ", pic='" + pic + '\'' +
                ", postitle='" + postitle + '\'' +
                ", hospital='" + hospital + '\'' +
                ", doctorid='" + doctorid + '\'' +
                ", price='" + price + '\'' +
                ", remarkname='" + remarkname + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
