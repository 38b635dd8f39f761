/* Stand-in for the Huawei Health Kit: com.huawei.hms.hihealth.ConsentsController. */
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;

public class ConsentsController {
    /** Revoking an app's consent always succeeds: the stand-in keeps no consent. */
    public Task<Void> revoke(String appId) {
        return Task.succeeded(null);
    }
}
