/*
 * Holds a sleep scope value and a showMonitorTips flag as Strings, with plain getters and setters
 * and only the default constructor.
 */
package com.talveno.haoshuimian.model;

public class UserSleepScopeModel {
    private String scope;
    private String showMonitorTips;

    public String getShowMonitorTips() {
        return showMonitorTips;
    }

    public void setShowMonitorTips(String showMonitorTips) {
        this.showMonitorTips = showMonitorTips;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
