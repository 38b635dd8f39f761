/*
 * Pairs one page of ActivityListModel entries with its page value, which is kept as a String.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class MainActivityListModel {
    public List<ActivityListModel> activelists;
    public String page;

    public MainActivityListModel(List<ActivityListModel> activelists, String page) {
        this.activelists = activelists;
        this.page = page;
    }

    public MainActivityListModel() {
    }
}
