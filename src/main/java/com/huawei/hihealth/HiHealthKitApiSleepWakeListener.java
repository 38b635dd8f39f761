/*
 * Turns a sleep/wake query result into a new list through HiHealthKitApi.fillSleepWakeList and
 * hands it to the ResultCallback with the raw error code. A null result list is reported through
 * invokeCallback with a null value instead.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.listener.ResultCallback;

import java.util.ArrayList;
import java.util.List;

class HiHealthKitApiSleepWakeListener extends IDataReadResultListener.Stub {
    final HiHealthKitApi mHealthKitApi;

    final ResultCallback resultCallback;

    HiHealthKitApiSleepWakeListener(HiHealthKitApi healthKitApi, ResultCallback callback) {
        this.mHealthKitApi = healthKitApi;
        this.resultCallback = callback;
    }

    @Override
    public void onResult(List list, int errorCode, int resultType) {
        Log.i("HiHealthKit", "enter KitAPI querySleepWakeTimeImpl onSuccess");
        try {
            if (list != null) {
                Log.i("HiHealthKit", "datas size =" + list.size() + ", error code = " + errorCode);
                // Each call builds a new list. The 10 is only its starting capacity.
                List sleepWakeList = new ArrayList(10);
                HiHealthKitApi.fillSleepWakeList(this.mHealthKitApi, list, sleepWakeList);
                this.resultCallback.notifyResult(errorCode, sleepWakeList);
                return;
            }
            Log.w("HiHealthKit", "dataList is null");
            HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, null);
        } catch (Exception e) {
            Log.w("HiHealthKit", "query sleep wake time exception");
        }
    }
}
