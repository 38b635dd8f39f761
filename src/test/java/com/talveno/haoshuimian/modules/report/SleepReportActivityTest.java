/*
 * Checks the sleep report screen that is reached from the main screen's profile tab. It checks
 * that the report posts four chart pages through the PostingWebView shadow, that each heading
 * switches the ViewPager page and the title, and that the tabs' colours read against each other.
 * setUp logs in and empties the static PostingWebView.posts list, so the count of four covers only
 * this report. fromProfileTab drives MainActivity to produce the Intent every test launches the
 * report with. drawn renders a tab to a bitmap for the pixel checks.
 */
package com.talveno.haoshuimian.modules.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The sleep report of the profile tab: four chart pages, each the server's page posted with the session. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class SleepReportActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.login("13800008820");
        // The posts list belongs to the class, not to a test, so without this pages posted by an
        // earlier test would count toward the four awaited below.
        PostingWebView.posts.clear();
    }

    @Test
    public void reportPagesAreTheServersCharts() throws Exception {
        // A diary day: in bed 23:30 to 07:00, 45 minutes to fall asleep.
        String[] answers = {"23:30", "45", "2", "07:00"};
        // t runs 1 to 4, so answers[t - 1] pairs key t1 with 23:30 and key t4 with 07:00, all
        // saved for 2024-03-01.
        for (int t = 1; t <= 4; t++) {
            AppTestSupport.get("Sleepdiary/saveDiaryes", "date=2024-03-01&key=t" + t + "&answer=" + answers[t - 1]);
        }
        Intent report = fromProfileTab();

        SleepReportActivity a = Robolectric.buildActivity(SleepReportActivity.class, report).setup().get();
        // The report loads its four pages after setup returns, one post per chart, so the test
        // polls until all four have arrived.
        AppTestSupport.waitFor(() -> PostingWebView.posts.size() == 4);
        assertTrue(PostingWebView.posts.get(0)[0].endsWith("DiaryCount/count01"));
        String efficiency = PostingWebView.page(PostingWebView.posts.get(0));
        // 90% matches 405 of 450 minutes: in bed 23:30 to 07:00 is 450 minutes, less 45 minutes to
        // fall asleep gives 405.
        assertTrue(efficiency, efficiency.contains("2024-03-01：90%"));

        // The second heading shows the second chart.
        a.findViewById(R.id.sleep2).performClick();
        // ViewPager items count from 0, so 1 is the second chart.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.sleep_vp)).getCurrentItem());
        assertEquals("睡眠时间与白天精力情况", ((TextView) a.findViewById(R.id.sleep_title)).getText().toString());
    }

    @Test
    public void theReportOpensWithItsFirstChartsHeadingAndTabMarked() throws Exception {
        // a new account, with no diary yet
        AppTestSupport.login("13912340056");
        // The second login switches to another account, so this report opens with none of the
        // diary the first test saved.
        SleepReportActivity a = AppTestSupport.open(SleepReportActivity.class, fromProfileTab());
        android.view.View root = a.findViewById(R.id.sleep_vp).getRootView();
        String opened = AppTestSupport.texts(root);
        assertTrue(opened, opened.contains("[睡眠效率与服药催眠药物情况]"));
        assertTrue(a.findViewById(R.id.sleep1).getBackground() != null);
        // as a tap on the first tab shows it
        AppTestSupport.click(a.findViewById(R.id.sleep1));
        // Comparing the whole screen's text before and after the tap shows that tapping the tab
        // already shown changes nothing visible.
        assertEquals(AppTestSupport.texts(root), opened);
    }

    @Test
    public void theNightWakingsChartCountsInTimes() throws Exception {
        SleepReportActivity a = AppTestSupport.open(SleepReportActivity.class, fromProfileTab());
        AppTestSupport.click(a.findViewById(R.id.sleep4));
        assertEquals("夜醒次数情况", ((TextView) a.findViewById(R.id.sleep_title)).getText().toString());
        assertEquals("单位:次", ((TextView) a.findViewById(R.id.sleep_dw)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void afterATabTapTheOtherTabsReadOnWhite() throws Exception {
        SleepReportActivity a = AppTestSupport.open(SleepReportActivity.class, fromProfileTab());
        AppTestSupport.click(a.findViewById(R.id.sleep2));
        LinearLayout other = a.findViewById(R.id.sleep1);
        // The cast needs the tab's background to be a GradientDrawable, and it throws
        // ClassCastException otherwise.
        int ground = ((GradientDrawable) other.getBackground()).getColor().getDefaultColor();
        // its word reads on it (a pink oval read 3.8:1), and the chosen tab keeps its line
        assertTrue(ColorUtils.calculateContrast(((TextView) other.getChildAt(0)).getCurrentTextColor(), ground) >= 4.5);
        // Both tabs are sampled two pixels in from the right edge on their last row, where the
        // chosen tab's line is drawn.
        Bitmap chosen = drawn(a.findViewById(R.id.sleep2)), plain = drawn(other);
        assertTrue(ColorUtils.calculateContrast(chosen.getPixel(chosen.getWidth() - 2, chosen.getHeight() - 1),
                plain.getPixel(plain.getWidth() - 2, plain.getHeight() - 1)) >= 3);
    }

    private static Bitmap drawn(android.view.View tab) {
        // The tab must already be laid out, because createBitmap throws when the width or height
        // is 0.
        Bitmap b = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(b));
        return b;
    }

    /** The main screen's profile tab, its 睡眠报告 row tapped: the report it starts. */
    private static Intent fromProfileTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // The report row shows only after the profile tab's content is in place, so a click before
        // this wait would find no view.
        AppTestSupport.waitFor(() -> main.findViewById(R.id.layout_sleep_report) != null);
        main.findViewById(R.id.layout_sleep_report).performClick();
        // getNextStartedActivity hands back the Intent the row's click started without launching
        // it, so each test builds the report itself from that Intent.
        Intent report = shadowOf(main).getNextStartedActivity();
        assertEquals(SleepReportActivity.class.getName(), report.getComponent().getClassName());
        return report;
    }
}
