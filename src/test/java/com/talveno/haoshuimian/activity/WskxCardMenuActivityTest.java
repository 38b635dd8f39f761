package com.talveno.haoshuimian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.WskxPersonalInfoActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.discover.PartV;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** V4: the card-sorting game from the discover tab's activity list: details, a whole game, the result and history. */
@RunWith(RobolectricTestRunner.class)
public class WskxCardMenuActivityTest {

    private static void pickFirst(View row) {
        row.performClick();
        assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // lets the next tap through ButterKnife's double-tap guard
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aWholeGameIsScoredByTheServerAndKeptInTheHistory() throws Exception {
        AppTestSupport.login("13900000601");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View discover = PartV.discoverTab(main);
        AppTestSupport.waitText(discover, "睡前喝牛奶有助睡眠吗？");
        assertTrue(AppTestSupport.clickText(discover.findViewById(R.id.tab_discover), "活动"));
        AppTestSupport.waitText(discover, "威斯康星卡片分类测验");
        assertTrue(AppTestSupport.clickText(discover, "威斯康星卡片分类测验"));
        Intent toMenu = shadowOf(main).getNextStartedActivity();
        assertEquals(WskxCardMenuActivity.class.getName(), toMenu.getComponent().getClassName());

        WskxCardMenuActivity menu = Robolectric.buildActivity(WskxCardMenuActivity.class, toMenu).setup().get();
        menu.findViewById(R.id.img_start_game).performClick();
        WskxPersonalInfoActivity info = Robolectric.buildActivity(WskxPersonalInfoActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        ((TextView) info.findViewById(R.id.et_name)).setText("李明");
        pickFirst(info.findViewById(R.id.ll_sex));
        pickFirst(info.findViewById(R.id.ll_birth));
        pickFirst(info.findViewById(R.id.ll_edu));
        info.findViewById(R.id.btn_start_game).performClick();
        Intent toGame = shadowOf(info).getNextStartedActivity();
        assertEquals("startGame", toGame.getStringExtra("type"));

        // every card is sorted onto the first reference card, right or wrong, until the deck is used up
        WskxCardTestActivity game = Robolectric.buildActivity(WskxCardTestActivity.class, toGame).setup().get();
        View first = game.findViewById(R.id.iv_game_one);
        for (int i = 0; i < 100 && !game.isFinishing(); i++) {
            assertTrue("card " + i, AppTestSupport.until(() -> first.isEnabled() || game.isFinishing(), 5000));
            if (first.isEnabled()) {
                first.performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        assertTrue(game.isFinishing());
        Intent toResult = shadowOf(game).getNextStartedActivity();
        assertEquals(WskxTestResultActivity.class.getName(), toResult.getComponent().getClassName());

        WskxTestResultActivity result = Robolectric.buildActivity(WskxTestResultActivity.class, toResult).setup().get();
        AppTestSupport.waitText(result.findViewById(R.id.tv_result), "注意力水平");
        String scored = ((TextView) result.findViewById(R.id.tv_result)).getText().toString();
        assertTrue(AppTestSupport.find(result.getWindow().getDecorView(), "姓名:李明") != null);
        assertTrue(GreenDaoDBUtil.getDaoSession().getWskxResultDao().loadAll().isEmpty());
        // a row names the key card the user chose (result_question) 所选卡, beside the dealt card
        View chosen = AppTestSupport.waitText(result.getWindow().getDecorView(), "所选卡");
        assertEquals(R.id.result_question, ((ViewGroup) chosen.getParent()).getChildAt(1).getId());

        // the history lists the server's rounds; a round opens its scored result
        menu.findViewById(R.id.history).performClick();
        WskxCardHistoryActivity history = Robolectric.buildActivity(WskxCardHistoryActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        AppTestSupport.waitText(history.getWindow().getDecorView(), "李明");
        assertTrue(AppTestSupport.clickText(history.getWindow().getDecorView(), "李明"));
        Intent past = shadowOf(history).getNextStartedActivity();
        assertEquals(1, past.getIntExtra("history", 0));
        WskxTestResultActivity round = Robolectric.buildActivity(WskxTestResultActivity.class, past).setup().get();
        // the round shows the text of the result screen, line breaks and all
        TextView text = round.findViewById(R.id.tv_result);
        AppTestSupport.waitFor(() -> scored.equals(text.getText().toString()));
    }

    @Test
    public void theGameStartsOnlyWithAllDetailsAndContinueNeedsASavedGame() throws Exception {
        AppTestSupport.login("13900000602");
        GreenDaoDBUtil.getDaoSession().getWskxResultDao().deleteAll();
        WskxCardMenuActivity menu = Robolectric.buildActivity(WskxCardMenuActivity.class).setup().get();
        assertFalse(menu.findViewById(R.id.img_continue_game).isEnabled());

        WskxPersonalInfoActivity info = Robolectric.buildActivity(WskxPersonalInfoActivity.class).setup().get();
        ((TextView) info.findViewById(R.id.et_name)).setText("李明");
        pickFirst(info.findViewById(R.id.ll_sex));
        info.findViewById(R.id.btn_start_game).performClick();
        assertEquals("请把上面的信息填写完整", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(info).getNextStartedActivity());
    }
}
