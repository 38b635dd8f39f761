/*
 * Forwards the start-reading events of a real-time stream to a HiRealTimeListener. Each code
 * passes through HiHealthError.filterResultCode first. onChange sends the filtered code with the
 * value string, and onResult sends only the filtered code.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;

class HiHealthKitApiHeartRateStartListener extends IRealTimeDataCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final HiRealTimeListener hiRealTimeListener;

    HiHealthKitApiHeartRateStartListener(HiHealthKitApi healthKitApi, HiRealTimeListener listener) {
        this.mHealthKitApi = healthKitApi;
        this.hiRealTimeListener = listener;
    }

    @Override
    public void onChange(int errorCode, String value) {
        this.hiRealTimeListener.dispatchChange(HiHealthError.filterResultCode(errorCode), value);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKit", "startReadingHeartRateImpl onResultHandler:" + errorCode);
        this.hiRealTimeListener.dispatchResult(HiHealthError.filterResultCode(errorCode));
    }
}
