/*
 * Stand-in for the Huawei Health Kit: com.huawei.hms.hihealth.SettingController.
 * The Health app has not authorised this app. The authorisation page reads as granted only when the
 * test account of the account stand-in (system property hms.standin.account) is set.
 */
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.huawei.hms.support.account.AccountAuthManager;

public class SettingController {
    public static final String ACTION_AUTHORIZE = "hms.standin.action.HEALTH_AUTHORIZE";

    public Task<Boolean> getHealthAppAuthorization() {
        return Task.succeeded(false);
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent(ACTION_AUTHORIZE).putExtra("scopes", scopes);
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        String account = System.getProperty(AccountAuthManager.TEST_ACCOUNT_PROPERTY);
        return new HealthKitAuthResult(account != null && !account.isEmpty());
    }
}
