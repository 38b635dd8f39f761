/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealthkit.HiHealthDataQueryOption. */
package com.huawei.hihealthkit;

public class HiHealthDataQueryOption {
    private final int limit;
    private final int offset;
    private final int order;

    public HiHealthDataQueryOption(int limit, int offset, int order) {
        this.limit = limit;
        this.offset = offset;
        this.order = order;
    }

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public int getOrder() {
        return order;
    }

    /** Options built here never ask for an aggregate. */
    public Integer getAggregateType() {
        return null;
    }

    /** Options built here never target one device. */
    public String getDeviceUuid() {
        return "";
    }
}
