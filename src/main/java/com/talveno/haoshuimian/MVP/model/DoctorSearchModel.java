/*
 * Holds doctor search results. hot and lists both hold DoctorInfoModel entries, and status signals
 * an empty result.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.DoctorInfoModel;

import java.util.List;

/**
 * describe： 搜索医生
 */
public class DoctorSearchModel {
    public String status; //搜索结果为空 10
    public List<DoctorInfoModel> hot;
    public List<DoctorInfoModel> lists;

    public DoctorSearchModel() {
    }

    public DoctorSearchModel(String status, List<DoctorInfoModel> hot, List<DoctorInfoModel> lists) {
        this.status = status;
        this.hot = hot;
        this.lists = lists;
    }
}
