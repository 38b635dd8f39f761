/*
 * Groups the data for a store front: a list of MarketBannerModel banners and three separate lists
 * of DiscoverMarketBottomModel products (smblists, goodlists, featurelists). The constructors only
 * assign references.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.DiscoverMarketBottomModel;
import com.talveno.haoshuimian.model.MarketBannerModel;

import java.util.List;

public class MarketModel {
    public List<MarketBannerModel>           banner;
    public List<DiscoverMarketBottomModel> smblists;
    public List<DiscoverMarketBottomModel> goodlists;
    public List<DiscoverMarketBottomModel> featurelists;

    /**
     * Arguments follow field order, and the three product lists share one type, so passing them
     * swapped still compiles.
     */
    public MarketModel(List<MarketBannerModel> banner, List<DiscoverMarketBottomModel> smblists, List<DiscoverMarketBottomModel> goodlists, List<DiscoverMarketBottomModel> featurelists) {
        this.banner = banner;
        this.smblists = smblists;
        this.goodlists = goodlists;
        this.featurelists = featurelists;
    }

    public MarketModel(){

    }
}
