/* Stand-in for RongCloud IMLib: io.rong.imlib.model.MessageContent, base of every message body. */
package io.rong.imlib.model;

/**
 * Subclasses name their wire type with {@link io.rong.imlib.MessageTag}.
 */
public abstract class MessageContent {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
