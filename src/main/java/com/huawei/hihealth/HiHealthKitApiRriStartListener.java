/*
 * Forwards the start-reading events of an RRI stream to a HiRealTimeListener. Every code passes
 * through HiHealthError.filterResultCode. onChange also sends the value string, while onResult
 * logs the code and sends only that.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealthkit.data.store.HiRealTimeListener;

class HiHealthKitApiRriStartListener extends IRealTimeDataCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final HiRealTimeListener hiRealTimeListener;

    HiHealthKitApiRriStartListener(HiHealthKitApi healthKitApi, HiRealTimeListener listener) {
        this.mHealthKitApi = healthKitApi;
        this.hiRealTimeListener = listener;
    }

    @Override
    public void onChange(int errorCode, String value) {
        this.hiRealTimeListener.dispatchChange(HiHealthError.filterResultCode(errorCode), value);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKit", "startReadingRriImpl onResultHandler:" + errorCode);
        this.hiRealTimeListener.dispatchResult(HiHealthError.filterResultCode(errorCode));
    }
}
