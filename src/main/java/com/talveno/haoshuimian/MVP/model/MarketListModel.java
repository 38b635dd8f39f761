/*
 * Holds one page of store products: the DiscoverMarketBottomModel entries in productlists plus the
 * page value as a string, with nothing beyond plain assignment.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.DiscoverMarketBottomModel;

import java.util.List;

/**
 * Discribe:商店列表
 * Use:
 */

public class MarketListModel {
    public List<DiscoverMarketBottomModel> productlists;
    public String page;

    public MarketListModel(){

    }

    public MarketListModel(List<DiscoverMarketBottomModel> productlists, String page) {
        this.productlists = productlists;
        this.page = page;
    }
}
