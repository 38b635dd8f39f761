/*
 * Pairs one page of SleepClassModel entries, held in videolists, with its page value kept as a
 * String.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.SleepClassModel;

import java.util.List;

public class MainSleepClassModel {

    public List<SleepClassModel> videolists;
    public String page;

    public MainSleepClassModel(List<SleepClassModel> videolists, String page) {
        this.videolists = videolists;
        this.page = page;
    }

    public MainSleepClassModel() {
    }
}
