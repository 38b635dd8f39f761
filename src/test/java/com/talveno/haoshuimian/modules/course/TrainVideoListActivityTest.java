/*
 * Tests of the course list, the lesson list of a course, and the purchase offer shown in front of
 * the player. Expected counts are read from the same server endpoints the screens load
 * (TrainVideo/init and Yizhu/getVideoLists). The intent the list screen starts is fed into
 * TrainVideoActivity. Lesson taps are judged by the offer's visibility or by a toast.
 */
package com.talveno.haoshuimian.modules.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The CBT-I course list, a course's lessons, and the member gate in front of the player. */
@RunWith(RobolectricTestRunner.class)
public class TrainVideoListActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.login("13800008805");
    }

    @Test
    public void courseListLeadsToTheLessonsOfACourse() throws Exception {
        // The number of course stages the server lists, read before the screen is built, so that
        // the adapter's count can be compared with it once loading ends.
        int stages = AppTestSupport.get("TrainVideo/init", "").getAsJsonObject("data").getAsJsonArray("lists").size();
        TrainVideoListActivity list = Robolectric.buildActivity(TrainVideoListActivity.class).setup().get();
        RecyclerView courses = list.findViewById(R.id.video_list_rcv);
        AppTestSupport.waitFor(() -> courses.getAdapter().getItemCount() == stages);

        AppTestSupport.row(courses, "失眠认知行为治疗").performClick();
        // Robolectric records the intent instead of starting the screen; it carries type 1 and is
        // reused below to build the course screen the way the list would.
        Intent course = shadowOf(list).getNextStartedActivity();
        assertEquals("1", course.getStringExtra("type"));

        JsonObject lessons = AppTestSupport.get("Yizhu/getVideoLists", "type=1").getAsJsonObject("data");
        TrainVideoActivity video = Robolectric.buildActivity(TrainVideoActivity.class, course).setup().get();
        RecyclerView rows = video.findViewById(R.id.video_rcy);
        // The adapter is set only after the lessons arrive, so it is null-checked before its count
        // is compared with the lists array.
        AppTestSupport.waitFor(() -> rows.getAdapter() != null
                && rows.getAdapter().getItemCount() == lessons.getAsJsonArray("lists").size());
        // A non-zero height shows the view pager was measured and laid out, not left collapsed.
        assertTrue(video.findViewById(R.id.video_viewpager).getHeight() > 0);

        // Not a member (the purchase never completes here): a lesson opens the offer, not the player.
        AppTestSupport.row(rows, "认识失眠").performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_buy_vip).getVisibility());
    }

    @Test
    public void aLockedLessonTappedByAMemberSaysWhenItOpens() throws Exception {
        AppTestSupport.login("13800008851");
        // Pays a VIP order so that this account counts as a member for the locked-lesson check
        // below.
        AppTestSupport.payOrder("buytype1=VIP&buytype2=VIP_1");
        TrainVideoListActivity list = Robolectric.buildActivity(TrainVideoListActivity.class).setup().get();
        RecyclerView courses = list.findViewById(R.id.video_list_rcv);
        AppTestSupport.waitFor(() -> AppTestSupport.row(courses, "失眠认知行为治疗") != null);
        AppTestSupport.row(courses, "失眠认知行为治疗").performClick();
        TrainVideoActivity video = Robolectric.buildActivity(TrainVideoActivity.class, shadowOf(list).getNextStartedActivity())
                .setup().get();
        RecyclerView rows = video.findViewById(R.id.video_rcy);
        AppTestSupport.waitFor(() -> AppTestSupport.row(rows, "刺激控制") != null);

        // 第3课 reads 明天开启: tapped, it says so, not what the lesson is about
        View locked = AppTestSupport.row(rows, "刺激控制");
        // find() gives null when the row has no 明天开启 text, so this asserts the lock label is drawn
        // before the tap.
        assertTrue(AppTestSupport.find(locked, "明天开启") != null);
        locked.performClick();
        assertEquals("本课明天开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOffersCloseMarkReadsCloseAndATapOnTheWordClosesIt() throws Exception {
        // the course as the list opens it
        TrainVideoActivity video = Robolectric.buildActivity(TrainVideoActivity.class,
                new Intent().putExtra("type", "1").putExtra("isTrain", true)).setup().get();
        RecyclerView rows = video.findViewById(R.id.video_rcy);
        AppTestSupport.waitFor(() -> rows.getAdapter() != null && AppTestSupport.row(rows, "认识失眠") != null);
        AppTestSupport.row(rows, "认识失眠").performClick();
        View offer = video.findViewById(R.id.ll_buy_vip);
        // waitText gives back the TextView reading 关闭 once it appears inside the offer.
        TextView close = AppTestSupport.waitText(offer, "关闭");

        // a finger on the word
        int[] at = new int[2];
        close.getLocationInWindow(at);
        // The word's centre in window coordinates: its top-left corner from getLocationInWindow
        // plus half its width and height. For example, a 60 x 30 view at (100, 400) gives (130,
        // 415).
        float x = at[0] + close.getWidth() / 2f, y = at[1] + close.getHeight() / 2f;
        View screen = video.getWindow().getDecorView();
        // Down and up go to the decor view instead of a performClick on the word, so hit testing
        // routes the touch to whichever view lies under that point; the up comes 10 ms after the
        // down.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the touch posted to the main looper before the visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, offer.getVisibility());
    }
}
