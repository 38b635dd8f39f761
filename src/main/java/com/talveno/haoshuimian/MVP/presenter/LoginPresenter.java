/*
 * Contract for logging in with a phone number and password, and for requesting an SMS code.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.content.Context;

/**
 * Presenter 层定义操作接口
 * 接口规定的操作（方法）一般用于被 View 层调用
 */

public interface LoginPresenter {
    void login(Context context, String phone, String password);

    void getSmsCode(Context context, String phone);

}
