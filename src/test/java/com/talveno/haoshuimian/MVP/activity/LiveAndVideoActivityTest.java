/*
 * Builds LiveAndVideoActivity, from a device session or a logged-in account, and waits for texts
 * that its header and tab lists load from the server. The tests cover: the live button starting
 * LiveRoomNewActivity with oid "1", whose cover then hides; a 睡眠科普 row opening
 * VideoDetailActivity, whose view count grows with each opening; a video row's like button adding
 * the user; and each of the four pager tabs listing only its own kind. Tab lists are read through
 * the pager's FragmentPagerAdapter.getItem(...).getView(), so each tab's text is checked on its
 * own.
 */
package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.live.LiveRoomNewActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.enquiry.expert.VideoDetailActivity;
import com.talveno.haoshuimian.modules.home.discover.DiscoverTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The sleep channel (live room header over video lists) and its live room. */
@RunWith(RobolectricTestRunner.class)
public class LiveAndVideoActivityTest {

    @Test
    public void channelShowsTheLiveRoomAndVideosAndOpensTheRoom() throws Exception {
        AppTestSupport.deviceStart();
        // as the message tab's "my courses" push (push122) opens it
        LiveAndVideoActivity channel = Robolectric.buildActivity(LiveAndVideoActivity.class).setup().get();
        View root = channel.getWindow().getDecorView();
        AppTestSupport.waitText(root, "失眠的自我调节");
        AppTestSupport.waitText(root, "安眠药怎么吃才安全");

        channel.findViewById(R.id.live_button_click).performClick();
        Intent room = shadowOf(channel).getNextStartedActivity();
        assertEquals(LiveRoomNewActivity.class.getName(), room.getComponent().getClassName());
        // The header's room is opened by its oid, "1", the key the room page loads with.
        assertEquals("1", room.getStringExtra("oid"));

        // the room is live (status 1 on the server): the cover over the player goes away
        ActivityController<LiveRoomNewActivity> c = Robolectric.buildActivity(LiveRoomNewActivity.class, room).setup();
        View cover = c.get().findViewById(R.id.cl_cover);
        // until returns whether the cover went GONE within the 10000 bound. The cover's hiding is
        // how the room shows a live status.
        assertTrue(AppTestSupport.until(() -> cover.getVisibility() == View.GONE, 10000));
        c.pause().stop().destroy();
    }

    @Test
    public void aScienceRowOpensItsVideoAndEachOpeningCountsAView() throws Exception {
        AppTestSupport.deviceStart();
        LiveAndVideoActivity channel = Robolectric.buildActivity(LiveAndVideoActivity.class).setup().get();
        View root = channel.getWindow().getDecorView();
        AppTestSupport.waitText(root, "安眠药怎么吃才安全");
        // the 睡眠科普 tab
        ViewPager tabs = channel.findViewById(R.id.live_view_pager);
        tabs.setCurrentItem(1);
        // Reads the second tab's fragment view after the pager has moved to it. A null view would
        // fail inside waitText.
        View science = ((FragmentPagerAdapter) tabs.getAdapter()).getItem(1).getView();
        AppTestSupport.waitText(science, "失眠的常见原因");
        // inRow finds the fl_video_play view in the row showing that title. performClick returns
        // true only if a click listener ran.
        assertTrue(DiscoverTestSupport.inRow(science, "失眠的常见原因", R.id.fl_video_play).performClick());
        Intent open = shadowOf(channel).getNextStartedActivity();

        int before = views(open);
        // Each views() call builds a new VideoDetailActivity from the same intent, so the second
        // opening must read exactly one more. For example, 57 then 58.
        assertEquals(before + 1, views(open));
    }

    /** The view count the video's page shows when the row's intent opens it. */
    private static int views(Intent open) {
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        TextView title = video.findViewById(R.id.video_detail_video_title);
        // Waiting for the title first ensures the detail answer has arrived before the count text
        // is read.
        AppTestSupport.waitFor(() -> "失眠的常见原因".equals(title.getText().toString()));
        TextView views = video.findViewById(R.id.video_detail_view_num);
        AppTestSupport.waitFor(() -> views.getText().toString().endsWith("人已浏览"));
        // Strips the 人已浏览 suffix and parses what remains, so "57人已浏览" gives 57. parseInt throws if
        // anything other than digits is left.
        return Integer.parseInt(views.getText().toString().replace("人已浏览", ""));
    }

    @Test
    public void aVideoRowOpensThatVideoWhoseLikeCountsTheUser() throws Exception {
        AppTestSupport.login("13900000801");
        LiveAndVideoActivity channel = Robolectric.buildActivity(LiveAndVideoActivity.class).setup().get();
        View root = channel.getWindow().getDecorView();
        AppTestSupport.waitText(root, "安眠药怎么吃才安全");
        // the row sends its doctor and type, not the video's id
        assertTrue(DiscoverTestSupport.inRow(root, "安眠药怎么吃才安全", R.id.fl_video_play).performClick());
        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class,
                shadowOf(channel).getNextStartedActivity()).setup().get();
        TextView title = video.findViewById(R.id.video_detail_video_title);
        AppTestSupport.waitFor(() -> "安眠药怎么吃才安全".equals(title.getText().toString()));

        TextView likes = video.findViewById(R.id.video_detail_good_num);
        // "12人赞" parses to 12. The button is then found by its text "赞 12", and after the tap the
        // count must read "13人赞".
        int before = Integer.parseInt(likes.getText().toString().replace("人赞", ""));
        assertTrue(AppTestSupport.clickText(video.findViewById(R.id.video_fl_emotionview), "赞 " + before));
        AppTestSupport.waitFor(() -> ((before + 1) + "人赞").equals(likes.getText().toString()));
        // the liker's picture joins the likes
        assertEquals(1, ((ViewGroup) video.findViewById(R.id.pile_layout)).getChildCount());
    }

    @Test
    public void eachTabListsTheVideosOfItsOwnKindOnly() throws Exception {
        AppTestSupport.deviceStart();
        LiveAndVideoActivity channel = Robolectric.buildActivity(LiveAndVideoActivity.class).setup().get();
        AppTestSupport.waitText(channel.getWindow().getDecorView(), "安眠药怎么吃才安全");
        // 专家讲堂, 睡眠科普, 知识宣讲, 直播回放: each its kind's video, none of another tab's
        String[] own = {"安眠药怎么吃才安全", "失眠的常见原因", "科学午睡小知识", "睡前放松训练（直播回放）"};
        FragmentPagerAdapter tabs = (FragmentPagerAdapter) ((ViewPager) channel.findViewById(R.id.live_view_pager)).getAdapter();
        // Checks 16 page-and-video pairs, of which exactly the 4 on the diagonal must be found.
        // The message names the tab title and video, so a failure shows which pair broke.
        for (int page = 0; page < 4; page++) {
            View list = tabs.getItem(page).getView();
            AppTestSupport.waitText(list, own[page]);
            for (int other = 0; other < 4; other++) {
                assertEquals(tabs.getPageTitle(page) + " " + own[other], page == other,
                        AppTestSupport.texts(list).contains("[" + own[other] + "]"));
            }
        }
    }
}
