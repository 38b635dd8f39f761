/*
 * Forwards the stop-reading events of an RRI stream to a HiRealTimeListener. Codes are filtered
 * through HiHealthError.filterResultCode. onChange sends the value string with the code, while
 * onResult logs the code and sends it alone.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;

class HiHealthKitApiRriStopListener extends IRealTimeDataCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final HiRealTimeListener hiRealTimeListener;

    HiHealthKitApiRriStopListener(HiHealthKitApi healthKitApi, HiRealTimeListener listener) {
        this.mHealthKitApi = healthKitApi;
        this.hiRealTimeListener = listener;
    }

    @Override
    public void onChange(int errorCode, String value) {
        this.hiRealTimeListener.dispatchChange(HiHealthError.filterResultCode(errorCode), value);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKit", "stopReadingRriImpl onResultHandler:" + errorCode);
        this.hiRealTimeListener.dispatchResult(HiHealthError.filterResultCode(errorCode));
    }
}
