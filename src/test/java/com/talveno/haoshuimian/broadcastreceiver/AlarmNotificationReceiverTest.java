/*
 * Drives the local reminder flow end to end under Robolectric. Test accounts turn reminders on
 * through the medicine-settings and bed-time pages, the main screen schedules the alarms, and the
 * shadow AlarmManager and NotificationManager are then inspected. Each alarm is matched to a
 * reminder kind by unmarshalling the NotificationModel bytes in its pending intent's
 * "notificationModel" extra and comparing the model's class type, "medicine_diary" or "0". The
 * bed-time tests shift the default time zone so the local clock reads a known hour, and the @After
 * method restores it while closing screens. The @Before method clears the static
 * AlarmNotificationConstant.isSet flag that one test waits on.
 */
package com.talveno.haoshuimian.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.constant.AlarmNotificationConstant;
import com.talveno.haoshuimian.model.NotificationModel;
import com.talveno.haoshuimian.modules.diary.drag.MedicineRemindTimeActivity;
import com.talveno.haoshuimian.modules.diary.drag.MedicineSettingActivity;
import com.talveno.haoshuimian.modules.diary.drag.RecordMedicineActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.activity.GuideYiZhuActivity;
import com.talveno.haoshuimian.modules.home.advice.EditBedTimeActivity;
import com.talveno.haoshuimian.view.optionspickerview.OptionsPickerLayout;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.CacheUtils.EvaluateResultCacheUtils;
import com.talveno.haoshuimian.utils.ParcelableUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * Local reminders: a medicine reminder switched on and set to a time is scheduled at that time by the main
 * screen, rings, and opens the diary.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmNotificationReceiverTest {

    /**
     * Captured when the test instance is built, before noon() can change the default, so
     * closeScreens can put the original zone back; without it every later test in the same JVM
     * would run in the shifted zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void closeScreens() {
        AppTestSupport.closeAll();
        TimeZone.setDefault(zone);
    }

    @Before
    public void session() throws Exception {
        AppTestSupport.deviceStart();
        // A static flag outlives the test that set it, so without this reset a previous test's
        // main screen would satisfy the wait on it at once.
        AlarmNotificationConstant.isSet = false;
    }

    @Test
    public void aMedicineReminderRingsAtTheTimeSetAndItsTapOpensTheMedicineDiary() throws Exception {
        AppTestSupport.login("13811110004");
        // The date is taken in the device's current zone, the one the main screen reads, so the
        // saved record falls on the day it loads.
        String today = new DateTime().toString("yyyy-MM-dd");
        // Saves the diary synchronously through the API client before any screen opens, so the
        // settings list has a row for the medicine.
        RetrofitSingleton.get().saveMedicineDiary("", today, "2", "", "1|片", "", "", "").execute();
        // the reminder is switched on in the medicine diary's reminder settings
        MedicineSettingActivity settings = AppTestSupport.open(MedicineSettingActivity.class, null);
        RecyclerView rows = settings.findViewById(R.id.recyclerview);
        // The list is filled asynchronously, so the row is polled for up to 10 s before it is
        // used.
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(rows, "艾司唑仑片") != null, 10000));
        ((CompoundButton) AppTestSupport.row(rows, "艾司唑仑片").findViewById(R.id.switch_button_medicine)).setChecked(true);
        // A fresh settings page that shows the switch still checked proves the state was stored,
        // not just flipped in the first page's view.
        RecyclerView again = AppTestSupport.open(MedicineSettingActivity.class, null).findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(again, "艾司唑仑片") != null && ((CompoundButton) AppTestSupport
                .row(again, "艾司唑仑片").findViewById(R.id.switch_button_medicine)).isChecked(), 10000));

        // the morning dose's reminder is set to 09:05
        AppTestSupport.click(AppTestSupport.row(rows, "艾司唑仑片"));
        // Robolectric does not launch the activity the row click requested, so its intent is read
        // from the settings page and the activity is opened by hand.
        MedicineRemindTimeActivity times = AppTestSupport.open(MedicineRemindTimeActivity.class, AppTestSupport.nextStarted(settings));
        AppTestSupport.click(AppTestSupport.row(times.findViewById(R.id.recyclerview), "早饭后"));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        WheelView hours = AppTestSupport.first(picker, WheelView.class);
        // Hour wheel index 9; together with minute index 1 the settings row later reads 09:05, so
        // index 1 on the minute wheel stands for 05.
        hours.setCurrentItem(9);
        // The minute wheel is found as the sibling directly after the hour wheel in their shared
        // parent.
        ViewGroup wheels = (ViewGroup) hours.getParent();
        ((WheelView) wheels.getChildAt(wheels.indexOfChild(hours) + 1)).setCurrentItem(1);
        assertTrue(AppTestSupport.clickText(picker, "确定"));
        AppTestSupport.click(times.findViewById(R.id.tv_confirm));
        // The times page finishes only after its save, so the settings row is checked after that,
        // not before.
        assertTrue(AppTestSupport.until(times::isFinishing, 10000));
        // The first settings page, still open, picks up the new time without being reopened.
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(rows, "09:05") != null, 10000));

        // the main screen sets the day's reminders from the home data
        AppTestSupport.open(MainActivity.class, null);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE));
        // The main screen loads home data asynchronously and only then schedules, so the medicine
        // alarm is polled for.
        assertTrue(AppTestSupport.until(() -> alarm(alarms, "medicine_diary") != null, 10000));
        ShadowAlarmManager.ScheduledAlarm alarm = alarm(alarms, "medicine_diary");
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // Hour and minute are read in the default zone, which this test leaves unchanged, so they
        // match the 09:05 picked above.
        assertEquals(9, new DateTime(alarm.triggerAtTime).getHourOfDay());
        assertEquals(5, new DateTime(alarm.triggerAtTime).getMinuteOfHour());

        // Sends the alarm's pending intent, which reaches the receiver that posts the
        // notification.
        alarms.fireAlarm(alarm);
        NotificationManager nm = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppTestSupport.until(() -> shadowOf(nm).getAllNotifications().size() > 0, 10000));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("main", n.getChannelId());
        assertEquals("服药提醒", shadowOf(n).getContentTitle().toString());
        // The content intent's saved intent names the activity a tap on the notification opens.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(RecordMedicineActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aBedReminderRingsHalfAnHourBeforeTheBedTimeAtItsNextTimeAndANewBedTimeReplacesIt() throws Exception {
        // the test's clock reads 12:00 to 12:59: a reminder at 13:30 is still ahead today, one at 11:30 has passed
        DateTime now = noon();
        AppTestSupport.login("13811110015");
        // With the page first showing hour 23, picking option 14 sets bed time 14:00; half an hour
        // earlier is 13:30, still ahead of a 12:xx clock, so the alarm lands today.
        assertEquals(now.withTime(13, 30, 0, 0).getMillis(), bedReminder("23", 14));
        // for 12:00 the reminder at 11:30 comes tomorrow, and the alarm for 13:30 goes
        assertEquals(now.plusDays(1).withTime(11, 30, 0, 0).getMillis(), bedReminder("14", 12));
    }

    @Test
    public void aBedTimeSavedOnItsPageWithTheMainScreenOpenSetsItsReminderAtOnceAndTheSwitchOffRemovesIt() throws Exception {
        DateTime now = noon();
        AppTestSupport.login("13811114101");
        // the program's start: the main screen has set the reminders (a new account's bed reminder is off)
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        // Waits until the main screen has set its reminders and its start pop-up offers the close
        // control, then closes that pop-up.
        AppTestSupport.waitFor(() -> AlarmNotificationConstant.isSet && main.findViewById(R.id.main_ad_close_click) != null);
        AppTestSupport.click(main.findViewById(R.id.main_ad_close_click));
        // evaluated after the start: the next home data carries the guide once
        UserSPUtil.put("evaluate_result", "1,2,1,0");
        EvaluateResultCacheUtils.initLocalEvaluateResult(main);
        // An emptied preference shows the stored result has been taken up by the evaluate-result
        // cache.
        AppTestSupport.waitFor(() -> UserSPUtil.getString("evaluate_result").isEmpty());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE));

        // Bed time 14:00 with its reminder on: with the main screen already open, a single alarm
        // at 13:30 must appear without reopening it.
        saveBedTime("23", 14, true, false);
        assertTrue(AppTestSupport.until(() -> scheduled(alarms, "0").size() == 1
                && scheduled(alarms, "0").get(0).triggerAtTime == now.withTime(13, 30, 0, 0).getMillis(), 10000));
        // Reading the next started activity also consumes it, which the null check at the end
        // relies on.
        assertEquals(GuideYiZhuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // saved through the leave prompt's 保存: the alarm moves too
        saveBedTime("14", 15, true, true);
        assertTrue(AppTestSupport.until(() -> scheduled(alarms, "0").size() == 1
                && scheduled(alarms, "0").get(0).triggerAtTime == now.withTime(14, 30, 0, 0).getMillis(), 10000));
        // The reminder switched off at the same hour leaves no alarm of type "0".
        saveBedTime("15", 15, false, false);
        assertTrue(AppTestSupport.until(() -> scheduled(alarms, "0").isEmpty(), 10000));
        // the main screen's reloads bring back no pop-up closed at the start and no second guide
        assertEquals(View.GONE, main.findViewById(R.id.main_ad_container).getVisibility());
        // The guide start was consumed above, so null here means the main screen did not start a
        // second one.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** Sets the default zone (closeScreens sets it back) so that the test's clock reads 12:00 to 12:59: the time. */
    private static DateTime noon() {
        // Offset = 12 minus the UTC hour: at 03:xx UTC it is +9, giving "GMT+09:00"; at 20:xx UTC
        // it is -8, giving "GMT-08:00". Minutes are untouched, so the local clock reads 12:00 to
        // 12:59, and the offsets range from +12 down to -11.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - new DateTime(DateTimeZone.UTC).getHourOfDay())));
        // Built with an explicit zone from the new default rather than Joda's default zone.
        return new DateTime(DateTimeZone.forTimeZone(TimeZone.getDefault()));
    }

    /** On the bed-time page (once it shows the saved hour): the hour picked at :00, 上床提醒 on or off, and 保存 (or Back, then the prompt's 保存). */
    private static void saveBedTime(String saved, int hour, boolean remind, boolean prompt) {
        EditBedTimeActivity bed = AppTestSupport.open(EditBedTimeActivity.class, null);
        // The page loads the saved hour asynchronously; waiting for it lets that load finish
        // before the pick is made.
        AppTestSupport.waitFor(() -> saved.equals(bed.getHour()));
        ((OptionsPickerLayout) bed.findViewById(R.id.options_picker_layout)).setSelectOptions(hour, 0);
        // A click flips the checkbox, so it is clicked only when its state differs from the one
        // wanted.
        if (bed.isClockNotificationEnabled() != remind) {
            AppTestSupport.click(bed.findViewById(R.id.checkbox_clock_notification));
        }
        assertEquals(remind, bed.isClockNotificationEnabled());
        if (prompt) {
            // The back key on the changed page raises the leave prompt, whose 保存 saves instead of
            // the save button.
            bed.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));
        } else {
            AppTestSupport.click(bed.findViewById(R.id.btn_save_time));
        }
        // Both save paths close the page once the save is done.
        AppTestSupport.waitFor(bed::isFinishing);
    }

    private long bedReminder(String saved, int hour) throws Exception {
        saveBedTime(saved, hour, true, false);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE));
        // Records the current trigger time, or 0 when there is no alarm, so the wait below needs
        // an alarm that is new or moved rather than a stale one.
        long before = alarm(alarms, "0") == null ? 0 : alarm(alarms, "0").triggerAtTime;
        AppTestSupport.open(MainActivity.class, null);
        assertTrue(AppTestSupport.until(() -> alarm(alarms, "0") != null && alarm(alarms, "0").triggerAtTime != before, 10000));
        List<ShadowAlarmManager.ScheduledAlarm> reminders = scheduled(alarms, "0");
        // Exactly one type-"0" alarm: a new bed time replaces the previous alarm instead of adding
        // a second.
        assertEquals(1, reminders.size());
        return reminders.get(0).triggerAtTime;
    }

    @Test
    public void anAlarmSetWithADataUriIsCancelledWithThatUri() {
        AlarmNotificationConstant kind = AlarmNotificationConstant.MEDICINE_DIARY_MORNING;
        long at = System.currentTimeMillis() + 60000;
        // Schedules directly through App, without any screen, with data key "a".
        App.alarmNotification(at, "服药提醒", "到时间了", kind, "a");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, scheduled(alarms, "medicine_diary").size());
        // Intents that differ only in their data URI are distinct to AlarmManager, so the cancel
        // must carry the same URI to match the alarm.
        App.cancelAlarmNotification(at, "服药提醒", "到时间了", kind.getType(), null, kind.getNotificationId(), kind.getDataUri("a"));
        assertTrue(scheduled(alarms, "medicine_diary").isEmpty());
    }

    @Test
    public void anUnknownTypeOpensTheMainScreenAndAMissingModelPostsNothing() {
        Context app = App.getInstance();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // An intent without a "notificationModel" extra posts no notification.
        new AlarmNotificationReceiver().onReceive(app, new Intent(app, AlarmNotificationReceiver.class));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        Intent bedtime = new Intent(app, AlarmNotificationReceiver.class).putExtra("notificationModel",
                ParcelableUtil.marshall(new NotificationModel("睡眠提示", "该睡觉了", "0", null, 0)));
        new AlarmNotificationReceiver().onReceive(app, bedtime);
        // The notification is looked up under id 0.
        Notification n = shadowOf(nm).getNotification(0);
        assertNotNull(n);
        assertEquals("该睡觉了", shadowOf(n).getContentText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Returns the first alarm of the type, or null when there is none.
     */
    private static ShadowAlarmManager.ScheduledAlarm alarm(ShadowAlarmManager alarms, String type) {
        List<ShadowAlarmManager.ScheduledAlarm> of = scheduled(alarms, type);
        return of.isEmpty() ? null : of.get(0);
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> scheduled(ShadowAlarmManager alarms, String type) {
        List<ShadowAlarmManager.ScheduledAlarm> of = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            // Skips alarms that have no pending intent, which carry no intent to read.
            if (a.operation == null) {
                continue;
            }
            byte[] bytes = shadowOf(a.operation).getSavedIntent().getByteArrayExtra("notificationModel");
            // Alarms whose intent has no model bytes are skipped, and the rest are kept only when
            // the unmarshalled model's class type equals the given type.
            if (bytes != null && type.equals(ParcelableUtil.unMarshall(bytes, NotificationModel.CREATOR).getClassType())) {
                of.add(a);
            }
        }
        return of;
    }
}
