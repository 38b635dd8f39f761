package com.talveno.haoshuimian.broadcastreceiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.constant.AlarmNotificationConstant;
import com.talveno.haoshuimian.model.NotificationModel;
import com.talveno.haoshuimian.modules.diary.drag.MedicineSettingActivity;
import com.talveno.haoshuimian.modules.diary.drag.RecordMedicineActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.ParcelableUtil;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** D5: local reminders: a medicine reminder switched on is scheduled by the main screen, rings, and opens the diary. */
@RunWith(RobolectricTestRunner.class)
public class AlarmNotificationReceiverTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.Standin.startIfNeeded();
    }

    @After
    public void closeScreens() {
        AppTestSupport.closeAll();
    }

    @Before
    public void session() throws Exception {
        AppTestSupport.freshApp();
        AppTestSupport.deviceSession();
        AlarmNotificationConstant.isSet = false;
    }

    @Test
    public void aMedicineReminderRingsAndItsTapOpensTheMedicineDiary() throws Exception {
        AppTestSupport.logIn("13811110004");
        RetrofitSingleton.get().saveMedicineDiary("", new DateTime().toString("yyyy-MM-dd"), "2", "", "1片", "", "", "")
                .execute();
        // the reminder is switched on in the medicine diary's reminder settings
        MedicineSettingActivity settings = AppTestSupport.open(MedicineSettingActivity.class, null);
        RecyclerView rows = settings.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(rows, "艾司唑仑片") != null, 10000));
        ((CompoundButton) AppTestSupport.row(rows, "艾司唑仑片").findViewById(R.id.switch_button_medicine)).setChecked(true);
        assertTrue(AppTestSupport.until(() -> {
            try {
                return "0".equals(RetrofitSingleton.get().medicineConfigList().execute().body().get(0).status);
            } catch (java.io.IOException e) {
                return false;
            }
        }, 10000));

        // the main screen sets the day's reminders from the home data
        AppTestSupport.open(MainActivity.class, null);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE));
        assertTrue(AppTestSupport.until(() -> medicineAlarm(alarms) != null, 10000));
        ShadowAlarmManager.ScheduledAlarm alarm = medicineAlarm(alarms);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(30, new DateTime(alarm.triggerAtTime).getMinuteOfHour());

        alarms.fireAlarm(alarm);
        NotificationManager nm = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppTestSupport.until(() -> shadowOf(nm).getAllNotifications().size() > 0, 10000));
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("main", n.getChannelId());
        assertEquals("服药提醒", shadowOf(n).getContentTitle().toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(RecordMedicineActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void anUnknownTypeOpensTheMainScreenAndAMissingModelPostsNothing() {
        Context app = App.getInstance();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        new AlarmNotificationReceiver().onReceive(app, new Intent(app, AlarmNotificationReceiver.class));
        assertEquals(0, shadowOf(nm).getAllNotifications().size());

        Intent bedtime = new Intent(app, AlarmNotificationReceiver.class).putExtra("notificationModel",
                ParcelableUtil.marshall(new NotificationModel("睡眠提示", "该睡觉了", "0", null, 0)));
        new AlarmNotificationReceiver().onReceive(app, bedtime);
        Notification n = shadowOf(nm).getNotification(0);
        assertNotNull(n);
        assertEquals("该睡觉了", shadowOf(n).getContentText().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static ShadowAlarmManager.ScheduledAlarm medicineAlarm(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (a.operation == null) {
                continue;
            }
            byte[] bytes = shadowOf(a.operation).getSavedIntent().getByteArrayExtra("notificationModel");
            if (bytes != null && "medicine_diary".equals(ParcelableUtil.unMarshall(bytes, NotificationModel.CREATOR).getClassType())) {
                return a;
            }
        }
        return null;
    }
}
