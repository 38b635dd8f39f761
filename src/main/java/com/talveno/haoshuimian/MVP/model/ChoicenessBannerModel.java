/*
 * Holds one banner for the featured page: image, id, banner type, title and share data.
 */
package com.talveno.haoshuimian.MVP.model;

/**
 * describe： 精选的banner model
 */
public class ChoicenessBannerModel {
    public String thumb;
    public String bannerid;
    public String bannertype;
    public String title;
    /**
     * Uses the same Parcelable share model as ActivityListModel, so the banner's share payload can
     * be passed on by itself.
     */
    public DiscoverShareDataModel sharedata;

    public ChoicenessBannerModel() {
    }

    public ChoicenessBannerModel(String thumb, String bannerid, String bannertype, String title, DiscoverShareDataModel sharedata) {
        this.thumb = thumb;
        this.bannerid = bannerid;
        this.bannertype = bannertype;
        this.title = title;
        this.sharedata = sharedata;
    }
}
