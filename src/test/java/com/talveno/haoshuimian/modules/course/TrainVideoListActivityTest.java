package com.talveno.haoshuimian.modules.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.advice.PartA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A3: the CBT-I course list, a course's lessons, and the member gate in front of the player. */
@RunWith(RobolectricTestRunner.class)
public class TrainVideoListActivityTest {

    @Before
    public void setUp() throws Exception {
        PartA.login("13800008805");
    }

    @Test
    public void courseListLeadsToTheLessonsOfACourse() throws Exception {
        int stages = PartA.get("TrainVideo/init", "").getAsJsonObject("data").getAsJsonArray("lists").size();
        TrainVideoListActivity list = Robolectric.buildActivity(TrainVideoListActivity.class).setup().get();
        RecyclerView courses = list.findViewById(R.id.video_list_rcv);
        PartA.waitFor(() -> courses.getAdapter().getItemCount() == stages);

        PartA.row(courses, "失眠认知行为治疗").performClick();
        Intent course = shadowOf(list).getNextStartedActivity();
        assertEquals("1", course.getStringExtra("type"));

        JsonObject lessons = PartA.get("Yizhu/getVideoLists", "type=1").getAsJsonObject("data");
        TrainVideoActivity video = Robolectric.buildActivity(TrainVideoActivity.class, course).setup().get();
        RecyclerView rows = video.findViewById(R.id.video_rcy);
        PartA.waitFor(() -> rows.getAdapter() != null
                && rows.getAdapter().getItemCount() == lessons.getAsJsonArray("lists").size());

        // Not a member (the purchase never completes here): a lesson opens the offer, not the player.
        PartA.row(rows, "认识失眠").performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_buy_vip).getVisibility());
    }
}
