/*
 * Stand-in for the Huawei account kit: com.huawei.hms.support.account.AccountAuthManager.
 * It answers as a device with no Huawei ID signed in: silent sign-in fails and the sign-in result reads as
 * cancelled. When the JVM system property hms.standin.account is set (by tests), a fixed test account whose
 * authorization code is the property's value signs in instead, with every scope it was asked for.
 */
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

public class AccountAuthManager {
    public static final String TEST_ACCOUNT_PROPERTY = "hms.standin.account";
    public static final String ACTION_SIGN_IN = "hms.standin.action.SIGN_IN";
    public static final String EXTRA_SCOPES = "hms.standin.scopes";
    /** Status of a sign-in that found no signed-in account. */
    public static final int STATUS_NOT_SIGNED_IN = 1;
    /** Status of a sign-in page closed without an account. */
    public static final int STATUS_CANCELLED = 2;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(params);
    }

    /** Reads the sign-in page's answer. */
    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        String code = System.getProperty(TEST_ACCOUNT_PROPERTY);
        if (code == null || code.isEmpty()) {
            return Task.failed(new ApiException(STATUS_CANCELLED, "sign in cancelled"));
        }
        List<Scope> scopes = new ArrayList<>();
        ArrayList<String> uris = data == null ? null : data.getStringArrayListExtra(EXTRA_SCOPES);
        if (uris != null) {
            for (String uri : uris) {
                scopes.add(new Scope(uri));
            }
        }
        return Task.succeeded(new AuthAccount(code, scopes));
    }

    /** The test account, or null when no test account is set. */
    public static AuthAccount testAccount(AccountAuthParams params) {
        String code = System.getProperty(TEST_ACCOUNT_PROPERTY);
        if (code == null || code.isEmpty()) {
            return null;
        }
        return new AuthAccount(code, params.getRequestScopeList());
    }

    public static ApiException notSignedIn() {
        return new ApiException(STATUS_NOT_SIGNED_IN, "no Huawei ID signed in");
    }

    public static ArrayList<String> scopeUris(AccountAuthParams params) {
        ArrayList<String> uris = new ArrayList<>();
        for (Scope scope : params.getRequestScopeList()) {
            uris.add(scope.getScopeUri());
        }
        return uris;
    }
}
