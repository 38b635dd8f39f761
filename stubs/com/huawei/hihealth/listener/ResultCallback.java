/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.listener.ResultCallback. */
package com.huawei.hihealth.listener;

/**
 * Result of a health-platform call: a code (0 = success) and the result object.
 */
public interface ResultCallback {
    void onResult(int resultCode, Object result);

    default void notifyResult(int resultCode, Object result) {
        onResult(resultCode, result);
    }

    default void a(int resultCode, String message) {
        onResult(resultCode, message);
    }
}
