/*
 * Relays the replies to a start-reading request to a ResultCallback through
 * HiHealthKitApi.invokeCallback. onChange passes the raw error code and value string through
 * unchanged. onResult passes the code with the error message that HiHealthError maps to it, so the
 * final status reaches the caller as text.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.ResultCallback;

class HiHealthKitApiAtrialStartListener extends IRealTimeDataCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final ResultCallback resultCallback;

    HiHealthKitApiAtrialStartListener(HiHealthKitApi healthKitApi, ResultCallback callback) {
        this.mHealthKitApi = healthKitApi;
        this.resultCallback = callback;
    }

    @Override
    public void onChange(int errorCode, String value) {
        HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, value);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKit", "startReadingAtrialImpl onResultHandler errCode = " + errorCode);
        // The error message looked up for the code takes the place of a value, since onResult
        // carries only a code.
        HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, HiHealthError.getErrorMessage(errorCode));
    }
}
