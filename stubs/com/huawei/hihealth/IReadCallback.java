/* Stand-in for the Huawei HiHealth kit: the service callback IReadCallback and its Stub (no binder, called in-process). */
package com.huawei.hihealth;

public interface IReadCallback {
    void onResult(int errorCode, String message, byte[] data);

    abstract class Stub implements IReadCallback {
    }
}
