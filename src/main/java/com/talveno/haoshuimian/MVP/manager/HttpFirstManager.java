/*
 * First request a manager can issue, with its outcome reported through an OnHttpDataListener.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.Map;

public interface HttpFirstManager {
    void getFirstHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener);
}
