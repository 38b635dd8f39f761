/*
 * Seeds two diary days through the save endpoint, one answer per request, then opens the sleep
 * report from the doctor's-orders screen and checks what the report derived. The tests cover the
 * breathing tab's pie and legend, and whether the date labels fit at the chart's edge. They also
 * cover the no-data views for an account without diary days, and the per-day figures held in the
 * report's view model. Each report test waits on views or texts, because the data arrives after
 * setup().
 */
package com.talveno.haoshuimian.MVP.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.MVP.activity.MyDoctorAdviceMissionActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepReport4Activity;
import com.talveno.haoshuimian.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sleep report (from the doctor's orders): the daily charts and the breathing tab, from the diary. */
@RunWith(RobolectricTestRunner.class)
public class SleepReportDailyFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.login("13800008809");
    }

    /**
     * Two diary days, as the diary screen saves them (one answer a key: bed time, minutes to fall asleep, wakings,
     * rising time, quality, nap).
     */
    private static void diary() throws Exception {
        // Each row holds a date followed by the answers for keys t1 to t6 in order, so day[t] is
        // the answer for key t<t>. Day one is bed at 23:30, 45 minutes to fall asleep, 2 wakings,
        // up at 07:00, and a 20-minute nap. Day two is 22:00, 15, 0, 06:00, and no nap.
        String[][] days = {{"2024-03-01", "23:30", "45", "2", "07:00", "较差", "20"},
            {"2024-03-02", "22:00", "15", "0", "06:00", "很好", "0"}};
        for (String[] day : days) {
            for (int t = 1; t <= 6; t++) {
                // The answers contain colons and non-ASCII text, so they are URL-encoded for the
                // query string; the date and key need no encoding.
                AppTestSupport.get("Sleepdiary/saveDiaryes", "date=" + day[0] + "&key=t" + t + "&answer="
                        + java.net.URLEncoder.encode(day[t], "UTF-8"));
            }
        }
    }

    /**
     * Joins the values with commas and puts no separator before the first; an empty list gives an
     * empty string.
     */
    private static String values(java.util.List<com.talveno.haoshuimian.model.MyChartModel> points) {
        StringBuilder b = new StringBuilder();
        for (com.talveno.haoshuimian.model.MyChartModel p : points) {
            b.append(b.length() == 0 ? "" : ",").append(p.value);
        }
        return b.toString();
    }

    @Test
    public void theBreathingTabsPieSplitsTheDiaryDaysBySlowSleepOnset() throws Exception {
        diary();
        MyDoctorAdviceMissionActivity orders = Robolectric.buildActivity(MyDoctorAdviceMissionActivity.class).setup().get();
        orders.findViewById(R.id.ll_sleep_report).performClick();
        // The report is built from the intent the orders screen started, so it carries whatever
        // extras that click put in it.
        SleepReport4Activity a = Robolectric.buildActivity(SleepReport4Activity.class, shadowOf(orders).getNextStartedActivity())
                .setup().get();
        AppTestSupport.waitFor(() -> a.findViewById(R.id.report_scroll) != null);
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppTestSupport.waitFor(() -> a.findViewById(R.id.sleep_report_breath_rcy) != null);
        // Lays out the list so its rows exist and can be searched by their text.
        AppTestSupport.layout(a.findViewById(R.id.sleep_report_breath_rcy));
        // One of the two days took 45 minutes to fall asleep: half the pie, and the legend names both parts.
        View row = AppTestSupport.row(a.findViewById(R.id.sleep_report_breath_rcy), "入睡困难");
        // Reads the pie's private pieces list by reflection and collects each piece's marker in
        // order, each followed by a space.
        java.util.List<Object> pieces = org.robolectric.util.ReflectionHelpers.getField(row.findViewById(R.id.item_sleep_report_pie), "pieces");
        StringBuilder markers = new StringBuilder();
        for (Object piece : pieces) {
            markers.append(org.robolectric.util.ReflectionHelpers.<String>getField(piece, "marker")).append(' ');
        }
        assertEquals("50% 50% ", markers.toString());
        RecyclerView legend = row.findViewById(R.id.item_sleep_report_pie_rcy);
        assertTrue(AppTestSupport.row(legend, "超过30分钟") != null);
        assertTrue(AppTestSupport.row(legend, "30分钟以内") != null);
        // each legend row shows its colour key
        assertTrue(AppTestSupport.row(legend, "超过30分钟").findViewById(R.id.item_sleep_report_child_head).getWidth() > 0);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void eachDaysDateFitsBesideTheChartsEdge() throws Exception {
        diary();
        MyDoctorAdviceMissionActivity orders = Robolectric.buildActivity(MyDoctorAdviceMissionActivity.class).setup().get();
        orders.findViewById(R.id.ll_sleep_report).performClick();
        SleepReport4Activity a = Robolectric.buildActivity(SleepReport4Activity.class, shadowOf(orders).getNextStartedActivity())
                .setup().get();
        AppTestSupport.waitFor(() -> a.findViewById(R.id.chart) != null);
        // a date is centred under its point, the first one the chart's left margin from its edge: it fits there
        // (2024-03-01 stood half outside the chart, and eight of them overlapped)
        android.graphics.Paint paint = org.robolectric.util.ReflectionHelpers.getField(a.findViewById(R.id.chart), "textPaintX");
        float margin = org.robolectric.util.ReflectionHelpers.getField(a.findViewById(R.id.chart), "yToLeft");
        java.util.List<String> dates = org.robolectric.util.ReflectionHelpers.getField(a.findViewById(R.id.chart), "xLabels");
        assertEquals(2, dates.size());
        for (String date : dates) {
            // A label is centred on its point, so half its measured width must fit inside the
            // margin; the date is the failure message.
            assertTrue(date, paint.measureText(date) / 2 <= margin);
        }
    }

    @Test
    public void withNoDiaryDayBothTabsSayTheyHaveNoDataYet() throws Exception {
        // This second login replaces the account from setUp with one that has no diary days.
        AppTestSupport.login("13700520012");
        MyDoctorAdviceMissionActivity orders = Robolectric.buildActivity(MyDoctorAdviceMissionActivity.class).setup().get();
        orders.findViewById(R.id.ll_sleep_report).performClick();
        SleepReport4Activity a = Robolectric.buildActivity(SleepReport4Activity.class, shadowOf(orders).getNextStartedActivity())
                .setup().get();
        ((ViewPager) AppTestSupport.waitText(a.getWindow().getDecorView(), "呼吸障碍").getRootView()
                .findViewById(R.id.viewpager)).setCurrentItem(1);
        AppTestSupport.waitFor(() -> a.findViewById(R.id.sleep_report_breath_no_data) != null);
        // the no-data views, where four empty charts and an empty pie showed
        assertEquals(View.VISIBLE, a.findViewById(R.id.sleep_report_no_data).getVisibility());
        // The scroll view is hidden rather than removed, so findViewById still finds it.
        assertEquals(View.GONE, a.findViewById(R.id.report_scroll).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sleep_report_breath_no_data).getVisibility());
    }

    @Test
    public void reportShowsTheDiaryDays() throws Exception {
        diary();
        MyDoctorAdviceMissionActivity orders = Robolectric.buildActivity(MyDoctorAdviceMissionActivity.class).setup().get();
        orders.findViewById(R.id.ll_sleep_report).performClick();
        Intent report = shadowOf(orders).getNextStartedActivity();
        assertEquals(SleepReport4Activity.class.getName(), report.getComponent().getClassName());

        SleepReport4Activity a = Robolectric.buildActivity(SleepReport4Activity.class, report).setup().get();
        AppTestSupport.waitFor(() -> a.findViewById(R.id.report_scroll) != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.report_scroll).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.sleep_report_no_data).getVisibility());
        // Each day's figures, computed from its answers.
        com.talveno.haoshuimian.MVP.model.SleepReportChartsModel charts = androidx.lifecycle.ViewModelProviders.of(a)
                .get(com.talveno.haoshuimian.MVP.viewmodel.SleepReport4ViewModel.class).getData().getValue().charts;
        // The d values equal time asleep over time in bed. Day one: 23:30 to 07:00 is 450 minutes,
        // less 45 gives 405, and 405/450 = 90. Day two: 22:00 to 06:00 is 480, less 15 gives 465,
        // and 465/480 ≈ 96.9, which rounds to 97.
        assertEquals("90,97", values(charts.d));
        // c is the same sleep time in hours to one decimal: 405/60 = 6.75 gives 6.8, and 465/60 =
        // 7.75 gives 7.8.
        assertEquals("6.8,7.8", values(charts.c));
        // b, e and h repeat the answers for minutes to fall asleep, wakings and nap; a also holds
        // 2 and 0.
        assertEquals("45,15", values(charts.b));
        assertEquals("2,0", values(charts.e));
        assertEquals("2,0", values(charts.a));
        assertEquals("20,0", values(charts.h));
    }
}
