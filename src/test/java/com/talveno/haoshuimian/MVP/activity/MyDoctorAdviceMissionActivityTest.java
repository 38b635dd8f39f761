/*
 * Checks the doctor's-orders screen for a signed-in member. After the screen's data loads, the
 * class button must start the training video with the stage name and code the server returned; the
 * test reads those back from the same endpoint to compare them. A second test binds the order-list
 * adapter twice to one view holder, as happens with a recycled row. It then draws the ripple frame
 * to show that nothing of the earlier row is left.
 */
package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorAdviceListAdapter;
import com.talveno.haoshuimian.model.DoctorAdviceIndexModel;
import com.talveno.haoshuimian.model.DoctorAdviceListModel;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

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
        // Waits until the offer panel is visible before tapping, so the tap acts on a loaded
        // screen.
        AppTestSupport.waitFor(() -> a.findViewById(R.id.mission_buy_show).getVisibility() == View.VISIBLE);

        // The class button opens the course of the server's "smws" stage.
        a.findViewById(R.id.ll_sleep_health).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(TrainVideoActivity.class.getName(), next.getComponent().getClassName());
        // The expected extras are read from the endpoint with an empty query, so the test follows
        // whatever stage the server returns rather than fixed strings.
        com.google.gson.JsonObject smws = AppTestSupport.get("DoctorAdvice/indexByFourThree", "")
                .getAsJsonObject("data").getAsJsonObject("smws");
        assertEquals(smws.get("stagesname").getAsString(), next.getStringExtra("stagesname"));
        assertEquals(smws.get("tcode").getAsString(), next.getStringExtra("type"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowWithoutTheRingDoesNotKeepTheRippleOfTheRowItsViewShowedBefore() {
        DoctorAdviceListAdapter adapter = new DoctorAdviceListAdapter(Arrays.asList(order("0"), order("1")),
                RuntimeEnvironment.getApplication());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding row 0 and then row 1 to the same holder imitates a recycled view that showed row
        // 0 before.
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        View ripple = holder.itemView.findViewById(R.id.fl_water_ripple);
        // A view that has not been laid out has no size; 90 by 90 gives it bounds so the draw
        // below produces pixels, which are real ones under the native graphics mode.
        ripple.layout(0, 0, 90, 90);
        Bitmap drawn = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        ripple.draw(new Canvas(drawn));
        // 0 is a fully transparent pixel, so nothing was drawn at the centre of row 1's ripple
        // frame.
        assertEquals(0, drawn.getPixel(45, 45));
    }

    /**
     * Builds one order row in which only the ring argument varies; its single list item has status
     * N and empty content.
     */
    private static DoctorAdviceIndexModel order(String ring) {
        DoctorAdviceListModel item = new DoctorAdviceListModel();
        item.status = "N";
        item.content = new ArrayList<>();
        return new DoctorAdviceIndexModel("medicine", "red", "Y", ring, "", "", Arrays.asList(item));
    }
}
