/* Stand-in for RongCloud push: io.rong.push.notification.PushNotificationMessage. */
package io.rong.push.notification;

import io.rong.push.RongPushClient;

public class PushNotificationMessage {
    private final RongPushClient.ConversationType conversationType;
    private final String pushData;

    public PushNotificationMessage(RongPushClient.ConversationType conversationType, String pushData) {
        this.conversationType = conversationType;
        this.pushData = pushData;
    }

    public RongPushClient.ConversationType getConversationType() {
        return conversationType;
    }

    public String getPushData() {
        return pushData;
    }
}
