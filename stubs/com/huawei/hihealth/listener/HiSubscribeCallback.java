/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.listener.HiSubscribeCallback. */
package com.huawei.hihealth.listener;

import com.huawei.hihealth.model.Notification;

import java.util.List;

public interface HiSubscribeCallback {
    /**
     * successList holds what was (un)subscribed, failList one Notification per failure.
     */
    void onResultHandler(List<?> successList, List<Notification> failList);
}
