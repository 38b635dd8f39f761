/*
 * Handles the reply to a sample delete. It stores the raw code and the returned list in slot 0 of
 * the one-element arrays it was given. It then notifies the ResultCallback through
 * HiHealthKitExtendApi.invokeCallback, using the filtered code.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.ResultCallback;

import java.util.List;

class HiHealthKitExtendApiDeleteSampleListener extends IDataOperateListener.Stub {
    final ResultCallback callback;
    final int[] code;
    final HiHealthKitExtendApi mHealthKitExtendApi;
    final Object[] message;

    HiHealthKitExtendApiDeleteSampleListener(HiHealthKitExtendApi healthKitExtendApi, int[] code, Object[] message, ResultCallback resultCallback) {
        this.mHealthKitExtendApi = healthKitExtendApi;
        this.code = code;
        this.message = message;
        this.callback = resultCallback;
    }

    @Override
    public void onResult(int errorCode, List list) {
        Log.i("HiHealthKitExtend", "deleteSampleImpl result:" + errorCode);
        // The array slots hold the raw code, while the callback receives the filtered one, so the
        // two can differ.
        this.code[0] = errorCode;
        this.message[0] = list;
        HiHealthKitExtendApi.invokeCallback(this.mHealthKitExtendApi, this.callback, HiHealthError.filterResultCode(errorCode), this.message[0]);
    }
}
