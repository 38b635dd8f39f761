/* Stand-in for the Huawei account kit: com.huawei.hms.support.account.request.AccountAuthParamsHelper. */
package com.huawei.hms.support.account.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the sign-in parameters. The stand-in keeps only the scope list; the other flags ask for parts of
 * the account that the stand-in never hands out.
 */
public class AccountAuthParamsHelper {
    private final List<Scope> scopes;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        scopes = new ArrayList<>(params.getRequestScopeList());
    }

    public AccountAuthParamsHelper setMobileNumber() {
        return this;
    }

    public AccountAuthParamsHelper setUid() {
        return this;
    }

    public AccountAuthParamsHelper setAuthorizationCode() {
        return this;
    }

    public AccountAuthParamsHelper setAccessToken() {
        return this;
    }

    public AccountAuthParamsHelper setProfile() {
        return this;
    }

    public AccountAuthParamsHelper setScopeList(List<Scope> scopeList) {
        scopes.addAll(scopeList);
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(scopes);
    }
}
