/*
 * Bundles a list of leader strings, a hasadv flag kept as a string and an AdvertModel. The
 * three-argument constructor sets all of them at once.
 */
package com.talveno.haoshuimian.model;

import java.util.ArrayList;

public class LoadAdvertModel {

    public ArrayList<String> leader;
    public String hasadv;
    public AdvertModel advert;

    public LoadAdvertModel() {
    }

    public LoadAdvertModel(ArrayList<String> leader, String hasadv, AdvertModel advert) {
        this.leader = leader;
        this.hasadv = hasadv;
        this.advert = advert;
    }
}
