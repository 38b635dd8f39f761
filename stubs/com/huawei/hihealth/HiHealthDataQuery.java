/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.HiHealthDataQuery (the service-side query). */
package com.huawei.hihealth;

public class HiHealthDataQuery {
    private final int sampleType;
    private final long startTime;
    private final long endTime;
    private final HiHealthDataQueryOption option;

    public HiHealthDataQuery(int sampleType, long startTime, long endTime, HiHealthDataQueryOption option) {
        this.sampleType = sampleType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.option = option;
    }

    public HiHealthDataQuery(com.huawei.hihealthkit.HiHealthDataQuery query) {
        this(query.getSampleType(), query.getStartTime(), query.getEndTime(), toOption(query.getHiHealthDataQueryOption()));
    }

    private static HiHealthDataQueryOption toOption(com.huawei.hihealthkit.HiHealthDataQueryOption option) {
        return option == null ? null : new HiHealthDataQueryOption(option.getLimit(), option.getOffset(), option.getOrder());
    }

    public int getSampleType() {
        return sampleType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public HiHealthDataQueryOption getOption() {
        return option;
    }
}
