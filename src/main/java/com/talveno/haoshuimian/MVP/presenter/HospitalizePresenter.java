/*
 * Operations the doctor list screen calls for paging, consultations, scanning a doctor and
 * evaluating again.
 */
package com.talveno.haoshuimian.MVP.presenter;

/**
 * Presenter 层定义操作接口
 * 接口规定的操作（方法）一般用于被 View 层调用
 */

public interface HospitalizePresenter extends BasePresenter {
    void initHttpData();

    void nextPager();

    void initNowCallAsk(String busId,String type);

    void sendScanResultToServer(String result);

    void userAgain();
}
