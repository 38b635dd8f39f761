/* Stand-in for the Huawei account kit: com.huawei.hms.support.account.result.AuthAccount. */
package com.huawei.hms.support.account.result;

import com.huawei.hms.support.api.entity.auth.Scope;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AuthAccount {
    private final String authorizationCode;
    private final Set<Scope> requestedScopes;

    public AuthAccount(String authorizationCode, List<Scope> requestedScopes) {
        this.authorizationCode = authorizationCode;
        this.requestedScopes = new LinkedHashSet<>(requestedScopes);
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public Set<Scope> getRequestedScopes() {
        return requestedScopes;
    }
}
