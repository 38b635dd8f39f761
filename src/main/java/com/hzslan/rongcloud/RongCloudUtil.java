package com.hzslan.rongcloud;

import android.content.Context;
import android.os.Bundle;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 融云 IM 的封装: 初始化, 连接, 打开单聊会话
 */
public class RongCloudUtil {
    /**
     * 会话页 intent extra / Fragment 参数: 对方的 id
     */
    public static final String TARGET_ID_TYPE = "targetId";
    /**
     * 会话页 intent extra / Fragment 参数: 标题
     */
    public static final String TITLE_TYPE = "title";

    private static final RongCloudUtil instance = new RongCloudUtil();

    private RongCloudUtil() {
    }

    public static RongCloudUtil getInstance() {
        return instance;
    }

    public void init(Context context, String appKey) {
        RongIM.init(context, appKey);
    }

    public void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIM.connect(token, callback);
    }

    /**
     * 打开与 targetId 的单聊 (会话页由 App 通过 RouteUtils 注册)
     */
    public void startChat(Context context, String title, String targetId) {
        Bundle extras = new Bundle();
        extras.putString(TITLE_TYPE, title);
        extras.putString(TARGET_ID_TYPE, targetId);
        RouteUtils.routeToConversationActivity(context, Conversation.ConversationType.PRIVATE, targetId, extras);
    }
}
