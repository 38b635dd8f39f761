/*
 * Tests of AddVideoTipsActivity opened for course type 2. A written tip is sent and then found as
 * a row in the tips list of the course screen, and an empty tip raises a toast instead.
 */
package com.talveno.haoshuimian.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Writing a course tip (the course's "心得" tab) posts it to the course's feed. */
@RunWith(RobolectricTestRunner.class)
public class AddVideoTipsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.login("13800008806");
    }

    private static AddVideoTipsActivity open() {
        // Both tests open the tip screen with type 2, the same extra the course screen below gets,
        // so the tip and the feed it is looked for in belong to one course.
        return Robolectric.buildActivity(AddVideoTipsActivity.class, new Intent().putExtra("type", "2")).setup().get();
    }

    @Test
    public void sentTipAppearsInTheCoursesFeed() throws Exception {
        AddVideoTipsActivity a = open();
        ((EditText) a.findViewById(R.id.et_add_tips)).setText("每天同一时间起床");
        assertTrue(AppTestSupport.clickText(a.getWindow().getDecorView(), "发送"));
        AppTestSupport.waitFor(a::isFinishing);
        // the course's tips tab lists it
        TrainVideoActivity course = Robolectric.buildActivity(TrainVideoActivity.class, new Intent().putExtra("type", "2"))
                .setup().get();
        // rcy_tips may not exist yet while the course screen loads, so the null check comes before
        // row() looks inside it.
        AppTestSupport.waitFor(() -> course.findViewById(R.id.rcy_tips) != null
                && AppTestSupport.row(course.findViewById(R.id.rcy_tips), "每天同一时间起床") != null);
    }

    @Test
    public void emptyTipIsNotSent() {
        AddVideoTipsActivity a = open();
        assertTrue(AppTestSupport.clickText(a.getWindow().getDecorView(), "发送"));
        // Checked right after the click with no wait, so the empty-text refusal happens at once,
        // on the tap itself.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
    }
}
