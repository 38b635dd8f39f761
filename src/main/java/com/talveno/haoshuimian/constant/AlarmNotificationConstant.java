/*
 * Lists the kinds of local reminder, each with a type string and a base notification id, and
 * builds per-reminder data URIs from them.
 */
package com.talveno.haoshuimian.constant;

import android.net.Uri;

/**
 * 本地提醒的种类: 通知类型 (AlarmNotificationReceiver 按它跳转) 和通知 id
 */
public enum AlarmNotificationConstant {
    /**
     * 服药提醒, 多个提醒时 id 依次加 1
     */
    MEDICINE_DIARY_MORNING("medicine_diary", 1000);

    /**
     * 本次进程是否已经设置过提醒
     */
    public static boolean isSet = false;

    private final String type;
    private final int notificationId;

    AlarmNotificationConstant(String type, int notificationId) {
        this.type = type;
        this.notificationId = notificationId;
    }

    public String getType() {
        return type;
    }

    public int getNotificationId() {
        return notificationId;
    }

    /**
     * 用来区分同一种提醒的不同 PendingIntent
     */
    public Uri getDataUri(String data) {
        return Uri.parse("alarm://" + type + "/" + notificationId + "/" + (data == null ? "" : Uri.encode(data)));
    }
}
