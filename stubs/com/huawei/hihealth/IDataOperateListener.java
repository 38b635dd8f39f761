/* Stand-in for the Huawei HiHealth kit: the service callback IDataOperateListener and its Stub (no binder, called in-process). */
package com.huawei.hihealth;

import java.util.List;

public interface IDataOperateListener {
    void onResult(int errorCode, List list);

    abstract class Stub implements IDataOperateListener {
    }
}
