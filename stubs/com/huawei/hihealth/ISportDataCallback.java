/* Stand-in for the Huawei HiHealth kit: the service callback ISportDataCallback and its Stub (no binder, called in-process). */
package com.huawei.hihealth;

import android.os.Bundle;

public interface ISportDataCallback {
    void onDataChanged(int sportState, Bundle bundle);

    void onResult(int errorCode);

    abstract class Stub implements ISportDataCallback {
    }
}
