/*
 * One discovery banner held as public fields: thumbnail, id, banner type, title and share data.
 */
package com.talveno.haoshuimian.model;

import com.talveno.haoshuimian.MVP.model.DiscoverShareDataModel;

public class DiscoverBannerModel {
    public String thumb;
    public String bannerid;
    public String bannertype;
    public String title;
    public DiscoverShareDataModel sharedata;

    public DiscoverBannerModel() {
    }

    /**
     * Arguments follow field order, with the share data last; nothing checks any argument for
     * null.
     */
    public DiscoverBannerModel(String thumb, String bannerid, String bannertype, String title, DiscoverShareDataModel sharedata) {
        this.thumb = thumb;
        this.bannerid = bannerid;
        this.bannertype = bannertype;
        this.title = title;
        this.sharedata = sharedata;
    }
}
