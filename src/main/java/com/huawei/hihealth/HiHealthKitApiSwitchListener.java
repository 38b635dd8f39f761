/*
 * Takes the reply to a switch query and passes the raw error code and message string to a
 * ResultCallback through HiHealthKitApi.invokeCallback, with no filtering of the code.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.listener.ResultCallback;

class HiHealthKitApiSwitchListener extends ICommonCallback.Stub {
    final HiHealthKitApi mHealthKitApi;

    final ResultCallback resultCallback;

    HiHealthKitApiSwitchListener(HiHealthKitApi healthKitApi, ResultCallback callback) {
        this.mHealthKitApi = healthKitApi;
        this.resultCallback = callback;
    }

    @Override
    public void onResult(int errorCode, String message) {
        Log.i("HiHealthKit", "getSwitchImpl onResultHandler errCode = " + errorCode);
        HiHealthKitApi.invokeCallback(this.mHealthKitApi, this.resultCallback, errorCode, message);
    }
}
