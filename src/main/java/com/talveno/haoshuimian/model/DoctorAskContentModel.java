/*
 * Base type for the consultation content variants. It holds isopen, tipconent and pocket strings
 * with accessors. The Appoint, Clinic, Visit and ImgText subclasses add their own fields and pass
 * these three up through the three-argument constructor.
 */
package com.talveno.haoshuimian.model;

public class DoctorAskContentModel {


    /**
     * isopen is a string and is not parsed or checked here.
     */
    public String isopen;
    public String tipconent;

    public String pocket;


    /**
     * Leaves all three fields null. The subclasses' no-arg constructors rely on this constructor.
     */
    public DoctorAskContentModel() {
    }

    public DoctorAskContentModel(String isopen, String tipconent, String pocket) {
        this.isopen = isopen;
        this.tipconent = tipconent;
        this.pocket = pocket;
    }

    public String getIsopen() {
        return isopen;
    }

    public void setIsopen(String isopen) {
        this.isopen = isopen;
    }

    public String getTipconent() {
        return tipconent;
    }

    public void setTipconent(String tipconent) {
        this.tipconent = tipconent;
    }

    public String getPocket() {
        return pocket;
    }

    public void setPocket(String pocket) {
        this.pocket = pocket;
    }
}
