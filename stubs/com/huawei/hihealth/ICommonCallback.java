/* Stand-in for the Huawei HiHealth kit: the service callback ICommonCallback and its Stub (no binder, called in-process). */
package com.huawei.hihealth;

public interface ICommonCallback {
    void onResult(int errorCode, String message);

    abstract class Stub implements ICommonCallback {
    }
}
