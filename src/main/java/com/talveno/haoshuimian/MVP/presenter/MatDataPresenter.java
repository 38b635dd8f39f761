/*
 * Day-navigation contract where each switch returns whether the view moved dates.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface MatDataPresenter extends BasePresenter {
    // 获取下一天数据
    boolean switchToNextDay();

    //  获取前一天数据
    boolean switchToPrevDay();
}
