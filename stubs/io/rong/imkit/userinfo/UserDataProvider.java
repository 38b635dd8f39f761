/* Stand-in for RongCloud IMKit: io.rong.imkit.userinfo.UserDataProvider. */
package io.rong.imkit.userinfo;

import io.rong.imlib.model.UserInfo;

public class UserDataProvider {
    /** The app's source of user names and portraits. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
