/*
 * Relays the replies to a device-list request to a ResultCallback through
 * HiHealthKitApi.invokeCallback. onChange passes the raw code and value string through. onResult
 * passes the code with the message HiHealthError maps to it, because no value comes with the final
 * result.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.ResultCallback;

class HiHealthKitApiDeviceListListener extends IRealTimeDataCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final ResultCallback resultCallback;

    HiHealthKitApiDeviceListListener(HiHealthKitApi healthKitApi, ResultCallback callback) {
        this.mHealthKitApi = healthKitApi;
        this.resultCallback = callback;
    }

    @Override
    public void onChange(int errorCode, String value) {
        HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, value);
    }

    @Override
    public void onResult(int errorCode) {
        Log.i("HiHealthKit", "getDeviceListImpl onResultHandler");
        HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, HiHealthError.getErrorMessage(errorCode));
    }
}
