/*
 * Extends DoctorAskContentModel by adding busid. Its four-argument constructor passes the first
 * three arguments to the parent and keeps busid itself.
 */
package com.talveno.haoshuimian.model;

/*
 * 面诊
 * */
public class DoctorAskClinicContentModel extends DoctorAskContentModel {
    public String busid;

    public DoctorAskClinicContentModel() {
    }

    public DoctorAskClinicContentModel(String isopen, String tipconent, String pocket, String busid) {
        super(isopen, tipconent, pocket);
        this.busid = busid;
    }

    public String getBusid() {
        return busid;
    }

    public void setBusid(String busid) {
        this.busid = busid;
    }
}
