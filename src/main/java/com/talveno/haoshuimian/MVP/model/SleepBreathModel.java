/*
 * Groups a subtitle with a list of SleepBreathDetailModel entries, which gives the nesting
 * SleepBreathModel, then detail, then pie slice.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class SleepBreathModel {
    public String subtitle;
    public List<SleepBreathDetailModel> lists;

    public SleepBreathModel() {
    }

    public SleepBreathModel(String subtitle, List<SleepBreathDetailModel> lists) {
        this.subtitle = subtitle;
        this.lists = lists;
    }
}
