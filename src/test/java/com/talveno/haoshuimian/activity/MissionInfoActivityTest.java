/*
 * Checks the stage-reward screen against the server. Diaries for the three days before today are
 * saved through Sleepdiary/saveDiaryes, and then the header is read or the first stage is tapped.
 * coins reads the account's total from Smb/coinCensus, so a claim is measured as a difference.
 * tapStage opens a new screen each time and waits until its grid holds both stages before
 * clicking.
 */
package com.talveno.haoshuimian.activity;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The stage rewards (Index/taskStage): a stage is claimed once the account's diaries reach its count. */
@RunWith(RobolectricTestRunner.class)
public class MissionInfoActivityTest {

    @After
    public void closeScreens() {
        AppTestSupport.closeAll();
    }

    private static int coins() throws Exception {
        // The total comes from data.total in the coin census reply.
        return AppTestSupport.get("Smb/coinCensus", "").getAsJsonObject("data").get("total").getAsInt();
    }

    private static void tapStage(int position) {
        GridView grid = AppTestSupport.open(MissionInfoActivity.class, null).findViewById(R.id.mission_info_grid);
        // Clicking before the adapter holds its two stages would hit an empty grid.
        AppTestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        grid.performItemClick(null, position, position);
    }

    @Test
    public void theHeaderNamesTheNextStageToReachAndItsReward() throws Exception {
        AppTestSupport.login("13700520013");
        // Days 1 to 3 before today, written as yyyy-MM-dd, make three consecutive diary days.
        for (int day = 1; day <= 3; day++) {
            AppTestSupport.get("Sleepdiary/saveDiaryes", "date=" + new DateTime().minusDays(day).toString("yyyy-MM-dd") + "&key=t1&answer=23:00");
        }
        MissionInfoActivity a = AppTestSupport.open(MissionInfoActivity.class, null);
        // three days reached the three-day stage: the seven-day one is next (it read the first stage and "smb")
        AppTestSupport.waitFor(() -> "3".equals(AppTestSupport.text(a, R.id.mission_info_mission_num2)));
        assertEquals("连续记录7天睡眠日记", AppTestSupport.text(a, R.id.mission_info_mission_num1));
        assertEquals("奖励30睡眠币", AppTestSupport.text(a, R.id.mission_info_mission_jiang));
    }

    @Test
    public void theThreeDayStageIsRefusedUntilThreeDiariesAndThenGivesItsCoins() throws Exception {
        AppTestSupport.login("13954540044");
        // The account has no diaries yet, so the first stage is refused with a toast.
        tapStage(0);
        assertEquals("不可领取该奖励", ShadowToast.getTextOfLatestToast());

        for (int day = 1; day <= 3; day++) {
            AppTestSupport.get("Sleepdiary/saveDiaryes", "date=" + new DateTime().minusDays(day).toString("yyyy-MM-dd") + "&key=t1&answer=23:00");
        }
        // The start total is read after the diaries are saved and before the claim, so the
        // difference of 10 is the stage's reward alone.
        int start = coins();
        tapStage(0);
        AppTestSupport.waitFor(() -> "领取成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(start + 10, coins());
    }
}
