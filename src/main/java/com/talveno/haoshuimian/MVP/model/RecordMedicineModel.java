/*
 * Medicine record page data: isremind and leader strings plus the list of RecordMedicineItemModel
 * rows.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class RecordMedicineModel {
    public String     isremind;
    public String     leader;
    public List<RecordMedicineItemModel> list;

    public RecordMedicineModel() {

    }

    public RecordMedicineModel(String isremind, String leader, List<RecordMedicineItemModel> list) {
        this.isremind = isremind;
        this.leader = leader;
        this.list = list;
    }
}
