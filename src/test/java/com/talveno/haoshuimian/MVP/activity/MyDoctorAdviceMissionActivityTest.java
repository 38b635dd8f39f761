package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's doctor's orders (DoctorAdvice/indexByFourThree) for a member who has not paid. */
@RunWith(RobolectricTestRunner.class)
public class MyDoctorAdviceMissionActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.login("13800008804");
    }

    @Test
    public void unpaidMemberSeesTheOfferAndTodaysClass() throws Exception {
        MyDoctorAdviceMissionActivity a = Robolectric.buildActivity(MyDoctorAdviceMissionActivity.class).setup().get();
        AppTestSupport.waitFor(() -> a.findViewById(R.id.mission_buy_show).getVisibility() == View.VISIBLE);

        // The class button opens the course of the server's "smws" stage.
        a.findViewById(R.id.ll_sleep_health).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TrainVideoActivity.class.getName(), next.getComponent().getClassName());
        com.google.gson.JsonObject smws = AppTestSupport.get("DoctorAdvice/indexByFourThree", "")
                .getAsJsonObject("data").getAsJsonObject("smws");
        assertEquals(smws.get("stagesname").getAsString(), next.getStringExtra("stagesname"));
        assertEquals(smws.get("tcode").getAsString(), next.getStringExtra("type"));
    }
}
