/*
 * Robolectric tests of the sleep diary. They cover how it is opened from the main screen, how
 * answers are given through the option panel and through number and time wheels, completion status
 * computed from answers already on the server, the diary mode choice, and a future day's page.
 * Page "2" of AppTestSupport.page is today and "3" is the day after. Answers are checked by
 * polling today's RecyclerView until a row shows the saved text. picker() and wheels() find the
 * dialog a row tap opens and its visible wheels, in layout order.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.lib.WheelView;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.RecordMyModeActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The sleep diary (SleepDiaryActivity hosting RecordFragment's three day pages). */
@RunWith(RobolectricTestRunner.class)
public class SleepDiaryActivityTest {

    @After
    public void closeScreens() {
        AppTestSupport.closeAll();
    }

    @Before
    public void session() throws Exception {
        AppTestSupport.deviceStart();
    }

    private static SleepDiaryActivity openFromMainScreen() {
        // The diary is reached as other screens reach it: a "goto_record" event posted on the
        // default EventBus makes MainActivity start SleepDiaryActivity. The test checks that
        // started intent before opening it.
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        // the task hall, the message list and the doctor's missions ask the main screen for the diary
        EventBus.getDefault().post(new EventBusModel("goto_record", null));
        Intent open = AppTestSupport.nextStarted(main);
        assertEquals(SleepDiaryActivity.class.getName(), open.getComponent().getClassName());
        return AppTestSupport.open(SleepDiaryActivity.class, open);
    }

    @Test
    public void todaysQuestionnaireSavesAnAnswerTheServerKeeps() throws Exception {
        SleepDiaryActivity diary = openFromMainScreen();
        Fragment today = AppTestSupport.page(diary, "2");
        RecyclerView rows = today.requireView().findViewById(R.id.record_child_rcy);
        // Today's page must list five questions before any answer is given.
        assertTrue(AppTestSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5, 10000));

        AppTestSupport.click(AppTestSupport.row(rows, "睡眠质量"));
        View panel = diary.findViewById(R.id.record_have_dialog_show);
        assertTrue(AppTestSupport.until(() -> panel.getVisibility() == View.VISIBLE, 10000));
        assertEquals("请选择“睡眠质量”", ((TextView) diary.findViewById(R.id.record_have_dialog_title)).getText().toString());
        // The test chooses whichever answer the rows do not already show, so the saved value
        // always changes. For example, if a row already reads "较好" the choice is "很好", and the
        // wait afterwards can only succeed on a new save.
        String choice = AppTestSupport.row(rows, "较好") != null ? "很好" : "较好";
        AppTestSupport.click(AppTestSupport.row(diary.findViewById(R.id.record_have_dialog_rcy), choice));
        // The panel closes within the tap, so this is checked without waiting.
        assertEquals(View.GONE, panel.getVisibility());

