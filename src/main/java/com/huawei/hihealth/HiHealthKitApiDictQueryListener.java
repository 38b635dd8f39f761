/*
 * Gathers the batches of a dictionary query into one list and passes that list on. Each onResult
 * merges the incoming batch into mList, keyed by the sample type code that
 * HiHealthKitApi.toSampleTypeCode derives from the query. It then hands the filtered code, the
 * resultType and the gathered list to DataResultHelper.notifyDataResult.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.IuniversalCallback;
import com.huawei.hihealth.util.DataResultHelper;

import java.util.List;

class HiHealthKitApiDictQueryListener extends IDataReadResultListener.Stub {
    final HiHealthKitApi mHealthKitApi;

    final HealthKitDictQuery healthKitDictQuery;
    /**
     * This list is shared across calls, so results build up over every batch this listener
     * receives.
     */
    final List mList;
    final IuniversalCallback resultCallback;

    HiHealthKitApiDictQueryListener(HiHealthKitApi healthKitApi, HealthKitDictQuery healthKitDictQuery, List list, IuniversalCallback callback) {
        this.mHealthKitApi = healthKitApi;
        this.healthKitDictQuery = healthKitDictQuery;
        this.mList = list;
        this.resultCallback = callback;
    }

    @Override
    public void onResult(List list, int errorCode, int resultType) {
        Log.i("HiHealthKit", "enter KitAPI queryDataImp onSuccess " + errorCode);
        int filterResultCode = HiHealthError.filterResultCode(errorCode);
        // A null batch adds nothing, but the notify step below still runs with whatever mList
        // already holds.
        if (list != null) {
            DataResultHelper.mergeDataList(this.mHealthKitApi.toSampleTypeCode(this.healthKitDictQuery.getSampleType()), list, this.mList);
        }
        DataResultHelper.notifyDataResult(filterResultCode, resultType, this.mList, this.resultCallback);
    }
}
