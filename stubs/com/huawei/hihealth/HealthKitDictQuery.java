/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.HealthKitDictQuery. */
package com.huawei.hihealth;

public class HealthKitDictQuery {
    private final String sampleType;

    public HealthKitDictQuery(String sampleType) {
        this.sampleType = sampleType;
    }

    public String getSampleType() {
        return sampleType;
    }
}
