/*
 * Forwards a real-time sport data stream to a HiSportDataCallback. onDataChanged logs the sport
 * state and bundle, then passes both on unchanged. onResult passes the status code, filtered
 * through HiHealthError.filterResultCode.
 */
package com.huawei.hihealth;

import android.os.Bundle;
import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealthkit.data.store.HiSportDataCallback;

class HiHealthKitApiSportDataListener extends ISportDataCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final HiSportDataCallback callback;

    HiHealthKitApiSportDataListener(HiHealthKitApi healthKitApi, HiSportDataCallback hiSportDataCallback) {
        this.mHealthKitApi = healthKitApi;
        this.callback = hiSportDataCallback;
    }

    @Override
    public void onDataChanged(int sportState, Bundle bundle) {
        Log.i("HiHealthKit", "startRealTimeSportDataImpl onDataChanged sportState = " + sportState);
        Log.i("HiHealthKit", "startRealTimeSportDataImpl onDataChanged bundle = " + bundle);
        // The bundle is handed over as received, with no null check or copy made here.
        this.callback.dispatchDataChanged(sportState, bundle);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKit", "startRealTimeSportDataImpl onResultHandler errCode = " + errorCode);
        this.callback.dispatchResult(HiHealthError.filterResultCode(errorCode));
    }
}
