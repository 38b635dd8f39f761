/* Stand-in for the Huawei account kit: com.huawei.hms.support.account.service.AccountAuthService. */
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    private final AccountAuthParams params;

    public AccountAuthService(AccountAuthParams params) {
        this.params = params;
    }

    /** Succeeds only for the test account; otherwise fails as on a device with no Huawei ID signed in. */
    public Task<AuthAccount> silentSignIn() {
        AuthAccount account = AccountAuthManager.testAccount(params);
        if (account != null) {
            return Task.succeeded(account);
        }
        return Task.failed(AccountAuthManager.notSignedIn());
    }

    /** The sign-in page; no activity answers it, so it never returns an account. */
    public Intent getSignInIntent() {
        Intent intent = new Intent(AccountAuthManager.ACTION_SIGN_IN);
        intent.putExtra(AccountAuthManager.EXTRA_SCOPES, AccountAuthManager.scopeUris(params));
        return intent;
    }
}
