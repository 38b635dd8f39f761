/*
 * Presenter contract that adds a date-based data request to BasePresenter.
 */
package com.talveno.haoshuimian.MVP.presenter;

public interface MissionHavePresenter extends BasePresenter{
    void requestData(String date);
}
