package com.talveno.haoshuimian.MVP.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.MVP.activity.MyDoctorAdviceMissionActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepReport4Activity;
import com.talveno.haoshuimian.modules.home.advice.PartA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A5: the sleep report (from the doctor's orders): the daily charts and the breathing tab, from the diary. */
@RunWith(RobolectricTestRunner.class)
public class SleepReportDailyFragmentTest {

    @Before
    public void setUp() throws Exception {
        PartA.login("13800008809");
    }

    /** Two diary days, as the diary screen saves them (one answer a key). */
    private static void diary() throws Exception {
        for (String date : new String[] {"2024-03-01", "2024-03-02"}) {
            for (int t = 1; t <= 6; t++) {
                PartA.get("Sleepdiary/saveDiaryes", "date=" + date + "&key=t" + t + "&answer=" + (t + 4));
            }
        }
    }

    @Test
    public void reportShowsTheDiaryDaysAndTheBreathingTab() throws Exception {
        diary();
        MyDoctorAdviceMissionActivity orders = Robolectric.buildActivity(MyDoctorAdviceMissionActivity.class).setup().get();
        orders.findViewById(R.id.ll_sleep_report).performClick();
        Intent report = shadowOf(orders).getNextStartedActivity();
        assertEquals(SleepReport4Activity.class.getName(), report.getComponent().getClassName());

        SleepReport4Activity a = Robolectric.buildActivity(SleepReport4Activity.class, report).setup().get();
        PartA.waitFor(() -> a.findViewById(R.id.report_scroll) != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.report_scroll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sleep_report_no_data).getVisibility());

        // The breathing tab is made when first shown.
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        PartA.waitFor(() -> a.findViewById(R.id.sleep_report_breath_title) != null);
        assertEquals("根据睡眠日记统计", ((TextView) a.findViewById(R.id.sleep_report_breath_title)).getText().toString());
    }
}
