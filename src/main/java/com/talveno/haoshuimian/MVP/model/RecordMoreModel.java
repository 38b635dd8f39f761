/*
 * Groups one RecordMoreChanagearyModel with two lists of RecordModel entries, titleone and
 * titletwo. The constructor stores each argument by reference, so the caller and this object share
 * the same list objects.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class RecordMoreModel {
    public RecordMoreChanagearyModel chanageary;
    public List<RecordModel> titleone;
    public List<RecordModel> titletwo;

    public RecordMoreModel() {
    }

    public RecordMoreModel(RecordMoreChanagearyModel chanageary, List<RecordModel> titleone, List<RecordModel> titletwo) {
        this.chanageary = chanageary;
        this.titleone = titleone;
        this.titletwo = titletwo;
    }
}
