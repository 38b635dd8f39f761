package com.talveno.haoshuimian.MVP.manager;

/**
 * Result callbacks that every manager here uses to report success, failure and completion.
 */
public interface OnHttpDataListener {
    void onSuccess(Object object);

    void onFailed();

    void onFinish();

    void onFailedWithNoData();
}
