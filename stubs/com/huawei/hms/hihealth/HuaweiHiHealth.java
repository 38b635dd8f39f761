/* Stand-in for the Huawei Health Kit: com.huawei.hms.hihealth.HuaweiHiHealth. */
package com.huawei.hms.hihealth;

import android.content.Context;

public class HuaweiHiHealth {
    private HuaweiHiHealth() {
    }

    /**
     * The context is ignored here, unlike the real kit.
     */
    public static ConsentsController getConsentsController(Context context) {
        return new ConsentsController();
    }

    public static SettingController getSettingController(Context context) {
        return new SettingController();
    }
}
