/*
 * Takes the reply to a sample save and sends the ResultCallback the code, filtered through
 * HiHealthError.filterResultCode, together with the list that came back. The list is passed on as
 * received, including when it is null.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.ResultCallback;

import java.util.List;

class HiHealthKitApiSaveSampleListener extends IDataOperateListener.Stub {
    final HiHealthKitApi mHealthKitApi;

    final ResultCallback resultCallback;

    HiHealthKitApiSaveSampleListener(HiHealthKitApi healthKitApi, ResultCallback callback) {
        this.mHealthKitApi = healthKitApi;
        this.resultCallback = callback;
    }

    @Override
    public void onResult(int errorCode, List list) {
        Log.i("HiHealthKit", "enter saveSampleImpl result errorCode:" + errorCode);
        this.resultCallback.notifyResult(HiHealthError.filterResultCode(errorCode), list);
    }
}
