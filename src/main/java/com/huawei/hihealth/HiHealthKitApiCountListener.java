/*
 * Handles count reads that arrive in batches from the binder, either reporting each batch's count
 * on its own or adding them into one total. onResult takes the first element of the list when it
 * is an Integer and adds it to mAllCount. It then picks a path by isNeedMergeData: merge mode
 * reports only on the final batch, while single mode reports on every call.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.ResultCallback;

import java.util.List;

class HiHealthKitApiCountListener extends IDataReadResultListener.Stub {
    /**
     * Running sum of the first-element counts. It is reset to 0 after the merged report, so the
     * next merged query starts from zero.
     */
    private int mAllCount;
    final HiHealthKitApi mHealthKitApi;
    final boolean isNeedMergeData;
    final ResultCallback resultCallback;

    HiHealthKitApiCountListener(HiHealthKitApi healthKitApi, boolean isNeedMergeData, ResultCallback callback) {
        this.mHealthKitApi = healthKitApi;
        this.isNeedMergeData = isNeedMergeData;
        this.resultCallback = callback;
    }

    /**
     * A non-null list counts as success: the code sent is 0 even if errorCode was not, and a
     * missing count becomes 0. A null list sends the filtered error code with count 0.
     */
    private void deaSingleDataCallback(List list, int errorCode, Integer count) {
        Integer defaultCount = 0;
        if (list != null) {
            if (count == null) {
                count = defaultCount;
            }
            this.resultCallback.notifyResult(0, count);
        } else {
            this.resultCallback.notifyResult(HiHealthError.filterResultCode(errorCode), defaultCount);
        }
    }

    // Reports the summed count only once the final result (type 2) arrives.
    private void dealMergeDataCallback(int errorCode, int resultType) {
        if (resultType == 2) {
            this.resultCallback.notifyResult(HiHealthError.filterResultCode(errorCode), this.mAllCount);
            this.mAllCount = 0;
        }
    }

    @Override
    public void onResult(List list, int errorCode, int resultType) {
        Integer count = null;
        Log.i("HiHealthKit", "enter KitAPI getCountImpl onSuccess errorCode:" + errorCode + ",resultType:" + resultType);
        // Only element 0 is read. For example, in merge mode, batches [3] and then [4] with
        // resultType 2 give one report of 7.
        if (list != null && (list.get(0) instanceof Integer)) {
            Integer firstCount = (Integer) list.get(0);
            this.mAllCount += firstCount;
            count = firstCount;
        }
        if (this.isNeedMergeData) {
            dealMergeDataCallback(errorCode, resultType);
        } else {
            deaSingleDataCallback(list, errorCode, count);
        }
    }
}
