/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealthkit.data.store.HiRealTimeCallback. */
package com.huawei.hihealthkit.data.store;

public interface HiRealTimeCallback {
    void onResult(int resultCode, String message);

    default void a(int resultCode, String message) {
        onResult(resultCode, message);
    }
}
