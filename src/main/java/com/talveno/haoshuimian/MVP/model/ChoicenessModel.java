/*
 * Collects every section of the featured page into one object: banners, a sleep-talk preview,
 * matches, doctors and products.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.DiscoverMarketJpModel;

import java.util.List;

public class ChoicenessModel {
    public List<ChoicenessBannerModel> bannerlists;
    public ChoicenessSleepsayModel sleepsay;
    /**
     * Unlike the other sections, matchlists is a single ChoiceMatchListModel, which pairs a type
     * with its own list, not a List.
     */
    public ChoiceMatchListModel matchlists;
    public List<ChoiceDoctorModel> doctorlists;
    public List<DiscoverMarketJpModel> productlists;

    public ChoicenessModel() {
    }

    public ChoicenessModel(List<ChoicenessBannerModel> bannerlists, ChoicenessSleepsayModel sleepsay,
                           ChoiceMatchListModel matchlists, List<ChoiceDoctorModel> doctorlists, List<DiscoverMarketJpModel> productlists) {
        this.bannerlists = bannerlists;
        this.sleepsay = sleepsay;
        this.matchlists = matchlists;
        this.doctorlists = doctorlists;
        this.productlists = productlists;
    }
}
