package com.huawei.hihealthkit.data.store;

import android.util.Log;

/**
 * <p>HiRealTimeListener.</p>
 */
public interface HiRealTimeListener {
    /**
     * <p>onChange.</p>
     *
     * @param dataType dataType
     * @param sampleData sampleData
     */
    void onChange(int dataType, String sampleData);

    /**
     * <p>onResult.</p>
     *
     * @param resultCode resultCode
     */
    void onResult(int resultCode);

    /**
     * <p>dispatchChange.</p>
     *
     * @param dataType dataType
     * @param sampleData sampleData
     */
    default void dispatchChange(int dataType, String sampleData) {
        // An exception thrown by onChange is logged and turned into onResult(33) instead of
        // reaching the caller.
        try {
            onChange(dataType, sampleData);
        } catch (Exception exp) {
            Log.e("HiRealTimeListener", "onChangeHandler Exception");
            onResult(33);
        }
    }

    /**
     * <p>dispatchResult.</p>
     *
     * @param status status
     */
    default void dispatchResult(int status) {
        // If onResult throws, it is called once more with 33; an exception from that second call
        // propagates to the caller.
        try {
            onResult(status);
        } catch (Exception exp) {
            Log.e("HiRealTimeListener", "onResultHandler Exception");
            onResult(33);
        }
    }
}
