/*
 * Third request a manager can issue, with its outcome reported through an OnHttpDataListener.
 */
package com.talveno.haoshuimian.MVP.manager;

import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.Map;

public interface HttpThirdManager {
    void getThirdHttpData(Map map, BaseActivity activity, OnHttpDataListener onHttpDataListener);
}
