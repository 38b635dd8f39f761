/*
 * Gives one shared instance whose init starts the Umeng common SDK for a phone device with logging
 * on, then marks permission granted in the Tencent SDK.
 */
package com.talveno.umengshare;

import android.content.Context;

import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;

public class umeng {
    private umeng() {
    }

    /**
     * The JVM initializes this holder once, on the first getInstance call.
     */
    private static final class UmengHolder {
        final static umeng umeng = new umeng();

    }

    public static umeng getInstance() {
        return UmengHolder.umeng;

    }
    //初始化友盟
    public void init(Context context) {
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(context,"YOUR_UMENG_APP_KEY"
                ,"doctor-Umeng", UMConfigure.DEVICE_TYPE_PHONE,"doctor-Umeng");

        Tencent.setIsPermissionGranted(true);
    }
}
