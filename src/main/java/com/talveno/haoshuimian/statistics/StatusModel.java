/*
 * Answers whether the current user is logged in, for statistics code, through one shared instance.
 */
package com.talveno.haoshuimian.statistics;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.UserData;

/**
 * 统计用的登录状态
 */
public class StatusModel {
    /**
     * Created eagerly when the class loads; the private constructor keeps it the only instance.
     */
    private static final StatusModel instance = new StatusModel();

    private StatusModel() {
    }

    public static StatusModel getInstance() {
        return instance;
    }

    /**
     * 当前用户已登录 (islogin 为 "Y")
     */
    public boolean isLogin() {
        UserData userData = App.getUserData();
        // Reads the user data on every call, so the answer follows logins and logouts; missing
        // user data counts as logged out.
        return userData != null && "Y".equals(userData.getIslogin());
    }
}
