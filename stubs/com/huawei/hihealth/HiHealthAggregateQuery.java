/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.HiHealthAggregateQuery. */
package com.huawei.hihealth;

public class HiHealthAggregateQuery {
    private final com.huawei.hihealthkit.HiHealthDataQuery query;

    public HiHealthAggregateQuery(com.huawei.hihealthkit.HiHealthDataQuery query) {
        this.query = query;
    }

    public com.huawei.hihealthkit.HiHealthDataQuery getQuery() {
        return query;
    }
}
