package com.talveno.haoshuimian.chat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.talveno.haoshuimian.model.StatusModel;

import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class NotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return true;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        RongPushClient.ConversationType conversationType = pushNotificationMessage.getConversationType();
        if (StatusModel.getInstance().isDead()) {
            Intent intent;
            switch (conversationType.toString()) {
                case "PRIVATE": // 会话类型为二人会话
                    return false; // 交给融云 SDK 处理
                case "SYSTEM": // 会话类型为系统会话
                    PackageManager packageManager = context.getPackageManager();
                    intent = packageManager.getLaunchIntentForPackage("com.talveno.haoshuimian");
                    intent.addCategory("android.intent.category.LAUNCHER");
                    intent.putExtra("pushStr", pushNotificationMessage.getPushData());
                    context.startActivity(intent);
                    return true; // 拦截融云 SDK 的消息处理
                default:
                    return true;
            }
        } else {
            if (conversationType.toString().equals("PRIVATE")) {
                return false;
            } else {
                return true;
            }
        }

    }
}
