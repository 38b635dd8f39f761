/*
 * Checks that each listed control draws a visible mark. One login gives every screen a session.
 * Each control's view goes into an ordered map, and the loop then draws its mark alone to find its
 * most common opaque colour. That colour is compared with the first opaque background behind the
 * view, and the contrast must be at least 3:1. Native graphics mode lets the drawing produce real
 * pixels.
 */
package com.talveno.haoshuimian;

import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.activity.LiveAndVideoActivity;
import com.talveno.haoshuimian.MVP.activity.MissionWebViewActivity;
import com.talveno.haoshuimian.modules.account.AccountVerificationActivity;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.modules.enquiry.mental.AddAnAgentActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.advice.EditBedTimeActivity;
import com.talveno.haoshuimian.modules.home.discover.DiscoverTestSupport;
import com.talveno.haoshuimian.modules.home.profiler.MySleepCoinActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitAddressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.Map;

/** Controls that were a bare placeholder square (title bars' right buttons, backs, post, the course panel's, the revisit address form's clear buttons). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlMarksTest {

    /**
     * Ends every screen opened through open, so their bus subscriptions don't outlive this test.
     */
    @After
    public void tearDown() {
        AppTestSupport.closeAll();
    }

    @Test
    public void eachControlShowsAMarkNotABareSquare() throws Exception {
        // Opens the login screen on a fresh device session and submits the server's SMS code;
        // every screen below then opens on the session that login leaves.
        AppTestSupport.login("13900005501");
        // Insertion order is kept, so controls are checked in the listed order and a failure names
        // the first failing one.
        Map<String, View> controls = new LinkedHashMap<>();
        controls.put("coin rules", image(open(MySleepCoinActivity.class, null), R.id.iv_right_image));
        controls.put("customer service", image(open(AccountVerificationActivity.class, null), R.id.iv_right_image));
        controls.put("share", image(open(ActivityInfoActivity.class, new Intent().putExtra("id", "2")
                .putExtra("title", "睡眠健康讲座").putExtra("key", "0")), R.id.iv_right_image));
        controls.put("task reward back", image(open(MissionWebViewActivity.class, null), R.id.iv_left));
        controls.put("agent back", image(open(AddAnAgentActivity.class, null), R.id.iv_left_white));
        // its own navy title bar's (the base screen's hidden bar has an iv_left too)
        controls.put("bed time back", open(EditBedTimeActivity.class, null).findViewById(R.id.edit_time_titile)
                .findViewById(R.id.iv_left));
        // Opened once because three controls below live on this same screen.
        TrainVideoActivity course = open(TrainVideoActivity.class,
                new Intent().putExtra("type", "1").putExtra("isTrain", true));
        // The toolbar itself is stored; the loop reads its navigation icon rather than an image
        // view's drawable.
        controls.put("course back", course.findViewById(R.id.toolbar));
        controls.put("live back", open(LiveAndVideoActivity.class, null).findViewById(R.id.toolbar));
        controls.put("previous lesson", image(course, R.id.train_video_title_left_click));
        controls.put("next lesson", image(course, R.id.train_video_title_click));
        controls.put("close video", image(course, R.id.train_video_show_close_click));
        // The post button is reached through the discover topics page that the helper brings up on
        // the main screen.
        controls.put("post", DiscoverTestSupport.topics(open(MainActivity.class, null)).findViewById(R.id.fab_add_topic));
        android.app.Activity revisitAddress = open(MedicalRevisitAddressActivity.class, new Intent().putExtra("revisitid", "1"));
        controls.put("clear name", image(revisitAddress, R.id.img_address_delete_name));
        controls.put("clear phone", image(revisitAddress, R.id.img_address_delete_phone));
        controls.put("clear street", image(revisitAddress, R.id.img_address_delete_detail));
        for (Map.Entry<String, View> control : controls.entrySet()) {
            View v = control.getValue();
            // Every entry that is not a Toolbar is cast as an ImageView.
            Drawable mark = v instanceof Toolbar ? ((Toolbar) v).getNavigationIcon() : ((ImageView) v).getDrawable();
            // its ink shows at 3:1 or more on what is behind it
            assertTrue(control.getKey(), ColorUtils.calculateContrast(AppTestSupport.ink(mark), AppTestSupport.ground(v)) >= 3);
        }
    }

    /**
     * A plain lookup by id, kept so each map entry reads as the control it names.
     */
    private static View image(android.app.Activity screen, int id) {
        return screen.findViewById(id);
    }
}
