/*
 * Declares a sleep class screen's presenter: page navigation and loading the page's data by type.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.activity.BaseActivity;

public interface SleepClassPresenter extends BasePresenter {


    /**
     * 页面跳转
     */

    void jump();

    /**
     * 获取页面数据
     */
    void getData(int type, BaseActivity activity);
}
