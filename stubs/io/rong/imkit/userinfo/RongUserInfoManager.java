/*
 * Stand-in for RongCloud IMKit: io.rong.imkit.userinfo.RongUserInfoManager. A user not yet cached is asked
 * of the app's provider on a background thread and null is returned meanwhile, as the real kit does.
 */
package io.rong.imkit.userinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.model.UserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private volatile UserDataProvider.UserInfoProvider provider;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserDataProvider.UserInfoProvider provider) {
        this.provider = provider;
    }

    public UserInfo getUserInfo(String userId) {
        if (userId == null) {
            return null;
        }
        UserInfo cached = cache.get(userId);
        UserDataProvider.UserInfoProvider source = provider;
        if (cached == null && source != null) {
            Thread thread = new Thread(() -> refreshUserInfoCache(source.getUserInfo(userId)), "rong-userinfo");
            thread.setDaemon(true);
            thread.start();
        }
        return cached;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null) {
            cache.put(userInfo.getUserId(), userInfo);
        }
    }
}
