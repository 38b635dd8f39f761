package com.talveno.haoshuimian.modules.cash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.modules.home.advice.PartA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A2: the daily tasks and the sleep coins of the account (TaskManage/init). */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    @Before
    public void setUp() throws Exception {
        PartA.login("13800000000");
    }

    @Test
    public void tasksAndCoinsComeFromTheServer() throws Exception {
        JsonObject task = PartA.get("TaskManage/init", "").getAsJsonObject("data");
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        RecyclerView tasks = a.findViewById(R.id.task_task_rcy);
        PartA.waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        assertEquals(task.getAsJsonArray("lists").size(), tasks.getAdapter().getItemCount());
        assertEquals(task.get("smb").getAsString(), ((TextView) a.findViewById(R.id.task_top_smb)).getText().toString());

        // A course task leads to the course list.
        PartA.row(tasks, "学习一节CBT-I课程").performClick();
        assertEquals(TrainVideoListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
