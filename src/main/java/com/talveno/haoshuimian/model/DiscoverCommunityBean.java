/*
 * Holds a page of community recommendations: a list of DiscoverCommunityModel entries and maxid,
 * kept as a string.
 */
package com.talveno.haoshuimian.model;

import java.util.List;

public class DiscoverCommunityBean {//发现社区数据

    private String maxid;//最大的ID
    private List<DiscoverCommunityModel> trendlists; //社区的推荐列表

    public String getMaxid() {
        return maxid;
    }

    public void setMaxid(String maxid) {
        this.maxid = maxid;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show in this
     * object; it is null until set.
     */
    public List<DiscoverCommunityModel> getTrendlists() {
        return trendlists;
    }

    public void setTrendlists(List<DiscoverCommunityModel> trendlists) {
        this.trendlists = trendlists;
    }
}
