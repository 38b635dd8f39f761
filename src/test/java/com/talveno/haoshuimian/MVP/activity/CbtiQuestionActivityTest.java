package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.modules.home.advice.PartA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A3: the quiz after a lesson (the lesson row's test button): answers are sent and scored. */
@RunWith(RobolectricTestRunner.class)
public class CbtiQuestionActivityTest {

    @Before
    public void setUp() throws Exception {
        PartA.login("13800008807");
    }

    @Test
    public void answeredQuizIsSavedOnTheServer() throws Exception {
        TrainVideoActivity course = Robolectric.buildActivity(TrainVideoActivity.class,
                new Intent().putExtra("type", "1").putExtra("isTrain", true)).setup().get();
        RecyclerView lessons = course.findViewById(R.id.video_rcy);
        PartA.waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 0);
        PartA.row(lessons, "认识失眠").findViewById(R.id.tv_test).performClick();
        Intent quiz = shadowOf(course).getNextStartedActivity();
        assertEquals("1", quiz.getStringExtra("videoId"));

        CbtiQuestionActivity a = Robolectric.buildActivity(CbtiQuestionActivity.class, quiz).setup().get();
        PartA.waitFor(() -> a.findViewById(R.id.question_list) != null
                && ((RecyclerView) a.findViewById(R.id.question_list)).getAdapter().getItemCount() == 2);
        PartA.row((ViewGroup) a.findViewById(R.id.question_list), "起床做些放松的事").performClick();
        PartA.waitFor(() -> "Y".equals(get("isdone")));
    }

    private static String get(String field) {
        try {
            return PartA.get("TrainVideo/getCbtiQuestion", "videoid=1").getAsJsonObject("data").get(field).getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
