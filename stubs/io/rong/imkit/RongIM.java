/*
 * Stand-in for RongCloud IMKit: io.rong.imkit.RongIM. It never reaches a network. A sent message is echoed
 * locally: the kit's interceptor may stop it, otherwise it joins the local history and the callback gets
 * onAttached then onSuccess on the main looper. Nothing is ever received.
 */
package io.rong.imkit;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** There is no server to register the app key with. */
    public static void init(Context context, String appKey) {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.getInstance().connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    /**
     * The isCacheUserInfo flag is ignored in this stub, unlike the real kit, where it decides
     * whether user info fetched from the provider is cached; here RongUserInfoManager caches every
     * non-null answer that has a user id.
     */
    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider);
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * pushContent and pushData are ignored in this stub, unlike the real kit, which uses them for
     * the push notification of the message. Here the callback's onError is never called, since
     * sending cannot fail.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        MessageInterceptor interceptor = IMCenter.getInstance().getMessageInterceptor();
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient client = RongIMClient.getInstance();
        message.setSenderUserId(client.getCurrentUserId());
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        RongIMClient.post(() -> {
            client.addLocalMessage(message);
            if (callback != null) {
                callback.onAttached(message);
            }
            message.setSentStatus(Message.SentStatus.SENT);
            if (callback != null) {
                callback.onSuccess(message);
            }
            MessageInterceptor sentInterceptor = IMCenter.getInstance().getMessageInterceptor();
            if (sentInterceptor != null) {
                sentInterceptor.interceptOnSentMessage(message);
            }
        });
    }
}
