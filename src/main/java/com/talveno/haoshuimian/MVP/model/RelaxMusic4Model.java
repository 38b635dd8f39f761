/*
 * Bundles a list of NewMusic4Model entries with one ShareModel and a popup string. The full
 * constructor assigns each argument directly, with no copying or checks.
 */
package com.talveno.haoshuimian.MVP.model;

import java.util.List;

public class RelaxMusic4Model {
    public List<NewMusic4Model> musicdata;
    public ShareModel sharedata;
    public String popup;

    public RelaxMusic4Model() {
    }

    public RelaxMusic4Model(List<NewMusic4Model> musicdata, ShareModel sharedata, String popup) {
        this.musicdata = musicdata;
        this.sharedata = sharedata;
        this.popup = popup;
    }
}
