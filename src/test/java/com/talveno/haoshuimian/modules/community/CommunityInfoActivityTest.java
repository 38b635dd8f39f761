/*
 * Drives a post's detail screen against the server with several seeded accounts. open() builds
 * CommunityInfoActivity from an intent carrying only trendid and waits for a given text. Reopening
 * a post with it therefore also checks what the server kept. write() taps the bar's 写评论...
 * placeholder, fills the first EditText in the bar and taps 发送. For an anonymous session the same
 * placeholder tap opens login instead.
 */
package com.talveno.haoshuimian.modules.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A post's detail: its comments, writing a comment, liking, deleting one's own post. */
@RunWith(RobolectricTestRunner.class)
public class CommunityInfoActivityTest {

    private static CommunityInfoActivity open(String trendid, String text) {
        // as the topic feed opens it
        CommunityInfoActivity info = Robolectric.buildActivity(CommunityInfoActivity.class,
                new Intent().putExtra("trendid", trendid)).setup().get();
        // Returns only once the expected text shows, so callers can assert right away.
        AppTestSupport.waitText(info.getWindow().getDecorView(), text);
        return info;
    }

    private static void write(CommunityInfoActivity info, String comment) {
        View bar = info.findViewById(R.id.community_info_goods_num_emotionview);
        // Fails the test if the placeholder is missing, since the input cannot be reached without
        // it.
        assertTrue(AppTestSupport.clickText(bar, "写评论..."));
        // first returns the first EditText in the bar, the comment input.
        AppTestSupport.first(bar, EditText.class).setText(comment);
        assertTrue(AppTestSupport.clickText(bar, "发送"));
    }

    @Test
    public void commentAndLikeGoToTheServerAndShow() throws Exception {
        AppTestSupport.login("13900000301");
        CommunityInfoActivity info = open("2", "试了睡眠限制法");
        View root = info.getWindow().getDecorView();
        AppTestSupport.waitText(root, "一起加油！");

        write(info, "我也在坚持，第三天了");
        AppTestSupport.waitText(root, "我也在坚持，第三天了");

        String before = ((TextView) info.findViewById(R.id.community_info_goods_text)).getText().toString();
        // The expected count is the shown count plus one, e.g. "3" becomes "4".
        String after = String.valueOf(Integer.parseInt(before) + 1);
        // The like control is found by its 赞 text inside the same bar.
        assertTrue(AppTestSupport.clickText(info.findViewById(R.id.community_info_goods_num_emotionview), "赞"));
        AppTestSupport.waitText(info.findViewById(R.id.community_info_goods_text), after);

        // opened again, the post shows both as the server keeps them
        CommunityInfoActivity again = open("2", "我也在坚持，第三天了");
        // The reopened post must show the same raised count.
        AppTestSupport.waitText(again.findViewById(R.id.community_info_goods_text), after);
    }

    @Test
    public void aReplyFromANicknameWithAColonShowsUnderTheComment() throws Exception {
        AppTestSupport.login("13900000304");
        // Sets the first account's nickname through the server; the value is URL-encoded because
        // it is sent as a query parameter.
        AppTestSupport.get("Personal/saveOthername", "content=" + java.net.URLEncoder.encode("早睡早起的小林", "UTF-8"));
        CommunityInfoActivity first = open("2", "一起加油！");
        write(first, "今晚十点半就躺下");
        AppTestSupport.waitText(first.getWindow().getDecorView(), "今晚十点半就躺下");

        // another user, whose nickname has a smiley, replies to that comment
        AppTestSupport.login("13900000305");
        AppTestSupport.get("Personal/saveOthername", "content=" + java.net.URLEncoder.encode("晚安:)", "UTF-8"));
        CommunityInfoActivity info = open("2", "今晚十点半就躺下");
        View root = info.getWindow().getDecorView();
        // Tapping the comment's text starts a reply to it; waitText returns the view it found.
        AppTestSupport.click(AppTestSupport.waitText(root, "今晚十点半就躺下"));
        View bar = info.findViewById(R.id.community_info_goods_num_emotionview);
        AppTestSupport.first(bar, EditText.class).setText("我也是");
        assertTrue(AppTestSupport.clickText(bar, "发送"));
        // Reply lines read "name 回复 target: text"; the colon in 晚安:) must not break how the line
        // is built.
        AppTestSupport.waitText(root, "晚安:) 回复 早睡早起的小林: 我也是");

        // opened again, the post shows the reply as the server keeps it
        open("2", "晚安:) 回复 早睡早起的小林: 我也是");
    }

    @Test
    public void anonymousCommentAsksForLoginAndAnEmptyOneIsNotSent() throws Exception {
        // A device session with no user logged in.
        AppTestSupport.deviceStart();
        CommunityInfoActivity info = open("1", "11点前睡着了");
        View bar = info.findViewById(R.id.community_info_goods_num_emotionview);
        assertTrue(AppTestSupport.clickText(bar, "写评论..."));
        Intent login = shadowOf(info).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is told where it was opened from with this extra.
        assertEquals("14", login.getStringExtra("loginfrom"));

        // Logs in while the same detail screen stays open and is reused.
        AppTestSupport.login("13900000302");
        // An empty comment, which must not reach the server.
        write(info, "");
        // until with a condition that is never true simply waits the full 1000 ms, giving any send
        // time to arrive before the post is reopened.
        AppTestSupport.until(() -> false, 1000);
        // opened again, the post has no one taking part
        TextView joined = open("1", "11点前睡着了").findViewById(R.id.communtiy_join_num);
        // until returns whether the condition held within 10000 ms; 0人参与 shows that the empty
        // comment was not recorded.
        assertTrue(AppTestSupport.until(() -> "0人参与".contentEquals(joined.getText()), 10000));
    }

    @Test
    public void ownPostCanBeDeleted() throws Exception {
        AppTestSupport.login("13900000303");
        // The post is made straight through the server, which returns its new trendid in data.
        JsonObject made = AppTestSupport.get("Discovery/addTrendTopic", "content=" + java.net.URLEncoder.encode("今晚试试不看手机", "UTF-8"));
        String trendid = made.getAsJsonObject("data").get("trendid").getAsString();
        CommunityInfoActivity info = open(trendid, "今晚试试不看手机");
        View delete = info.findViewById(R.id.community_info_delete_click);
        // The delete control shows because the post belongs to the logged-in account.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting asks for confirmation in a dialog; 确定 confirms.
        assertTrue(AppTestSupport.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // The screen finishing is the sign the server accepted the delete.
        assertTrue(AppTestSupport.until(info::isFinishing, 10000));
        // opened again, the post is gone
        Robolectric.buildActivity(CommunityInfoActivity.class, new Intent().putExtra("trendid", trendid)).setup();
        // Reopening the deleted post yields the not-found toast instead of its content.
        assertTrue(AppTestSupport.until(() -> "内容不存在或已删除".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
    }
}
