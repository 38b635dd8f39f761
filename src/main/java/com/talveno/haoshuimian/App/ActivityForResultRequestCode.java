/*
 * Holds request codes for activities started for a result.
 */
package com.talveno.haoshuimian.App;

public class ActivityForResultRequestCode {

    /**
     * 更换手机号码界面，跳转请求 code
     */
    public static int ChangePhoneActivityRequestCode = 1;
}
