/*
 * Extends DoctorAskContentModel by adding busid. The four-argument constructor passes the first
 * three arguments to the parent constructor and stores busid itself.
 */
package com.talveno.haoshuimian.model;

/*
预约
*/
public class DoctorAskAppointContentModel extends DoctorAskContentModel {

    public String busid;

    public DoctorAskAppointContentModel() {
    }

    public DoctorAskAppointContentModel(String isopen, String tipconent, String pocket, String busid) {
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
