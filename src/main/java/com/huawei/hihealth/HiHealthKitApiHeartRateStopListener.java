/*
 * Forwards the stop-reading events of a real-time stream to a HiRealTimeListener. Codes are
 * filtered through HiHealthError.filterResultCode. onChange sends the code with the value string,
 * and onResult sends the code alone after logging it.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;

class HiHealthKitApiHeartRateStopListener extends IRealTimeDataCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final HiRealTimeListener hiRealTimeListener;

    HiHealthKitApiHeartRateStopListener(HiHealthKitApi healthKitApi, HiRealTimeListener listener) {
        this.mHealthKitApi = healthKitApi;
        this.hiRealTimeListener = listener;
    }

    @Override
    public void onChange(int errorCode, String value) {
        this.hiRealTimeListener.dispatchChange(HiHealthError.filterResultCode(errorCode), value);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKit", "stopReadingHeartRateImpl onResultHandler:" + errorCode);
        this.hiRealTimeListener.dispatchResult(HiHealthError.filterResultCode(errorCode));
    }
}
