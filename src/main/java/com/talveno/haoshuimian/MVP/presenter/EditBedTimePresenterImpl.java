/*
 * Loads the stored bed time and alarm flag into the view, keeps them as a starting snapshot, and
 * saves edits back through the same manager. checkSaveBedTime compares the view's current values
 * to that snapshot to decide between prompting and closing. saveBedTime sends the values and, when
 * asked, closes the page and posts a refresh event. The view must also be a BaseActivity, since
 * initView and saveBedTime cast it.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.manager.EditTimeManager;
import com.talveno.haoshuimian.MVP.manager.OnHttpDataListener;
import com.talveno.haoshuimian.MVP.model.EditTimeModel;
import com.talveno.haoshuimian.MVP.view.EditBedTimeView;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditBedTimePresenterImpl implements EditBedTimePresenter {
    private EditBedTimeView editBedTimeView;
    private EditTimeManager editTimeManager;
    /**
     * Snapshot of the last loaded values; null until the first load succeeds, and never updated by
     * a save.
     */
    private EditTimeModel initialModel;

    public EditBedTimePresenterImpl(EditBedTimeView editBedTimeView) {
        this.editBedTimeView = editBedTimeView;
        editTimeManager = new EditTimeManager();
    }

    @Override
    public void initView() {
        // initView starts the load at once, using the view itself as the activity.
        BaseActivity activity = (BaseActivity) editBedTimeView;
        initHttpData(activity);
    }

    @Override
    public void initHttpData(final BaseActivity activity) {
        editTimeManager.getFirstHttpData(new HashMap<>(), activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object object) {
                EditTimeModel result = (EditTimeModel) object;
                editBedTimeView.setBedTime(result.getBedTimeHour(), result.getBedTimeMinute());
                editBedTimeView.setClockNotificationEnabled(result.isBedAlarm());

                // Set only on success, so after a failed load isBedTimeChanged keeps returning
                // false.
                initialModel = result;
            }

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
     * The no-argument save reads the current view values and always closes the page on success.
     */
    @Override
    public void saveBedTime() {
        saveBedTime(editBedTimeView.getHour(), editBedTimeView.getMinute(), editBedTimeView.isClockNotificationEnabled(), true);
    }

    /**
     * Builds the save request from the given values; isFinish closes the page once the request
     * succeeds.
     */
    public void saveBedTime(final String hour, final String minute, boolean opened, final boolean isFinish) {
        final BaseActivity activity = (BaseActivity) editBedTimeView;
        // Shown before the request is built; onFinish dismisses it.
        activity.showProgressDialog();

        Map<String, String> param = new HashMap<>();
        List<String> sleeplength = new ArrayList<>();
        sleeplength.add("1");
        sleeplength.add("2");
        // Hour and minute strings are joined with a colon as given, e.g. "22" and "30" become
        // "22:30".
        param.put("bedtime", hour + ":" + minute);
        param.put("uptime", "3");
        // fastjson serializes the fixed list as JSON array text, ["1","2"].
        param.put("sleeplength", JSON.toJSONString(sleeplength));
        param.put("hasalarm", opened ? "30" : "0");
        editTimeManager.getSecondHttpData(param, activity, new OnHttpDataListener() {
            @Override
            public void onSuccess(Object result) {
                // Only a saved edit closes the page and posts the refresh; after a failure the
                // page stays with the edit.
                if (isFinish) {
                    activity.finish();
                    EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));
                }
            }

            // The toast goes through the application context rather than the activity.
            @Override
            public void onFailed() {
                CommentUtil.showSingleToast(App.getInstance(), "保存失败");
            }

            @Override
            public void onFailedWithNoData() {
            }

            @Override
            public void onFinish() {
                activity.dismissProgressDialog();
            }
        });
    }

    /**
     * With no change, or no snapshot yet, the view finishes directly; otherwise the view asks
     * whether to save.
     */
    @Override
    public void checkSaveBedTime() {
        if (isBedTimeChanged()) {
            editBedTimeView.showSaveTimePrompt();
        } else {
            editBedTimeView.finish();
        }
    }

    private boolean isBedTimeChanged() {
        if (initialModel == null) {
            return false;
        }

        String hour = editBedTimeView.getHour();
        String minute = editBedTimeView.getMinute();
        boolean clockNotificationEnabled = editBedTimeView.isClockNotificationEnabled();

        // TextUtils.equals accepts null strings, so a null hour on both sides counts as unchanged.
        return !TextUtils.equals(hour, initialModel.getBedTimeHour())
                || !TextUtils.equals(minute, initialModel.getBedTimeMinute())
                || clockNotificationEnabled != initialModel.isBedAlarm();
    }
}
