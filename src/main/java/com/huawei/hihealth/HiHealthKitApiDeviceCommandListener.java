/*
 * Relays the replies to a device command to a ResultCallback through
 * HiHealthKitApi.invokeCallback. onChange forwards the raw code and value string. onResult logs
 * the code, then forwards it with the message HiHealthError maps to it in place of a value.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.ResultCallback;

class HiHealthKitApiDeviceCommandListener extends IRealTimeDataCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final ResultCallback resultCallback;

    HiHealthKitApiDeviceCommandListener(HiHealthKitApi healthKitApi, ResultCallback callback) {
        this.mHealthKitApi = healthKitApi;
        this.resultCallback = callback;
    }

    @Override
    public void onChange(int errorCode, String value) {
        HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, value);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKit", "sendDeviceCommandImpl onResultHandler errCode = " + errorCode);
        HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, HiHealthError.getErrorMessage(errorCode));
    }
}
