/*
 * Tests the discover tab's topic feed under Robolectric, reached through
 * DiscoverTestSupport.topics and held until a known post shows. A logged-in account likes that
 * post and sees the count rise by one and the like mark change colour; it then opens the post and
 * the new-post button. A device-started session is sent to login when it likes. The paging test
 * drags the feed up twice past its last post, both in the topic tab and in one topic's own list,
 * and expects the no-more toast each time.
 */
package com.talveno.haoshuimian.modules.home.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.LittleTopicListActivity;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
import com.talveno.haoshuimian.modules.community.CommunitySendActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The topic feed of the discover tab: posts, likes, and the ways into a post and a new post. */
@RunWith(RobolectricTestRunner.class)
public class TopicFragmentTest {

    /**
     * A post that appears both in the topic feed and in the 失眠互助 topic's feed; rows are found
     * through its text.
     */
    private static final String POST = "试了睡眠限制法";

    /**
     * Waiting for the post makes sure its row and views exist before inRow looks for them.
     */
    private static View topics(MainActivity main) {
        View page = DiscoverTestSupport.topics(main);
        AppTestSupport.waitText(page, POST);
        return page;
    }

    @Test
    public void feedShowsPostsAndALikeCountsOnTheServer() throws Exception {
        AppTestSupport.login("13900000201");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = topics(main);

        String before = ((TextView) DiscoverTestSupport.inRow(root, POST, R.id.item_community_dz_text)).getText().toString();
        // The colour is read before the like, so it can be compared with the liked colour
        // afterwards.
        int unliked = likeMark(root);
        DiscoverTestSupport.inRow(root, POST, R.id.item_community_dz_click).performClick();
        // The expected count is the shown one plus one: a row showing "7" must come to show "8",
        // which needs the server to have counted the like.
        String after = String.valueOf(Integer.parseInt(before) + 1);
        AppTestSupport.waitText(DiscoverTestSupport.inRow(root, POST, R.id.item_community_dz_text), after);
        // and its mark tells liked from not liked
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(likeMark(root), unliked) >= 3);

        // the post opens its page
        assertTrue(AppTestSupport.clickText(root, POST));
        Intent info = shadowOf(main).getNextStartedActivity();
        assertEquals(CommunityInfoActivity.class.getName(), info.getComponent().getClassName());
        // The post's id reaches its page as the trendid extra.
        assertEquals("2", info.getStringExtra("trendid"));

        root.findViewById(R.id.fab_add_topic).performClick();
        assertEquals(CommunitySendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The fill colour of the post's like mark. */
    private static int likeMark(View root) {
        // The like image's drawable must be a GradientDrawable; the default colour of its colour
        // state list is the fill compared above.
        return ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) DiscoverTestSupport.inRow(root, POST,
                R.id.item_community_dz_img)).getDrawable()).getColor().getDefaultColor();
    }

    @Test
    public void anonymousLikeAsksForLogin() throws Exception {
        AppTestSupport.deviceStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = topics(main);
        // With no account, the like starts the login page instead of being counted.
        DiscoverTestSupport.inRow(root, POST, R.id.item_community_dz_click).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("29", login.getStringExtra("loginfrom"));
    }

    @Test
    public void loadingMorePastTheLastPostSaysSoEachTime() throws Exception {
        AppTestSupport.deviceStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pullUpTwicePastTheEnd(topics(main).findViewById(R.id.trefresh));

        // a topic's own feed, as a post's topic tag opens it
        LittleTopicListActivity topic = Robolectric.buildActivity(LittleTopicListActivity.class,
                new Intent().putExtra("keyword", "失眠互助")).setup().get();
        AppTestSupport.waitText(topic.getWindow().getDecorView(), POST);
        pullUpTwicePastTheEnd(topic.findViewById(R.id.trefresh));
    }

    /** Pulls the feed's posts, all shown, up twice: each time the feed says there are no more. */
    private static void pullUpTwicePastTheEnd(View feed) {
        // The feed layout holds the list; the first RecyclerView under it is the one laid out on
        // each round.
        RecyclerView posts = AppTestSupport.first(feed, RecyclerView.class);
        for (int i = 0; i < 2; i++) {
            // Cleared on each round, so the first round's toast cannot satisfy the second round's
            // wait.
            ShadowToast.reset();
            // Lays the list out so the drag acts on rows that have been placed.
            AppTestSupport.layout(posts);
            // Finger down at y 600, moved to 100 and lifted there: a 500-pixel pull upward at x
            // 100.
            int[][] drag = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}};
            for (int[] at : drag) {
                // Events go to the refresh layout itself, built as MotionEvent.obtain(downTime,
                // eventTime, action, x, y, metaState).
                feed.dispatchTouchEvent(MotionEvent.obtain(0, 0, at[0], 100, at[1], 0));
            }
            // Waits up to 10 seconds for the toast; the failure message names the round, 0 or 1,
            // that failed.
            assertTrue("load more " + i, AppTestSupport.until(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()), 10000));
            // the answer's end lets the next pull through
            AppTestSupport.until(() -> false, 500);
        }
    }
}
