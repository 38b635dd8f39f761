/*
 * Takes the reply to a stop request for real-time sport data and sends only the code, filtered
 * through HiHealthError.filterResultCode, to the HiSportDataCallback. The message string that
 * comes with it is logged nowhere and dropped.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealthkit.data.store.HiSportDataCallback;

class HiHealthKitApiStopSportDataListener extends ICommonCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final HiSportDataCallback callback;

    HiHealthKitApiStopSportDataListener(HiHealthKitApi healthKitApi, HiSportDataCallback hiSportDataCallback) {
        this.mHealthKitApi = healthKitApi;
        this.callback = hiSportDataCallback;
    }

    @Override
    public void onResult(int errorCode, String message) {
        Log.i("HiHealthKit", "stopRealTimeSportDataImpl errorCode = " + errorCode);
        this.callback.dispatchResult(HiHealthError.filterResultCode(errorCode));
    }
}
