/* Stand-in for the Tencent QQ open SDK: com.tencent.tauth.Tencent. */
package com.tencent.tauth;

public class Tencent {
    private static boolean permissionGranted;

    private Tencent() {
    }

    /** Records whether the user agreed to the SDK's privacy terms; nothing else reads it here. */
    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    public static boolean isPermissionGranted() {
        return permissionGranted;
    }
}
