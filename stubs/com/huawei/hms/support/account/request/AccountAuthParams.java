/* Stand-in for the Huawei account kit: com.huawei.hms.support.account.request.AccountAuthParams. */
package com.huawei.hms.support.account.request;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(new ArrayList<Scope>());

    private final List<Scope> scopes;

    AccountAuthParams(List<Scope> scopes) {
        this.scopes = Collections.unmodifiableList(new ArrayList<>(scopes));
    }

    /** The scopes the sign-in asks for. */
    public List<Scope> getRequestScopeList() {
        return scopes;
    }
}