        // saved for the day, and the page reloads with the answer in its row
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(rows, choice) != null, 10000));
    }

    @Test
    public void aNumberQuestionOffersTheWholeNumbersOfItsBoundsAndSavesThePickedOne() throws Exception {
        SleepDiaryActivity diary = AppTestSupport.open(SleepDiaryActivity.class, null);
        RecyclerView rows = AppTestSupport.page(diary, "2").requireView().findViewById(R.id.record_child_rcy);
        assertTrue(AppTestSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5, 10000));
        AppTestSupport.click(AppTestSupport.row(rows, "入睡用时"));
        assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class) != null, 10000));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // the wheel runs from the lower bound, 0 minutes: its 45th step is 45 minutes
        AppTestSupport.first(picker, WheelView.class).setCurrentItem(45);
        // The confirm text is asserted found, so a picker without a "确定" button fails here rather
        // than later.
        assertTrue(AppTestSupport.clickText(picker, "确定"));
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(rows, "45分钟") != null, 10000));
    }

    @Test
    public void aTimeIsSavedAsItsPickerWritesItAndThePickerReopensOnIt() {
        SleepDiaryActivity diary = AppTestSupport.open(SleepDiaryActivity.class, null);
        RecyclerView rows = AppTestSupport.page(diary, "2").requireView().findViewById(R.id.record_child_rcy);
        assertTrue(AppTestSupport.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 5, 10000));
        // picker() waits for a dialog different from the last one, so a wheel from an earlier
        // picker is never used.
        View picker = picker(rows, "上床时间");
        List<WheelView> wheels = wheels(picker, new ArrayList<>());
        // Both wheels start at 0, so index 22 on the hour wheel and index 45 on the minute wheel
        // must save as "22时45分".
        wheels.get(0).setCurrentItem(22);
        wheels.get(1).setCurrentItem(45);
        assertTrue(AppTestSupport.clickText(picker, "确定"));
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(rows, "22时45分") != null, 10000));
        // the row reads the question, then its answer
        assertEquals("[上床时间][22时45分]", AppTestSupport.texts(AppTestSupport.row(rows, "22时45分")));

        // The row now reads its answer, so the tap uses that text. The reopened wheels must sit on
        // the saved indices 22 and 45.
        List<WheelView> again = wheels(picker(rows, "22时45分"), new ArrayList<>());
        assertEquals(22, again.get(0).getCurrentItem());
        assertEquals(45, again.get(1).getCurrentItem());
    }

    @Test
    public void aDayWithEveryQuestionOfBothModesAnsweredIsDone() throws Exception {
        String date = new DateTime().toString("yyyy-MM-dd");
        // as the simple and the detailed diary pages send their answers
        String[] answers = {"23时00分", "20分钟", "1次", "07时00分", "较好", "0分钟", "无"};
        // Question keys run t1 to t7 with answers[t - 1]; for example t5 gets "较好". Seven answers
        // cover the questions of both modes.
        for (int t = 1; t <= answers.length; t++) {
            RetrofitSingleton.get().sendAnswer(date, "t" + t, answers[t - 1]).execute();
        }
        SleepDiaryActivity diary = AppTestSupport.open(SleepDiaryActivity.class, null);
        TextView num = AppTestSupport.page(diary, "2").requireView().findViewById(R.id.record_child_num);
        // Only when every question already has an answer on the server does the count text read
        // "已完成" instead of a count of questions left.
        assertTrue(AppTestSupport.until(() -> "已完成".contentEquals(num.getText()), 10000));
    }

    /** Taps the row with the text and waits for the new picker it opens. */
    private static View picker(RecyclerView rows, String text) {
        // The dialog that was latest before the tap is remembered. An earlier picker can still be
        // the latest and showing, and it must not count as the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        AppTestSupport.click(AppTestSupport.row(rows, text));
        assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class) != null, 10000));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /**
     * Depth-first, in child order, and only visible WheelViews are collected. Hidden wheels
     * therefore never shift the hour and minute wheels out of indices 0 and 1.
     */
    private static List<WheelView> wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView && v.getVisibility() == View.VISIBLE) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void theDiaryModeChosenIsTheOneMarkedInUse() {
        // Picking "详细模式" and saving must finish the mode screen. A fresh screen then has to mark
        // that mode as in use.
        RecordMyModeActivity modes = AppTestSupport.open(RecordMyModeActivity.class, null);
        RecyclerView list = modes.findViewById(R.id.record_my_mode_rcy);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(list, "详细模式") != null, 10000));
        AppTestSupport.click(AppTestSupport.row(list, "详细模式"));
        AppTestSupport.click(modes.findViewById(R.id.record_my_mode_save_click));
        assertTrue(AppTestSupport.until(modes::isFinishing, 10000));

        RecyclerView again = AppTestSupport.open(RecordMyModeActivity.class, null).findViewById(R.id.record_my_mode_rcy);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(again, "详细模式") != null, 10000));
        // Only the chosen mode's check mark is visible; the simple mode's mark is GONE.
        assertEquals(View.VISIBLE, AppTestSupport.row(again, "详细模式").findViewById(R.id.item_record_my_mode_ok_show).getVisibility());
        assertEquals(View.GONE, AppTestSupport.row(again, "简易模式").findViewById(R.id.item_record_my_mode_ok_show).getVisibility());
    }

    @Test
    public void aDayAfterTodayCannotBeFilledIn() {
        SleepDiaryActivity diary = AppTestSupport.open(SleepDiaryActivity.class, null);
        // Page "3" is the day after today, which stays "未完成" and shows only its no-data view,
        // never its question rows.
        Fragment tomorrow = AppTestSupport.page(diary, "3");
        TextView num = tomorrow.requireView().findViewById(R.id.record_child_num);
        assertTrue(AppTestSupport.until(() -> "未完成".contentEquals(num.getText()), 10000));
        assertEquals(View.VISIBLE, tomorrow.requireView().findViewById(R.id.record_child_no_data_show).getVisibility());
        assertEquals(View.GONE, tomorrow.requireView().findViewById(R.id.record_child_have_data_show).getVisibility());
    }
}
