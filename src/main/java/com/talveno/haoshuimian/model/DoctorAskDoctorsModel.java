/*
 * Holds a page of DoctorInfoModel results together with a maxid string.
 */
package com.talveno.haoshuimian.model;

import java.util.ArrayList;
import java.util.List;

public class DoctorAskDoctorsModel {

    public List<DoctorInfoModel> result;
    public String maxid;

    public DoctorAskDoctorsModel() {
        // Starts result as an empty ArrayList. The two-argument constructor stores whatever list
        // it is given, including null.
        result = new ArrayList<>();
    }

    public DoctorAskDoctorsModel(List<DoctorInfoModel> result, String maxid) {
        this.result = result;
        this.maxid = maxid;
    }


}
