/*
 * Drives the bed-time editing screen under Robolectric against the server, logged in as one
 * account before every test. Each test builds the activity and waits until the server's bed time
 * has replaced the picker's default. It then acts in one of four ways: it saves a new time and
 * alarm and reopens the screen to read them back, it saves with a spoiled token, it presses back
 * with and without a change, or it draws the alarm switch in its off state to a bitmap to measure
 * its colours. The picker helper is how the tests set hour and minute.
 */
package com.talveno.haoshuimian.modules.home.advice;

import com.talveno.haoshuimian.AppTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;

import androidx.core.graphics.ColorUtils;

import com.kyleduo.switchbutton.SwitchButton;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.view.optionspickerview.OptionsPickerLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Editing the bed time (from the train tab's bed-time row) saves it on the server. */
@RunWith(RobolectricTestRunner.class)
public class EditBedTimeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test below starts logged in as this one account.
        AppTestSupport.login("13800008802");
    }

    private static OptionsPickerLayout picker(EditBedTimeActivity a) {
        // Hour and minute are set through this layout's setSelectOptions, by option index.
        return a.findViewById(R.id.options_picker_layout);
    }

    @Test
    public void savedBedTimeReachesTheServer() throws Exception {
        EditBedTimeActivity a = Robolectric.buildActivity(EditBedTimeActivity.class).setup().get();
        // The server's 23:00 replaces the picker's 22:30 default.
        AppTestSupport.waitFor(() -> "23".equals(a.getHour()) && "00".equals(a.getMinute()));

        // Hour option 21 and minute option 6 are read back below as "21" and "30", so the hour
        // index equals the hour.
        picker(a).setSelectOptions(21, 6);
        // The click below flips the switch, so the state expected after reopening is the opposite
        // of the current one.
        boolean alarm = !a.isClockNotificationEnabled();
        AppTestSupport.click(a.findViewById(R.id.checkbox_clock_notification));
        a.findViewById(R.id.btn_save_time).performClick();
        // Waiting for the screen to finish keeps the reopen below from running ahead of the save.
        AppTestSupport.waitFor(a::isFinishing);
        // Opened again, the screen shows the bed time and the alarm it saved.
        EditBedTimeActivity again = Robolectric.buildActivity(EditBedTimeActivity.class).setup().get();
        // A new instance loads its values again, so reading 21:30 here shows that the save reached
        // the server and did not just stay in the old screen.
        AppTestSupport.waitFor(() -> "21".equals(again.getHour()) && "30".equals(again.getMinute()));
        assertEquals(alarm, again.isClockNotificationEnabled());
    }

    @Test
    public void aRefusedSaveKeepsThePageOpen() throws Exception {
        // The account's current bed time is fetched first, so the waits and the changed hour do
        // not depend on what another test saved for it.
        String hour = AppTestSupport.get("Index/sleeptime", "").getAsJsonObject("data").get("bedtime").getAsString().split(":")[0];
        EditBedTimeActivity a = Robolectric.buildActivity(EditBedTimeActivity.class).setup().get();
        AppTestSupport.waitFor(() -> hour.equals(a.getHour()));
        // Picks an hour that differs from the loaded one (19 when it is 20, otherwise 20), so the
        // save has a change to send.
        picker(a).setSelectOptions(hour.equals("20") ? 19 : 20, 0);
        // the session runs out before the save is sent: the server refuses it
        com.talveno.haoshuimian.App.App.getUserData().setUtoken("expired");
        a.findViewById(R.id.btn_save_time).performClick();
        // until gives up after 3000 ms, and false there means the screen never started finishing
        // after the refused save.
        assertFalse(AppTestSupport.until(a::isFinishing, 3000));
    }

    @Test
    public void leavingWithChangesAsksToSave() throws Exception {
        String hour = AppTestSupport.get("Index/sleeptime", "").getAsJsonObject("data").get("bedtime").getAsString().split(":")[0];
        EditBedTimeActivity a = Robolectric.buildActivity(EditBedTimeActivity.class).setup().get();
        AppTestSupport.waitFor(() -> hour.equals(a.getHour()));

        // Back is sent straight to onKeyDown before any change is made, so the screen may finish
        // without asking.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("unchanged: leaves at once", a.isFinishing());

        EditBedTimeActivity b = Robolectric.buildActivity(EditBedTimeActivity.class).setup().get();
        AppTestSupport.waitFor(() -> hour.equals(b.getHour()));
        picker(b).setSelectOptions(hour.equals("20") ? 19 : 20, 0);
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With a changed hour, back leaves the screen open and shows a dialog instead.
        assertFalse(b.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Native graphics mode makes the switch draw real pixels into the bitmap, so there are colours
     * to measure.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBedReminderSwitchShowsWhenOff() throws Exception {
        String hour = AppTestSupport.get("Index/sleeptime", "").getAsJsonObject("data").get("bedtime").getAsString().split(":")[0];
        EditBedTimeActivity a = Robolectric.buildActivity(EditBedTimeActivity.class).setup().get();
        AppTestSupport.waitFor(() -> hour.equals(a.getHour()));
        SwitchButton alarm = a.findViewById(R.id.checkbox_clock_notification);
        // Only a checked switch is clicked, so the drawing is always of the off state.
        if (alarm.isChecked()) {
            AppTestSupport.click(alarm);
        }
        // Skips the toggle animation so the bitmap shows the settled look of the off state.
        alarm.jumpDrawablesToCurrentState();
        Bitmap drawn = Bitmap.createBitmap(alarm.getWidth(), alarm.getHeight(), Bitmap.Config.ARGB_8888);
        // The white fill acts as the row behind the switch, so any see-through parts of the track
        // blend onto it.
        drawn.eraseColor(Color.WHITE);
        alarm.draw(new Canvas(drawn));
        // y is half the height: for a 60×30 switch y = 15, so the track is sampled at (45, 15),
        // one radius in from the right end, and the knob at (15, 15) on the left.
        int y = alarm.getHeight() / 2;
        int track = drawn.getPixel(alarm.getWidth() - y, y);
        // the track against the white row, the knob against the track (both were near-white: 1.3:1)
        assertTrue(ColorUtils.calculateContrast(track, Color.WHITE) >= 3);
        assertTrue(ColorUtils.calculateContrast(drawn.getPixel(y, y), track) >= 3);
    }
}
