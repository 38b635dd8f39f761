/*
 * Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.HealthKitCommonApi (sports, subscriptions, user
 * info, data reports). The stand-in service holds no data: each call succeeds at once with an empty result.
 */
package com.huawei.hihealth;

import android.content.Context;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.HiSubscribeCallback;
import com.huawei.hihealth.listener.ResultCallback;
import com.huawei.hihealth.model.EventTypeInfo;
import com.huawei.hihealth.model.Notification;
import com.huawei.hihealth.model.SubscribeModel;
import com.huawei.hihealth.model.Subscriber;
import com.huawei.hihealthkit.data.store.HiRealTimeCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HealthKitCommonApi {
    private static final int SUCCESS = HiHealthError.SUCCESS;
    private static HealthKitCommonApi instance;

    private HealthKitCommonApi() {
    }

    public static synchronized HealthKitCommonApi a(Context context) {
        if (instance == null) {
            instance = new HealthKitCommonApi();
        }
        return instance;
    }

    private static String ok() {
        return HiHealthError.getErrorMessage(SUCCESS);
    }

    /** Releases the link; nothing is bound. */
    public void e() {
    }

    /**
     * The callback runs on the calling thread before this method returns, with the success code
     * and its message; the real kit's answers come back later from the health service.
     */
    public void a(StartSportParam param, ResultCallback callback) {
        callback.notifyResult(SUCCESS, ok());
    }

    /** Stop sport. */
    public void b(ResultCallback callback) {
        callback.notifyResult(SUCCESS, ok());
    }

    /** Subscribe: accepted, no failures. */
    public void a(SubscribeModel model, HiSubscribeCallback callback, Notification failTemplate) {
        // The failure template is ignored, and the model is always reported as accepted.
        callback.onResultHandler(Collections.singletonList(model), new ArrayList<Notification>());
    }

    /** Unsubscribe: accepted, no failures. */
    public void b(SubscribeModel model, HiSubscribeCallback callback, Notification failTemplate) {
        callback.onResultHandler(Collections.singletonList(model), new ArrayList<Notification>());
    }

    public void a(Subscriber subscriber, EventTypeInfo eventTypeInfo, ResultCallback callback) {
        callback.notifyResult(SUCCESS, ok());
    }

    public void b(Subscriber subscriber, EventTypeInfo eventTypeInfo, ResultCallback callback) {
        callback.notifyResult(SUCCESS, ok());
    }

    public void a(DataReportModel model, HiRealTimeCallback callback) {
        callback.a(SUCCESS, ok());
    }

    public void b(DataReportModel model, HiRealTimeCallback callback) {
        callback.a(SUCCESS, ok());
    }

    /** User info: none. */
    public void a(List<String> userInfos, ResultCallback callback) {
        callback.notifyResult(SUCCESS, new ArrayList<>());
    }

    /** User preferences: none. */
    public void b(List<String> userPreferences, ResultCallback callback) {
        callback.notifyResult(SUCCESS, new ArrayList<>());
    }

    public void a(HiUserPreferenceData preferenceData, boolean isOpen, ResultCallback callback) {
        callback.notifyResult(SUCCESS, ok());
    }
}
