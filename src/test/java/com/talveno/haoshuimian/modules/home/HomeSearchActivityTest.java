/*
 * Drives the home search screen through its search box. Before any query, the initial container
 * lists suggestions. After an IME search action, the result container shows doctors, courses and
 * articles in separate lists. Each test starts a device session and builds the activity, then
 * types keywords through the search helper, so the screen's own editor-action handling decides
 * whether a query runs.
 */
package com.talveno.haoshuimian.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home search: suggestions before a query, results grouped by type after it. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchActivityTest {

    /**
     * Sets the text and fires IME_ACTION_SEARCH on the box itself, the path a keyboard's search
     * key takes. The keyword is passed unchanged, blanks and spaces included, so any trimming is
     * left to the activity.
     */
    private static void search(HomeSearchActivity search, String keyword) {
        EditText box = search.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void suggestionsThenResultsByTypeFromTheServer() throws Exception {
        AppTestSupport.deviceStart();
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        View init = search.findViewById(R.id.home_search_init_container);
        AppTestSupport.waitText(init, "月光小夜曲");
        AppTestSupport.waitText(init, "王明");

        search(search, "失眠");
        View results = search.findViewById(R.id.home_search_result_container);
        // The result container becomes visible only once a reply has been handled, so the per-list
        // text waits below start from a shown result.
        assertTrue(AppTestSupport.until(() -> results.getVisibility() == View.VISIBLE, 10000));
        AppTestSupport.waitText(search.findViewById(R.id.rv_doctor), "王明");
        AppTestSupport.waitText(search.findViewById(R.id.rv_course), "认识失眠");
        AppTestSupport.waitText(search.findViewById(R.id.rv_smjt), "失眠的常见原因");
        // tv_search_result is the no-match text; with the doctor, course and article lists filled
        // it stays GONE.
        assertEquals(View.GONE, search.findViewById(R.id.tv_search_result).getVisibility());

        assertTrue(AppTestSupport.clickText(search.findViewById(R.id.rv_doctor), "王明"));
        // The doctor row's click starts DoctorInfoActivity with the doctor's id as the string
        // extra "doctorid", here "1" for 王明.
        Intent doctor = shadowOf(search).getNextStartedActivity();
        assertEquals(DoctorInfoActivity.class.getName(), doctor.getComponent().getClassName());
        assertEquals("1", doctor.getStringExtra("doctorid"));
    }

    @Test
    public void aBlankKeywordIsNotSearchedAndNoMatchShowsTheEmptyText() throws Exception {
        AppTestSupport.deviceStart();
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        search(search, "   ");
        // The condition never holds, so this only lets time pass, giving a search that wrongly
        // started on a blank keyword the chance to show results before the check.
        AppTestSupport.until(() -> false, 1000);
        // Three spaces count as blank: no query runs and the result container keeps GONE.
        assertEquals(View.GONE, search.findViewById(R.id.home_search_result_container).getVisibility());

        search(search, "不存在的关键词");
        View results = search.findViewById(R.id.home_search_result_container);
        assertTrue(AppTestSupport.until(() -> results.getVisibility() == View.VISIBLE, 10000));
        // A query that matches nothing still shows the result container, with the no-match text
        // visible in it.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_result).getVisibility());
    }

    @Test
    public void aLessonFoundReadsAsALessonOfItsCourse() throws Exception {
        AppTestSupport.deviceStart();
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        search(search, "刺激控制");
        View course = search.findViewById(R.id.rv_course);
        AppTestSupport.waitText(course, "刺激控制");
        // A lesson match reads, row by row of text, as the lesson title, the name of its course
        // and the suffix 的课程.
        assertEquals("[刺激控制][失眠认知行为治疗][的课程]", AppTestSupport.texts(course));
    }
}
