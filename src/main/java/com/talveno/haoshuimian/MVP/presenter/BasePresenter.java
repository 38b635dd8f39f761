/*
 * Minimal presenter contract: set up the view, then load data for an activity.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.activity.BaseActivity;

public interface BasePresenter {
    void initView();
    @Deprecated
    void initHttpData(BaseActivity activity);
}
