/*
 * Links a MainFragmentViewModel's index data to a Main5View. initView watches the LiveData, and on
 * success it stores the model, fills the view, stops the refresh, copies two leader flags into App
 * and shows the guide. It schedules the bedtime and medicine reminders only while
 * AlarmNotificationConstant.isSet is false, then sets the flag so later updates skip that step.
 * judge, called with a model, posts a version event when CommentUtil.shouldDownLoad says so, then
 * decides from a stored time stamp whether the activity popup is due. The other methods pass
 * requests on to the view model.
 */
package com.talveno.haoshuimian.MVP.presenter;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.MVP.model.MedicineDiaryRemind;
import com.talveno.haoshuimian.MVP.view.Main5View;
import com.talveno.haoshuimian.MVP.viewmodel.MainFragmentViewModel;
import com.talveno.haoshuimian.constant.AlarmNotificationConstant;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.LoggerUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

public class Main5PresenterImpl implements Main5Presenter {
    private static final String TAG = "Main4PresenterImpl";
    private MainFragmentViewModel viewModel;
    private Main5View main5View;
    /**
     * This class sets showVersion only where it is declared, so judge checks the version on every
     * call.
     */
    private boolean showVersion = true;

    public Main5PresenterImpl(MainFragmentViewModel vm, Main5View main5View) {
        this.viewModel = vm;
        this.main5View = main5View;
    }

    @Override
    public void initView() {
        // main5View is the LifecycleOwner here, so LiveData stops delivering once the view's
        // lifecycle is destroyed.
        viewModel.getData().observe(main5View, new Observer<IndexModel>() {
            @Override
            public void onChanged(IndexModel model) {
                // The status is read from the view model when the change arrives. Any status
                // besides SUCCESS and FAILED does nothing.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        UserSPUtil.put("kf_rongkey", model.customrongkey);
                        Main5PresenterImpl.this.model = model;
                        main5View.setViewAllData(model);
                        if (!AlarmNotificationConstant.isSet) {
                            setSleepAndMedicineNotification(model);
                            AlarmNotificationConstant.isSet = true;
                        }
                        main5View.stopRefresh();
                        App.eva_leader = model.eva_leader;
                        App.music_leader = model.music_leader;
                        main5View.showGuide(model);
                        break;
                    case FAILED:
                        main5View.stopRefresh();
                        break;
                }
            }
        });
    }

    /**
     * Holds the last model that arrived with SUCCESS status; it is null until the first success.
     */
    private IndexModel model;

    @Override
    public void judge(IndexModel model) {
        if (showVersion) {
            judgeVersion(model.version);
        }
        judgeActiveAndEvaluateStatus(model);
    }

    @Override
    public void initHttpData() {
        viewModel.getHttpData();
    }


    @Override
    public void getMessageNumber() {
        viewModel.getMessageNumber();

    }

    @Override
    public void getMessageCotents() {
        viewModel.getActivityContents();
    }

    @Override
    public void intoEvaluateView() {

    }

    private void judgeVersion(IndexModel.VersionBean version) {
        String versionCode = version.code;
        // split takes a regex, so the dot is escaped. "3.2.1" gives ["3","2","1"] for
        // shouldDownLoad.
        String[] version_code = versionCode.split("\\.");
        boolean showVersionDialog = CommentUtil.shouldDownLoad(App.getInstance(), version_code);
        if (showVersionDialog) {
            EventBus.getDefault().post(new EventBusModel("main_version_data", version));
        }
    }

    private void setSleepAndMedicineNotification(IndexModel content) {
        // Any isalarm other than "0" schedules the bedtime alarm; "0" cancels it instead.
        if (!content.isalarm.equals("0")) {
            String bedremindertime = content.bedremindertime;
            // bedremindertime must be "HH:mm"; "22:30" gives the next 22:30 to come, today or
            // tomorrow, as the medicine reminders do.
            String[] timeStr = bedremindertime.split(":");
            long timeInMillis = MedicineDiaryRemind.getStaticRemindTime(Integer.parseInt(timeStr[0]), Integer.parseInt(timeStr[1]));
            // The bedtime alarm uses notification id 0, while medicine reminders use ids counted
            // from MEDICINE_DIARY_MORNING.
            App.alarmNotification(timeInMillis, "睡眠提示", content.bedremindercontent, "0", null, 0);
        } else {
            // The cancel call is given a time ten seconds before now.
            long timeInMillis = (new Date()).getTime() - 10000;
            App.cancelAlarmNotification(timeInMillis, "清除提示", content.bedremindercontent, "0", null, 0);
        }
        // Medicine reminders are set in both branches, whatever isalarm is.
        setMedicineDiaryReminders(content);
    }

    /**
     * 设置服药日记提醒
     */
    private void setMedicineDiaryReminders(IndexModel content) {
        List<String> reminding = content.reminding;
        if (reminding.size() == 0) return;

        for (int i = 0; i < content.reminding.size(); i++) {
            String[] remindString = content.reminding.get(i).split(":");
            // Each entry is split at ":" into hour and minute, so "08:00" becomes 8 and 0.
            long remindTime = MedicineDiaryRemind.getStaticRemindTime(Integer.parseInt(remindString[0]), Integer.parseInt(remindString[1]));
            App.alarmNotification(
                    remindTime,
                    "服药提醒",
                    "服药时间到了，一定要按时按量服用哦~",
                    "medicine_diary",
                    null,
                    AlarmNotificationConstant.MEDICINE_DIARY_MORNING.getNotificationId() + i
            );

        }
    }

    // 判断活动和评估状态
    private void judgeActiveAndEvaluateStatus(IndexModel indexModel) {
        // While the upgrade dialog is showing, neither ad event is posted.
        if (main5View.isShowingVersion()) {
            //正在显示升级框时不进行弹出
            LoggerUtil.v("正在显示升级框");
            return;
        }

        long nowTime = System.currentTimeMillis();
        long timeCount = UserSPUtil.getLong("old_active_time");
        int lastTime = indexModel.activetime;
        // activetime is in seconds and is turned into milliseconds. With activetime 3600 and the
        // last popup two hours ago, 7,200,000 > 3,600,000, so the popup shows and the stamp resets
        // to now. Otherwise only the refresh event is posted, with the same payload.
        if ((nowTime - timeCount) > (indexModel.activetime * 1000)) {
            // 进行显示
            main5View.hideEvaluateView();
            UserSPUtil.put("old_active_time", System.currentTimeMillis());
            EventBus.getDefault().post(new EventBusModel("main_ad_datas", indexModel.active));
        } else {
            EventBus.getDefault().post(new EventBusModel("Refresh_ad_datas", indexModel.active));
        }
    }
}
