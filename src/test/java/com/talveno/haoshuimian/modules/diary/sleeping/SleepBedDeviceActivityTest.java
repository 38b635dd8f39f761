/*
 * Robolectric tests that drive the mattress screens against the server that RetrofitSingleton
 * reaches. Each test starts SleepBedDeviceActivity with an isbind extra ("N", or "Y" plus an
 * equipmentid), and shown() reads which fragment fills R.id.framelayout. Navigation is followed by
 * hand: AppTestSupport.nextStarted takes the intent an activity started, and AppTestSupport.open
 * launches it. Tests that bind a device themselves unbind it in a finally block, so the server is
 * left unbound for the next test. session() runs before every test: it logs in and routes
 * bindService to a real SleepDeviceService.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.MatDataActivity;
import com.talveno.haoshuimian.MVP.fragment.MatDataFragment;
import com.talveno.haoshuimian.MVP.fragment.SleepBedDetailFragment;
import com.talveno.haoshuimian.MVP.fragment.SleepBedUnBindFragment;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.SleepBedListActivity;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.service.SleepDeviceService;
import com.widget.circleprogressbar.SleepDeviceProgressBar;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The smart mattress. Its screens have no starter in the program but the orphan record hub
 * (RecordActivity's bed entry: SleepBedDeviceActivity with isbind/equipmentid/mallproduct), so the tests start
 * SleepBedDeviceActivity as that entry does.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepBedDeviceActivityTest {

    @After
    public void closeScreens() {
        AppTestSupport.closeAll();
    }

    @Before
    public void session() throws Exception {
        AppTestSupport.login("13811110002");
        // the live feed's service answers the detail page's bindService
        SleepDeviceService service = Robolectric.setupService(SleepDeviceService.class);
        // Robolectric hands the binder from this service's onBind(null) to any later bindService
        // call for this ComponentName, so the detail fragment's live feed binds to a real
        // SleepDeviceService instead of getting no connection.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SleepDeviceService.class), service.onBind(null));
    }

    @Test
    public void bindByDeviceIdShowsTheNightAndTheLiveHeartRateThenUnbinds() throws Exception {
        // With isbind "N" the page must open in the unbound state; the next line checks that
        // SleepBedUnBindFragment fills the frame.
        SleepBedDeviceActivity device = AppTestSupport.open(SleepBedDeviceActivity.class, new Intent().putExtra("isbind", "N"));
        assertTrue(shown(device) instanceof SleepBedUnBindFragment);

        // guide, then the device id typed into the guide's dialog
        AppTestSupport.click(shown(device).requireView().findViewById(R.id.tv_bind_device));
        // The guide is only reached through the intent the unbound fragment's button started, so
        // this follows the same path a user takes.
        SleepBedGuideActivity guide = AppTestSupport.open(SleepBedGuideActivity.class, AppTestSupport.nextStarted(device));
        AppTestSupport.click(guide.findViewById(R.id.step_tv_right));
        // The latest dialog is the device id dialog that the guide's right step button just
        // opened.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_device_id)).setText("SB20240002");
        AppTestSupport.click(input.findViewById(R.id.dialog_btn_confirm));
        // This is asserted straight after the confirm tap, with no wait, so the guide must finish
        // inside the click handler.
        assertTrue(guide.isFinishing());
        SleepBedBindActivity bind = AppTestSupport.open(SleepBedBindActivity.class, AppTestSupport.nextStarted(guide));
        // The bind screen finishes on its own once the bind call returns. until polls for up to
        // 10000 ms.
        assertTrue(AppTestSupport.until(bind::isFinishing, 10000));

        // the device page switches to the bound device: last night's figures and the live heart rate
        assertTrue(AppTestSupport.until(() -> shown(device) instanceof SleepBedDetailFragment, 10000));
        View detail = shown(device).requireView();
        // The detail figures load asynchronously, so the bed time is polled. The wake time on the
        // next line is read without waiting, so it must already be set when the bed time appears.
        assertTrue(AppTestSupport.until(() -> "23:12".contentEquals(((TextView) detail.findViewById(R.id.tv_go_bed_time)).getText()), 10000));
        assertEquals("07:05", ((TextView) detail.findViewById(R.id.tv_sleep_time)).getText().toString());
        SleepDeviceProgressBar live = detail.findViewById(R.id.main_progress_bar);
        // The progress bar shows the heart rate that comes from the bound service, so 63 only
        // appears once that feed has delivered a value.
        assertTrue(AppTestSupport.until(() -> live.getProgress() == 63, 10000));

        // The unbind control belongs to the activity, not the fragment, and tapping it must swap
        // the frame back to the unbound fragment.
        AppTestSupport.click(device.findViewById(R.id.tv_unbind));
        assertTrue(AppTestSupport.until(() -> shown(device) instanceof SleepBedUnBindFragment, 10000));
    }

    @Test
    public void aBoundDeviceOpensItsAlarmList() throws Exception {
        // bound as the bind screen binds it (a refused bind throws from the app's converter)
        RetrofitSingleton.get().bindSleepBed("00001", "SB20240003").execute();
        // finally unbinds even when an assertion fails, so the next test never finds this device
        // already bound.
        try {
            // With isbind "Y" and an equipmentid the page opens directly on the detail fragment,
            // so its view is read without waiting.
            SleepBedDeviceActivity device = AppTestSupport.open(SleepBedDeviceActivity.class, new Intent().putExtra("isbind", "Y").putExtra("equipmentid", "SB20240003"));
            View detail = shown(device).requireView();
            AppTestSupport.click(detail.findViewById(R.id.tv_exception));
            Intent alarms = AppTestSupport.nextStarted(device);
            assertEquals(SleepBedListActivity.class.getName(), alarms.getComponent().getClassName());
            assertEquals("SB20240003", alarms.getStringExtra("equipmentid"));
            SleepBedListActivity list = AppTestSupport.open(SleepBedListActivity.class, alarms);
            RecyclerView rows = list.findViewById(R.id.recyclerview);
            // The list loads asynchronously. The server holds two alarms for this device, and the
            // rows are counted only after an adapter is attached.
            assertTrue(AppTestSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 10000));
            assertTrue(AppTestSupport.until(() -> AppTestSupport.row(rows, "夜间离床超过30分钟") != null, 10000));
        } finally {
            RetrofitSingleton.get().unBindSleepBed("00001", "SB20240003").execute();
        }
    }

    @Test
    public void aBoundDeviceWithNoAlarmsSaysSoOnItsAlarmList() throws Exception {
        RetrofitSingleton.get().bindSleepBed("00001", "SB20240001").execute();
        try {
            SleepBedDeviceActivity device = AppTestSupport.open(SleepBedDeviceActivity.class, new Intent().putExtra("isbind", "Y").putExtra("equipmentid", "SB20240001"));
            AppTestSupport.click(shown(device).requireView().findViewById(R.id.tv_exception));
            SleepBedListActivity list = AppTestSupport.open(SleepBedListActivity.class, AppTestSupport.nextStarted(device));
            // With no alarms the list hides its RecyclerView, so the window's texts then hold only
            // the title and the empty notice.
            AppTestSupport.waitFor(() -> list.findViewById(R.id.recyclerview).getVisibility() == View.GONE);
            assertEquals("[异常警报][暂无异常警报]", AppTestSupport.texts(list.getWindow().getDecorView()));
        } finally {
            RetrofitSingleton.get().unBindSleepBed("00001", "SB20240001").execute();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachDayOfTheChartShowsThatNightOfTheDevice() throws Exception {
        RetrofitSingleton.get().bindSleepBed("00001", "SB20240002").execute();
        try {
            SleepBedDeviceActivity device = AppTestSupport.open(SleepBedDeviceActivity.class, new Intent().putExtra("isbind", "Y").putExtra("equipmentid", "SB20240002"));
            View detail = shown(device).requireView();
            AppTestSupport.click(detail.findViewById(R.id.tv_sleep_detail));
            MatDataActivity days = AppTestSupport.open(MatDataActivity.class, AppTestSupport.nextStarted(device));
            DateTime today = new DateTime();
            TextView date = days.findViewById(R.id.tv_date);
            // the chart opens at the device's first night
            assertTrue(AppTestSupport.until(() -> today.minusDays(1).toString("yyyy-MM-dd").contentEquals(date.getText())
                    && "380".equals(sleepMinutes(days, today.minusDays(1))), 10000));
            // that night's heart chart draws, filled down to the chart's bottom
            View heart = dayPage(days, today.minusDays(1)).findViewById(R.id.chart_heart);
            // Bitmap.createBitmap throws when the width or height is 0, so the chart must already
            // be laid out. The check passes if the draw runs without throwing.
            heart.draw(new Canvas(Bitmap.createBitmap(heart.getWidth(), heart.getHeight(), Bitmap.Config.ARGB_8888)));
            // The right button moves the chart to the next day, today, whose page must show 430
            // minutes.
            AppTestSupport.click(days.findViewById(R.id.btn_right));
            assertTrue(AppTestSupport.until(() -> "430".equals(sleepMinutes(days, today)), 10000));
        } finally {
            RetrofitSingleton.get().unBindSleepBed("00001", "SB20240002").execute();
        }
    }

    /** The sleep length the chart page of that date shows. */
    private static String sleepMinutes(MatDataActivity days, DateTime day) {
        // null while that date's page does not exist yet. "380".equals(null) is false, so until
        // simply keeps polling.
        View page = dayPage(days, day);
        return page == null ? null : ((TextView) page.findViewById(R.id.sleep_info_length).findViewById(R.id.tv_content)).getText().toString();
    }

    /** The chart page of that date, once shown. */
    private static View dayPage(MatDataActivity days, DateTime day) {
        // Pages are matched by their EXTRA_DATE argument in yyyy-MM-dd form. requireArguments
        // throws if a MatDataFragment was added without arguments.
        for (Fragment f : days.getSupportFragmentManager().getFragments()) {
            if (f instanceof MatDataFragment && day.toString("yyyy-MM-dd").equals(f.requireArguments().getString("EXTRA_DATE"))
                    && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void anUnknownDeviceIdFailsAndIsRetypedFromTheRetryDialog() throws Exception {
        // The ids extra hands the typed id straight to the bind screen, skipping the guide.
        SleepBedBindActivity bind = AppTestSupport.open(SleepBedBindActivity.class, new Intent().putExtra("ids", "NO-SUCH-BED"));
        View bar = bind.findViewById(R.id.sleepDeviceLoadingBar);
        // The loading bar only becomes clickable after the bind has failed. The screen staying
        // open confirms that the failure does not finish it.
        assertTrue(AppTestSupport.until(bar::isClickable, 10000));
        assertFalse(bind.isFinishing());

        AppTestSupport.click(bar);
        Dialog retry = ShadowDialog.getLatestDialog();
        ((EditText) retry.findViewById(R.id.et_device_id)).setText("SB20240001");
        AppTestSupport.click(retry.findViewById(R.id.dialog_btn_confirm));
        assertTrue(AppTestSupport.until(bind::isFinishing, 10000));
        // This test is not wrapped in try/finally, so the unbind runs only if every assertion
        // before it passed.
        RetrofitSingleton.get().unBindSleepBed("00001", "SB20240001").execute();
    }

    @Test
    public void theDeviceIdDialogAsksForTheIdAboveItsConfirm() {
        SleepBedDeviceActivity device = AppTestSupport.open(SleepBedDeviceActivity.class, new Intent().putExtra("isbind", "N"));
        AppTestSupport.click(shown(device).requireView().findViewById(R.id.tv_bind_device));
        SleepBedGuideActivity guide = AppTestSupport.open(SleepBedGuideActivity.class, AppTestSupport.nextStarted(device));
        AppTestSupport.click(guide.findViewById(R.id.step_tv_right));
        View input = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Layout gives the dialog's views real sizes. Without it, getHeight and getBottom stay 0
        // and the comparison proves nothing.
        AppTestSupport.layout(input);
        View id = input.findViewById(R.id.et_device_id);
        View confirm = input.findViewById(R.id.dialog_btn_confirm);
        assertTrue(id.getHeight() > 0 && id.getBottom() <= confirm.getTop());
    }

    private static Fragment shown(SleepBedDeviceActivity device) {
        // Fragment transactions may be committed asynchronously, and running the pending ones
        // first makes findFragmentById return the fragment that was just put in.
        device.getSupportFragmentManager().executePendingTransactions();
        return device.getSupportFragmentManager().findFragmentById(R.id.framelayout);
    }
}
