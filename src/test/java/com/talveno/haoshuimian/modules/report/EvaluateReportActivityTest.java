/*
 * Robolectric tests of the evaluation report: answers are submitted to the server, the profile
 * tab's "my evaluations" entry is followed into the report, and the trend chart, the ISI page's
 * score bands and axis, the explanation button and the scale list's selection mark are checked.
 * `PostingWebView` is installed as a shadow, and its static `posts` list is cleared before each
 * test, so `PostingWebView.first()` only sees pages loaded in the current test. Started activities
 * are not launched automatically: each test reads the next started intent and builds the activity
 * from it. Only the explanation-button test draws with native graphics, because it reads drawable
 * colours.
 */
package com.talveno.haoshuimian.modules.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.SleepChartWebViewActivity;
import com.talveno.haoshuimian.adapter.recyclerview.EvaluateResultProgressAdapter;
import com.talveno.haoshuimian.model.EvaluateResultType;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.view.chart.BarChartAxisXY;
import com.talveno.haoshuimian.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The condition trend (profile tab, "my evaluations"): one chart of scores a scale, from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class EvaluateReportActivityTest {

    @Before
    public void setUp() throws Exception {
        // `posts` is static and shared by every test in the run, so without this a test could read
        // a page loaded by an earlier one.
        PostingWebView.posts.clear();
    }

    @Test
    public void aBarOfTheTrendOpensThatEvaluation() throws Exception {
        AppTestSupport.login("13800008818");
        // The evaluation page sends a PSQI questionnaire's answers: 1+2+1+0 points.
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "evaids=1&answers=1,2,1,0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // The profile tab's content is not there right after the click, so the test polls until
        // the entry exists.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.layout_myassessment) != null);
        main.findViewById(R.id.layout_myassessment).performClick();
        // Robolectric only records the started intent; the report activity is built from it below.
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(EvaluateReportActivity.class.getName(), report.getComponent().getClassName());

        EvaluateReportActivity a = Robolectric.buildActivity(EvaluateReportActivity.class, report).setup().get();
        // The view and its adapter appear at different times, and the adapter only after the
        // server data arrives, so both are waited for.
        AppTestSupport.waitFor(() -> a.findViewById(R.id.chart_rcy) != null
                && ((RecyclerView) a.findViewById(R.id.chart_rcy)).getAdapter() != null);
        RecyclerView bars = a.findViewById(R.id.chart_rcy);
        // Exactly one evaluation was submitted, so the chart has one bar.
        assertEquals(1, bars.getAdapter().getItemCount());
        // the chart's plot has room between the axis margins
        assertTrue(((BarChartAxisXY) a.findViewById(R.id.lineCharAxisY)).getYAxisHeight() > 0);

        // The bar opens that evaluation's details: its score.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The evaluation was made today, so its bar is found by today's date in the same
        // yyyy-MM-dd form.
        AppTestSupport.row(bars, today).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(SleepChartWebViewActivity.class.getName(), details.getComponent().getClassName());
        // `setup` runs the lifecycle so the web view loads its page, which the shadow records for
        // `first()`.
        Robolectric.buildActivity(SleepChartWebViewActivity.class, details).setup();
        String page = PostingWebView.page(PostingWebView.first());
        // The page text is the failure message, so a mismatch prints what was loaded.
        assertTrue(page, page.contains("：4分"));
    }

    @Test
    public void theIsiPageShowsTheIsiBandsAnAxisUpTo28AndTheScoreOnItsBar() throws Exception {
        AppTestSupport.login("13800008822");
        // An ISI questionnaire of seven items: 27 points.
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "evaids=2&answers=4,4,4,4,4,4,3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        AppTestSupport.waitFor(() -> main.findViewById(R.id.layout_myassessment) != null);
        main.findViewById(R.id.layout_myassessment).performClick();
        EvaluateReportActivity a = Robolectric.buildActivity(EvaluateReportActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        // `isiPage` returns null until the ISI fragment has a view, so both that and the adapter
        // are polled for.
        AppTestSupport.waitFor(() -> isiPage(a) != null
                && ((RecyclerView) isiPage(a).findViewById(R.id.score_reciclerview)).getAdapter() != null);
        RecyclerView bands = isiPage(a).findViewById(R.id.score_reciclerview);
        assertTrue(AppTestSupport.row(bands, "22-28") != null);
        assertTrue(AppTestSupport.row(bands, "重度失眠") != null);
        // Reads the chart axis's private `lables` field by reflection; its last label is the top
        // of the axis.
        java.util.List<String> axis = org.robolectric.util.ReflectionHelpers.getField(isiPage(a).findViewById(R.id.lineCharAxisY), "lables");
        assertEquals("28", axis.get(axis.size() - 1));

        // its bar of today shows the 27 points
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        android.view.View bar = AppTestSupport.row(isiPage(a).findViewById(R.id.chart_rcy), today);
        assertEquals("27", ((android.widget.TextView) bar.findViewById(R.id.bar_chart_select_num)).getText().toString());
    }

    /** The report's page of the ISI scale (evaid 2), once made. */
    private static android.view.View isiPage(EvaluateReportActivity a) {
        // Fragments are matched by the "evaid" argument "2" and must already have a view.
        // Otherwise the method returns null, which keeps the callers' `waitFor` polling.
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && "2".equals(f.getArguments().getString("evaid")) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }


    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTrendsExplanationButtonIsAMarkAndItsWordThatOpenItsPage() throws Exception {
        AppTestSupport.login("13912340064");
        // The extra lists the evaluation ids "1,2" directly, instead of going through the profile
        // tab.
        EvaluateReportActivity a = AppTestSupport.open(EvaluateReportActivity.class, new Intent().putExtra("evaids", "1,2"));
        android.widget.ImageView intro = a.findViewById(R.id.iv_right_image);
        android.widget.TextView word = AppTestSupport.waitText((View) intro.getParent(), "说明");
        // both show on the title bar's colour, and each opens the page
        int ground = ((ColorDrawable) ((View) intro.getParent()).getBackground()).getColor();
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(intro.getDrawable()), ground) >= 3);
        assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), ground) >= 3);
        // Each call to `getNextStartedActivity` removes the intent it returns, so the second check
        // sees only the intent from the second button.
        for (View button : new View[]{intro, word}) {
            AppTestSupport.click(button);
            assertEquals(EvaluateReportIntroActivity.class.getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aTappedScaleIsTheOnlyOneMarkedSelected() {
        // A bare activity is enough as the context for the adapter and list.
        android.app.Activity a = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        EvaluateResultProgressAdapter adapter = new EvaluateResultProgressAdapter(a, java.util.Arrays.asList(scale("PSQI"), scale("ISI")));
        adapter.setOnItemClickListener((view, position, evaid, title) -> { });
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(a));
        list.setAdapter(adapter);
        // Rows are found by the scale title shown in them.
        AppTestSupport.click(AppTestSupport.row(list, "ISI"));
        assertEquals(View.VISIBLE, AppTestSupport.row(list, "ISI").findViewById(R.id.iv_selected).getVisibility());
        // Anything other than VISIBLE passes, so either GONE or INVISIBLE counts as unmarked.
        assertTrue(AppTestSupport.row(list, "PSQI").findViewById(R.id.iv_selected).getVisibility() != View.VISIBLE);
    }

    /**
     * Builds a scale item with a maximum of 21 and a score of 0; only the title differs between
     * the two rows.
     */
    private static EvaluateResultType scale(String title) {
        EvaluateResultType t = new EvaluateResultType();
        t.setTitle(title);
        t.setMaxscore("21");
        t.setScore("0");
        return t;
    }
}
