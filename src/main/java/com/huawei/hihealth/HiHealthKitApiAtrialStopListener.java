/*
 * Relays the replies to a stop-reading request to a ResultCallback through
 * HiHealthKitApi.invokeCallback. onChange forwards the raw code and value string. onResult
 * forwards the code with the message HiHealthError maps to it, and logs the code first.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.ResultCallback;

class HiHealthKitApiAtrialStopListener extends IRealTimeDataCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final ResultCallback resultCallback;

    HiHealthKitApiAtrialStopListener(HiHealthKitApi healthKitApi, ResultCallback callback) {
        this.mHealthKitApi = healthKitApi;
        this.resultCallback = callback;
    }

    @Override
    public void onChange(int errorCode, String value) {
        HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, value);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKit", "stopReadingAtrialImpl onResultHandler errCode = " + errorCode);
        HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, HiHealthError.getErrorMessage(errorCode));
    }
}
