/*
 * Mediates the time-editing screen: the edit and confirm calls delegate straight to the view,
 * while the two network calls go through one manager. initView only asks the view to set up its
 * own data; the stored times load only when initHttpData is called. sendTime saves whatever map
 * the caller built.
 */
package com.talveno.haoshuimian.MVP.presenter;

import com.talveno.haoshuimian.MVP.manager.EditTimeManager;
import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.model.EditTimeModel;
import com.talveno.haoshuimian.MVP.view.EditTimeView;
import com.talveno.haoshuimian.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class EditTimePresenterImpl implements EditTimePresenter {
    private EditTimeView editTimeView;
    private EditTimeManager editTimeManager;

    public EditTimePresenterImpl(EditTimeView editTimeView) {
        this.editTimeView = editTimeView;
        editTimeManager = new EditTimeManager();
    }

    @Override
    public void initView() {
        editTimeView.initData();
    }

    @Override
    public void initHttpData(final BaseActivity activity) {
        // Sends no parameters; the result is cast to EditTimeModel and handed to the view whole.
        editTimeManager.getFirstHttpData(new HashMap<>(), activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                editTimeView.initHttpTime((EditTimeModel) result);
            }

            // Failures and finish are ignored, so a failed load leaves the view's initial data
            // unchanged.
            @Override
            public void onFailed() {

            }

            @Override
            public void onFailedWithNoData() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 睡觉时间
     */
    @Override
    public void editSleepTime() {
        editTimeView.initSleepTime();
    }

    /**
     * Confirm calls pass both ints straight through, with no range check here.
     */
    @Override
    public void affirmSleepTime(int textTime1, int textTime2) {
        editTimeView.setSleepTime(textTime1, textTime2);
    }

    /**
     * 入睡时间
     */
    @Override
    public void editBedTime() {
        editTimeView.initBedTime();
    }

    @Override
    public void affirmBedTime(int textTime1, int textTime2) {
        editTimeView.setBedTime(textTime1, textTime2);
    }

    @Override
    public void editTime() {
        editTimeView.initTime();
    }

    @Override
    public void affirmTime(int textTime1, int textTime2) {
        editTimeView.setTime(textTime1, textTime2);
    }

    /**
     * 处理点击不能编辑起床时间
     */
    @Override
    public void editGetUpTime() {
        editTimeView.showCanNotEdit();
    }


    /**
     * The map is sent as given, so the caller owns its keys and values. Only success reaches the
     * view, through editSucceed; failures give no feedback here.
     */
    @Override
    public void sendTime(Map<String, String> param, BaseActivity activity) {
        editTimeManager.getSecondHttpData(param, activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                editTimeView.editSucceed();
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onFailedWithNoData() {

            }
        });
    }
}
