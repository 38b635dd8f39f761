/* Stand-in for the Huawei HiHealth kit: the service callback IDataReadResultListener and its Stub (no binder, called in-process). */
package com.huawei.hihealth;

import java.util.List;

public interface IDataReadResultListener {
    void onResult(List list, int errorCode, int resultType);

    abstract class Stub implements IDataReadResultListener {
    }
}
