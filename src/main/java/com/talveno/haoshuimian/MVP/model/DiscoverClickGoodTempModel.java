/*
 * Pairs one community item with a String. Callers can carry both values together through a single
 * object.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.DiscoverCommunityModel;

/**
 * describe：临时的点赞model
 */
public class DiscoverClickGoodTempModel {
    public DiscoverCommunityModel communityModel;
    public String str;

    public DiscoverClickGoodTempModel() {
    }

    public DiscoverClickGoodTempModel(DiscoverCommunityModel communityModel, String str) {
        this.communityModel = communityModel;
        this.str = str;
    }
}
