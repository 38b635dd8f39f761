/*
 * Second request a manager can issue, with its outcome reported through an OnHttpDataListener.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.Map;

public interface HttpSecondManager {
    void getSecondHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener);
}
