/*
 * Gathers the three lists that fill the new discover page layout: banners, share entries and topic
 * entries. Each list holds a separate model type, and a null field simply means that section was
 * not set.
 */
package com.talveno.haoshuimian.MVP.model;

import com.talveno.haoshuimian.model.DiscoverBannerModel;
import com.talveno.haoshuimian.model.DiscoverCommunityModel;
import com.talveno.haoshuimian.model.DiscoverRecommendModel;

import java.util.List;

/**
 * describe：发现页的新布局数据类
 */
public class DiscoverNewModel {
    public List<DiscoverBannerModel> bannerlists;
    /**
     * The field is named sharelists, but it holds DiscoverRecommendModel entries.
     */
    public List<DiscoverRecommendModel> sharelists;
    public List<DiscoverCommunityModel> topiclists;

    public DiscoverNewModel() {
    }

    public DiscoverNewModel(List<DiscoverBannerModel> bannerlists, List<DiscoverRecommendModel> sharelists, List<DiscoverCommunityModel> topiclists) {
        this.bannerlists = bannerlists;
        this.sharelists = sharelists;
        this.topiclists = topiclists;
    }
}
