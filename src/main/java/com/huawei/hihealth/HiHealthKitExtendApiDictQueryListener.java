/*
 * Gathers the batches of a dictionary query for HiHealthKitExtendApi into one list. Each onResult
 * merges a non-null batch into mList, keyed by the sample type code derived from the query. It
 * then hands the filtered code, the resultType and the gathered list to
 * DataResultHelper.notifyDataResult, even when the batch was null.
 */
package com.huawei.hihealth;

import android.util.Log;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.IuniversalCallback;
import com.huawei.hihealth.util.DataResultHelper;

import java.util.List;

class HiHealthKitExtendApiDictQueryListener extends IDataReadResultListener.Stub {
    final HiHealthKitExtendApi mHealthKitExtendApi;

    final HealthKitDictQuery healthKitDictQuery;
    /**
     * Shared across batches, so this list keeps everything merged so far.
     */
    final List mList;
    final IuniversalCallback resultCallback;

    HiHealthKitExtendApiDictQueryListener(HiHealthKitExtendApi healthKitExtendApi, HealthKitDictQuery healthKitDictQuery, List list, IuniversalCallback callback) {
        this.mHealthKitExtendApi = healthKitExtendApi;
        this.healthKitDictQuery = healthKitDictQuery;
        this.mList = list;
        this.resultCallback = callback;
    }

    @Override
    public void onResult(List list, int errorCode, int resultType) {
        Log.i("HiHealthKitExtend", "enter KitAPI queryDataImp onSuccess");
        int filterResultCode = HiHealthError.filterResultCode(errorCode);
        if (list != null) {
            DataResultHelper.mergeDataList(this.mHealthKitExtendApi.toSampleTypeCode(this.healthKitDictQuery.getSampleType()), list, this.mList);
        }
        DataResultHelper.notifyDataResult(filterResultCode, resultType, this.mList, this.resultCallback);
    }
}
