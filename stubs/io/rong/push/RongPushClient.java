/* Stand-in for RongCloud push: io.rong.push.RongPushClient (only its conversation type enum is used). */
package io.rong.push;

public class RongPushClient {
    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM
    }
}
