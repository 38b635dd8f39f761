/* Stand-in for the Huawei HiHealth kit: com.huawei.hihealth.listener.IuniversalCallback. */
package com.huawei.hihealth.listener;

import java.util.List;

public interface IuniversalCallback {
    void onResult(int resultCode, List data, String message);

    default void a(int resultCode, List data, String message) {
        onResult(resultCode, data, message);
    }
}
