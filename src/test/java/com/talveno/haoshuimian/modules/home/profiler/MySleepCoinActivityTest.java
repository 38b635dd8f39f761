/*
 * Exercises MySleepCoinActivity: paging its history past the last record, and the tabs and rules
 * entry of its header. The first test notes how many rows the list holds once the registration
 * reward row appears. It then drags the refresh layout upward twice and checks after each pull
 * that the count has not changed. Each wait ends on either the "没有更多了" toast or a change in the
 * count, so a repeated page fails the assertion at once instead of timing out. The second test
 * opens the screen from the profile tab and compares the two tab colours, read by tabInks, before
 * and after a tap on the earned tab.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.SleepCoinRuleActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sleep-coin screen's history. */
@RunWith(RobolectricTestRunner.class)
public class MySleepCoinActivityTest {

    @Test
    public void pullingUpPastTheLastRecordTwiceRepeatsNoRecord() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        MySleepCoinActivity coins = AppTestSupport.open(MySleepCoinActivity.class, null);
        RecyclerView history = coins.findViewById(R.id.recyclerview);
        // The registration reward row is the marker that the first page of history has loaded.
        AppTestSupport.waitText(history, "注册奖励");
        int records = history.getAdapter().getItemCount();
        View refresh = coins.findViewById(R.id.refresh_smart);
        for (int pull = 1; pull <= 2; pull++) {
            // The toast is reset on each pass so the wait sees only this pull's toast; otherwise
            // the second pass would end at once on the first pull's toast.
            ShadowToast.reset();
            AppTestSupport.layout(history);
            // Each row is {action, y}. The drag goes from y=600 to y=100 at x=100, 500 pixels
            // upward, which asks the refresh layout for the next page.
            int[][] drag = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
            for (int[] at : drag) {
                // The arguments of MotionEvent.obtain are downTime 0, eventTime 0, the action, x
                // 100, y from the row, and metaState 0.
                refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, at[0], 100, at[1], 0));
            }
            AppTestSupport.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast())
                    || history.getAdapter().getItemCount() != records);
            // The message names the pull, so a failure shows whether the first or second pull
            // added rows.
            assertEquals("records after pull-up " + pull, records, history.getAdapter().getItemCount());
        }
    }

    @Test
    public void theScreenOpensWithItsEarnedTabMarkedAndItsRulesNamed() throws Exception {
        AppTestSupport.login("13912340055");
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        AppTestSupport.click(main.findViewById(R.id.main_tab_mine));
        AppTestSupport.click(main.findViewById(R.id.layout_sleep_money));
        MySleepCoinActivity coins = AppTestSupport.open(MySleepCoinActivity.class, shadowOf(main).getNextStartedActivity());
        // The month's earnings label shows once the screen's header data has loaded.
        AppTestSupport.waitText(coins.getWindow().getDecorView(), "本月赚取");
        // the list is the earned coins (获取): only that tab is underlined, in the ink a tap on it gives
        assertFalse(coins.findViewById(R.id.view_recharge).isShown());
        int[] opened = tabInks(coins);
        // A tap on the already-selected earned tab must not change either colour. This shows the
        // colours on opening are already the selected state.
        AppTestSupport.click(coins.findViewById(R.id.layout_sellp));
        assertFalse(coins.findViewById(R.id.view_recharge).isShown());
        assertEquals(tabInks(coins)[0], opened[0]);
        assertEquals(tabInks(coins)[1], opened[1]);
        // its title bar's 规则 reads its word, which opens the coin rules as its ring does
        AppTestSupport.click(AppTestSupport.waitText(coins.findViewById(R.id.rl_base_titlebar), "规则"));
        assertEquals(SleepCoinRuleActivity.class.getName(), shadowOf(coins).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the current text colours as [earned tab, exchange tab], the order the assertions
     * index into.
     */
    private static int[] tabInks(MySleepCoinActivity coins) {
        return new int[]{((TextView) coins.findViewById(R.id.text_sellp)).getCurrentTextColor(),
                ((TextView) coins.findViewById(R.id.text_exchange)).getCurrentTextColor()};
    }
}
