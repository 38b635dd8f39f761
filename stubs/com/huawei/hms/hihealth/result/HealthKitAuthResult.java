/* Stand-in for the Huawei Health Kit: com.huawei.hms.hihealth.result.HealthKitAuthResult. */
package com.huawei.hms.hihealth.result;

public class HealthKitAuthResult {
    private final boolean success;

    public HealthKitAuthResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
