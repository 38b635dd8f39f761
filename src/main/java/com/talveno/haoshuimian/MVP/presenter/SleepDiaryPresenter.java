/*
 * Contract for the sleep-diary screen. It covers loading a date's diary, building picker data for
 * a tapped question, recording picked values and saving them, and reading two fields of the loaded
 * model.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.model.PickerViewHelper;

public interface SleepDiaryPresenter {
    void initView();

    void requestSleepDiaryData(String date);

    /**
     * 显示选中的 pickView
     *
     * @param position 点击的item的角标
     */
    void handPickViewData(int position);

    void setDiaryValue(PickerViewHelper helper, int opt1Selected, int opt2Selected, int options3);

    /**
     * @param type 用来判断是从哪个页面保存的
     */
    void saveSleepDiary(String date, String type);

    String getIsBindDevicc();

    String getMallproduct();
    void onSelectedDateChanged(String date);
}
