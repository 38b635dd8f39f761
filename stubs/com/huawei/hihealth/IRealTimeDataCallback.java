/* Stand-in for the Huawei HiHealth kit: the service callback IRealTimeDataCallback and its Stub (no binder, called in-process). */
package com.huawei.hihealth;

public interface IRealTimeDataCallback {
    void onChange(int errorCode, String value);

    void onResult(int errorCode);

    abstract class Stub implements IRealTimeDataCallback {
    }
}
