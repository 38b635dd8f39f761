/*
 * Tests the main screen's discover tab under Robolectric. Each test builds MainActivity, reaches
 * the tab through DiscoverTestSupport and waits for the server's content; it then clicks and
 * checks either the next started activity's class and extras or the text that appears. Logged-in
 * tests answer PK questions and follow the answer into the match record and coin screens.
 * Device-started tests cover the login prompt, the sleep-say card, card paging, and the activity
 * and market lists. The answer helpers find the card page showing a question before tapping its
 * answer, because the card pager holds several views with the same answer id.
 */
package com.talveno.haoshuimian.modules.home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.view.viewpager.LoopWrapViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The discover tab of the main screen (choiceness, PK match and its history, activities, market). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    /**
     * The choiceness PK question that most tests wait for; its text is also how answer() tells its
     * page apart from the others.
     */
    private static final String PK = "睡前喝牛奶有助睡眠吗？";

    /**
     * setup() takes the activity through create, start and resume, so the tab bar can be clicked.
     */
    private static MainActivity discover() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps an answer (img_select_left or img_select_right) of the PK question shown in the choiceness page: its page. */
    private static View answer(View root, int side) {
        return answer(root, PK, side);
    }

    /** Taps an answer of that PK question: its page. */
    private static View answer(View root, String question, int side) {
        // Every card page has its own answer view with this id, so the one whose page shows the
        // question is chosen; the first match in view order wins.
        for (View v : DiscoverTestSupport.all(root, side)) {
            View page = v;
            // Climbs to the direct child of the ViewPager, which is the card page, so the question
            // is searched for only inside that card.
            while (!(page.getParent() instanceof ViewPager)) {
                page = (View) page.getParent();
            }
            if (AppTestSupport.find(page, question) != null) {
                v.performClick();
                return page;
            }
        }
        // Reached when no page that shows the question holds an answer view with the id.
        throw new AssertionError("no PK question shown");
    }

    @Test
    public void pkAnswerIsSavedAndShownInTheHistory() throws Exception {
        AppTestSupport.login("13900000101");
        MainActivity main = discover();
        View root = DiscoverTestSupport.discoverTab(main);
        AppTestSupport.waitText(root, PK);

        // saved: the question shows its tip in place of the answers
        View page = answer(root, R.id.img_select_right);
        // Waiting for the tip means the answer is saved before the history is opened.
        AppTestSupport.waitText(page, "答对奖励5睡眠币");

        root.findViewById(R.id.tv_join_history).performClick();
        // getNextStartedActivity returns the intent the click started; Robolectric does not launch
        // it, so the history screen is built from it below.
        Intent history = shadowOf(main).getNextStartedActivity();
        assertEquals(MyMatchRecordActivity.class.getName(), history.getComponent().getClassName());
        MyMatchRecordActivity records = Robolectric.buildActivity(MyMatchRecordActivity.class, history).setup().get();
        View screen = records.getWindow().getDecorView();
        AppTestSupport.waitText(screen, PK);
        // the only answer is this one, on the right, which is the right answer
        assertEquals("有帮助/0人", text(DiscoverTestSupport.inRow(screen, PK, R.id.my_match_record_left_other)));
        assertEquals("0%", text(DiscoverTestSupport.inRow(screen, PK, R.id.my_match_record_left_percent)));
        assertEquals("没帮助/1人", text(DiscoverTestSupport.inRow(screen, PK, R.id.my_match_record_right_other)));
        // With one answer, on the right: 1 of 1 gives 100% on that side and 0 of 1 gives 0% on the
        // left.
        assertEquals("100%", text(DiscoverTestSupport.inRow(screen, PK, R.id.my_match_record_right_percent)));
        assertEquals("胜", text(DiscoverTestSupport.inRow(screen, PK, R.id.my_match_record_right_top)));
        // Only the start of the explanation text is checked.
        assertTrue(text(DiscoverTestSupport.inRow(screen, PK, R.id.my_match_record_ex)).startsWith("没帮助牛奶"));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void theSleepSayCardCountsThePeopleItsPostShows() throws Exception {
        // Uses deviceStart rather than login, as the anonymous-user test below does; the card's
        // count is compared with the post's count, not with a fixed number.
        AppTestSupport.deviceStart();
        MainActivity main = discover();
        View root = DiscoverTestSupport.discoverTab(main);
        AppTestSupport.waitText(root, "今日睡眠说");
        TextView card = root.findViewById(R.id.tv_join_num);
        assertTrue(card.getText().toString().endsWith("人参与"));
        root.findViewById(R.id.sleep_say).performClick();
        Intent post = shadowOf(main).getNextStartedActivity();
        assertEquals(CommunityInfoActivity.class.getName(), post.getComponent().getClassName());

        CommunityInfoActivity info = Robolectric.buildActivity(CommunityInfoActivity.class, post).setup().get();
        TextView joined = info.findViewById(R.id.communtiy_join_num);
        AppTestSupport.waitFor(() -> joined.getText().toString().endsWith("人参与"));
        // Both texts end in 人参与 and must match in full, so the card shows the same number as its
        // post.
        assertEquals(joined.getText().toString(), card.getText().toString());
    }

    @Test
    public void aPageKeyOnThePkCardsMovesOneCard() throws Exception {
        AppTestSupport.deviceStart();
        View root = DiscoverTestSupport.discoverTab(discover());
        AppTestSupport.waitText(root, PK);
        LoopWrapViewPager cards = root.findViewById(R.id.viewpager_sleep_say);
        int shown = cards.getCurrentItem();
        // ALT with DPAD_RIGHT makes ViewPager's executeKeyEvent page right by one page instead of
        // moving focus.
        cards.executeKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, 0, KeyEvent.META_ALT_ON));
        // The adapter counts two extra wrap pages: with 5 adapter items there are 3 cards, and one
        // page on from card 2 wraps to card 0.
        assertEquals((shown + 1) % (cards.getAdapter().getCount() - 2), cards.getCurrentItem());
    }

    @Test
    public void pkAnswerOfAnAnonymousUserAsksForLogin() throws Exception {
        AppTestSupport.deviceStart();
        MainActivity main = discover();
        View root = DiscoverTestSupport.discoverTab(main);
        AppTestSupport.waitText(root, PK);
        // Without an account, tapping an answer starts the login page instead of saving the
        // answer.
        answer(root, R.id.img_select_left);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("42", login.getStringExtra("loginfrom"));
    }

    @Test
    public void activityListOpensTheActivityPageAndMarketShowsProducts() throws Exception {
        AppTestSupport.deviceStart();
        MainActivity main = discover();
        View root = DiscoverTestSupport.discoverTab(main);
        AppTestSupport.waitText(root, PK);

        // clickText searches only the tab strip, so 活动 is matched as the tab and not as text
        // inside a page; it returns whether it clicked something.
        assertTrue(AppTestSupport.clickText(root.findViewById(R.id.tab_discover), "活动"));
        AppTestSupport.waitText(root, "睡眠健康讲座");
        assertTrue(AppTestSupport.clickText(root, "睡眠健康讲座"));
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityInfoActivity.class.getName(), info.getComponent().getClassName());
        // The activity's id is passed as a string extra.
        assertEquals("2", info.getStringExtra("id"));

        // "more" of the choiceness goods leads to the market tab, which lists the server's products
        root.findViewById(R.id.tv_market_more).performClick();
        AppTestSupport.waitText(root, "遮光睡眠眼罩");
    }

    @Test
    public void aRightPkAnswersCoinsShowInTheCoinRecords() throws Exception {
        AppTestSupport.login("13911550101");
        View root = DiscoverTestSupport.discoverTab(discover());
        AppTestSupport.waitText(root, PK);
        // 不能 is the right answer (a question no other test answers)
        AppTestSupport.waitText(answer(root, "周末补觉能还清睡眠债吗？", R.id.img_select_right), "答对奖励5睡眠币");

        // The coin screen is opened with no intent, once the right answer's tip shows that the
        // reward was given.
        com.talveno.haoshuimian.modules.home.profiler.MySleepCoinActivity coins =
                AppTestSupport.open(com.talveno.haoshuimian.modules.home.profiler.MySleepCoinActivity.class, null);
        // 擂台答对奖励 in the coin list shows that the reward was recorded.
        AppTestSupport.waitText(coins.findViewById(R.id.recyclerview), "擂台答对奖励");
    }
}
