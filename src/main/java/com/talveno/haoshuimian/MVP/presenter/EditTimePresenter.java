/*
 * Contract for the time-editing screen: each editable time has an edit call and a confirm call
 * taking two int values. It also has a notice for the get-up time and a save request.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.Map;

public interface EditTimePresenter extends BasePresenter {
    /**
     * 睡觉时间
     */
    void editSleepTime();

    void affirmSleepTime(int textTime1, int textTime2);

    /**
     * 入睡时间
     */
    void editBedTime();

    void affirmBedTime(int textTime1, int textTime2);

    void editTime();

    void affirmTime(int textTime1, int textTime2);

    void editGetUpTime();

    void sendTime(Map<String, String> map, BaseActivity activity);
}
