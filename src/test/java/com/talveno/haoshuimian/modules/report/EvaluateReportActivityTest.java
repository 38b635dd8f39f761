package com.talveno.haoshuimian.modules.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.SleepChartWebViewActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.advice.PartA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A4: the condition trend (profile tab, "my evaluations"): one chart of scores a scale, from the server. */
@RunWith(RobolectricTestRunner.class)
public class EvaluateReportActivityTest {

    @Before
    public void setUp() throws Exception {
        PartA.login("13800000000");
    }

    @Test
    public void trendChartsShowTheScoresOfEachScale() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        PartA.waitFor(() -> main.findViewById(R.id.layout_myassessment) != null);
        main.findViewById(R.id.layout_myassessment).performClick();
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(EvaluateReportActivity.class.getName(), report.getComponent().getClassName());

        JsonObject psqi = PartA.get("EvaCount/evaData", "evaid=1").getAsJsonObject("data");
        EvaluateReportActivity a = Robolectric.buildActivity(EvaluateReportActivity.class, report).setup().get();
        PartA.waitFor(() -> a.findViewById(R.id.chart_rcy) != null
                && ((RecyclerView) a.findViewById(R.id.chart_rcy)).getAdapter() != null);
        assertEquals(psqi.get("title").getAsString(), ((TextView) a.findViewById(R.id.title)).getText().toString());
        RecyclerView bars = a.findViewById(R.id.chart_rcy);
        assertEquals(psqi.getAsJsonArray("pointsdata").size(), bars.getAdapter().getItemCount());

        // A bar opens that evaluation's details.
        PartA.row(bars, psqi.getAsJsonArray("xaxis").get(0).getAsString()).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(SleepChartWebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("webview_evaid"));
    }
}
