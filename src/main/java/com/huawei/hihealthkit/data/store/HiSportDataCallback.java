package com.huawei.hihealthkit.data.store;

import android.os.Bundle;
import android.util.Log;

/**
 * <p>HiSportDataCallback.</p>
 */
public interface HiSportDataCallback {
    /**
     * <p>Notify data change.</p>
     *
     * @param requestId request Id
     * @param dataBundle data bundle
     */
    void onDataChanged(int requestId, Bundle dataBundle);

    /**
     * <p>Callback for the caller.</p>
     *
     * @param requestId request Id
     */
    void onResult(int requestId);

    /**
     * <p>dispatchDataChanged.</p>
     *
     * @param requestId requestId
     * @param dataBundle dataBundle
     */
    default void dispatchDataChanged(int requestId, Bundle dataBundle) {
        // An exception from onDataChanged is logged and reported as onResult(33) rather than
        // reaching the caller.
        try {
            onDataChanged(requestId, dataBundle);
        } catch (Exception exp) {
            Log.e("HiSportDataCallback", "onDataChangedHandler Exception");
            onResult(33);
        }
    }

    /**
     * <p>dispatchResult.</p>
     *
     * @param requestId requestId
     */
    default void dispatchResult(int requestId) {
        // On an exception, onResult is called again with 33 in place of requestId; a second
        // exception propagates.
        try {
            onResult(requestId);
        } catch (Exception exp) {
            Log.e("HiSportDataCallback", "onResultHandler Exception");
            onResult(33);
        }
    }
}
