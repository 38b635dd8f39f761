/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealthkit.HiHealthDataQuery (the app-side query). */
package com.huawei.hihealthkit;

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

    public int getSampleType() {
        return sampleType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public HiHealthDataQueryOption getHiHealthDataQueryOption() {
        return option;
    }
}
