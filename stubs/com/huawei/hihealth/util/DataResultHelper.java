/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.util.DataResultHelper. */
package com.huawei.hihealth.util;

import com.huawei.hihealth.error.HiHealthError;
import com.huawei.hihealth.listener.IuniversalCallback;

import java.util.List;

public class DataResultHelper {
    /** resultType of the last part of a paged answer. */
    public static final int RESULT_TYPE_FINAL = 2;

    private DataResultHelper() {
    }

    @SuppressWarnings("unchecked")
    public static void mergeDataList(int sampleType, List source, List target) {
        target.addAll(source);
    }

    /**
     * The merged list is handed on once the final part arrives, or at once on an error.
     */
    public static void notifyDataResult(int resultCode, int resultType, List data, IuniversalCallback callback) {
        if (resultCode != HiHealthError.SUCCESS || resultType == RESULT_TYPE_FINAL) {
            callback.onResult(resultCode, data, HiHealthError.getErrorMessage(resultCode));
        }
    }
}
