/*
 * Holds a title, a description, a total string and a list of SleepBreathPieModel slices.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class SleepBreathDetailModel {
    public String title;
    public String desc;
    public String total;
    public List<SleepBreathPieModel> option;

    public SleepBreathDetailModel() {
    }

    /**
     * Arguments come in the order title, desc, option, total, so the list comes before the total
     * string and positional callers must follow it.
     */
    public SleepBreathDetailModel(String title, String desc, List<SleepBreathPieModel> option, String total) {
        this.title = title;
        this.desc = desc;
        this.total = total;
        this.option = option;
    }
}
