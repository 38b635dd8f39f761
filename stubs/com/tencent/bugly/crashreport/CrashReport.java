// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly:crashreport): only the members this app calls.
// Crash reports can't reach Bugly's service here, and the real SDK's crash handler ends the host JVM, so
// initCrashReport keeps the settings and installs nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
    }

    public static class UserStrategy {
        private String appChannel;
        private String appVersion;

        public UserStrategy(Context context) {
        }

        public UserStrategy setAppChannel(String appChannel) {
            this.appChannel = appChannel;
            return this;
        }

        public UserStrategy setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }
    }
}
