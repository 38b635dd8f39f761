/*
 * Records the reply to a sample save in slot 0 of the two one-element arrays it was given, keeping
 * the raw code and the returned list. It then counts down the countDownLatch of
 * HiHealthKitExtendApi, so a thread waiting on that latch can read the arrays.
 */
package com.huawei.hihealth;

import android.util.Log;

import java.util.List;

class HiHealthKitExtendApiSaveSampleListener extends IDataOperateListener.Stub {
    final HiHealthKitExtendApi mHealthKitExtendApi;

    final int[] code;
    final Object[] message;

    HiHealthKitExtendApiSaveSampleListener(HiHealthKitExtendApi healthKitExtendApi, int[] code, Object[] message) {
        this.mHealthKitExtendApi = healthKitExtendApi;
        this.code = code;
        this.message = message;
    }

    @Override
    public void onResult(int errorCode, List list) {
        Log.i("HiHealthKitExtend", "enter saveSample errorCode = " + errorCode);
        this.code[0] = errorCode;
        this.message[0] = list;
        // The null check skips the count-down when no latch is set; the results are still stored
        // in that case.
        if (this.mHealthKitExtendApi.countDownLatch != null) {
            this.mHealthKitExtendApi.countDownLatch.countDown();
        }
    }
}
