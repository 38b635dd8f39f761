/*
 * Tests the main screen's message tab under Robolectric by faking incoming IM messages. push
 * builds a system push's data, and deliver wraps that data in a text message's extra and passes it
 * straight to the listeners the app registered on RongIM. Pushes land both in the tab, reached
 * through messageTab, and in the local database per account, which stored queries by the current
 * user id and message key. The tests then tap, swipe-delete, and log out and back in. They check
 * the started intent, the stored read flag and the tab's badge, which badge reads from the tab
 * view by reflection.
 */
package com.talveno.haoshuimian.modules.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.chatnew.config.LinkRong;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.greendao.CommentMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.modules.account.MySettingActivity;
import com.talveno.haoshuimian.modules.community.CommentMessageActivity;
import com.talveno.haoshuimian.modules.community.CommunityInfoActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.discover.MyMatchRecordActivity;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The message tab: system pushes stored locally, read on tap, deleted by swipe, routed by push type. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    /** A system push as the IM connection delivers it (sender "admin", the push in the extra's customData). */
    static void push(String type, String title, String ids, String key) throws Exception {
        // Field names are the ones the app reads from customData; the content is the title with a
        // tap hint added.
        JSONObject custom = new JSONObject();
        custom.put("pushtype", type);
        custom.put("title", title);
        custom.put("content", title + "，点击查看");
        custom.put("ids", ids);
        // The key is how stored() finds this push's row again.
        custom.put("messagekey", key);
        deliver(custom);
    }

    static void deliver(JSONObject custom) throws Exception {
        // A system push from admin, timed with the test's own System.currentTimeMillis, unlike the
        // doctor messages below, which use ShadowSystem.
        deliver(custom, "admin", System.currentTimeMillis());
    }

    static void deliver(JSONObject custom, String sender, long sentTime) throws Exception {
        String title = custom.getString("title");
        JSONObject extra = new JSONObject();
        extra.put("customData", custom);
        // sendTime is text in this pattern, taken from the current date and not from sentTime.
        extra.put("sendTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        extra.put("messageText", title);
        TextMessage text = TextMessage.obtain(title);
        text.setExtra(extra.toJSONString());
        // The sender is both the conversation target and the sender id.
        Message message = Message.obtain(sender, Conversation.ConversationType.PRIVATE, text);
        message.setSenderUserId(sender);
        message.setSentTime(sentTime);
        // to the receivers the app's chat connection registered (none before it connects)
        java.lang.reflect.Field receivers = RongIM.class.getDeclaredField("receiveListeners");
        receivers.setAccessible(true);
        for (Object r : (List<?>) receivers.get(null)) {
            // a logout drops the connection before its own connect answers, which registers null
            if (r != null) {
                ((RongIMClient.OnReceiveMessageWrapperListener) r).onReceived(message, 0, false, false);
            }
        }
    }

    /**
     * Matches only the logged-in user's rows, by the user_id kept in the app's preferences, so
     * rows of another account never match.
     */
    static List<ActiveMessage> stored(String key) {
        return GreenDaoDBUtil.getDaoSession().getActiveMessageDao().queryBuilder().where(
                ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")),
                ActiveMessageDao.Properties.Messagekey.eq(key)).list();
    }

    static View messageTab(MainActivity main) {
        main.findViewById(R.id.main_tab_message).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // The tab's fragment is tagged "tab" plus its index; executePendingTransactions above
        // makes it present before the lookup.
        return main.getSupportFragmentManager().findFragmentByTag("tab" + MainActivity.TAB_MESSAGE).getView();
    }

    /** The message tab, once a push of today's training update under this key shows in it. */
    public static View updateShown(MainActivity main, String key) throws Exception {
        View tab = messageTab(main);
        // push106 with empty ids; its title is what the wait and later row lookups use.
        push("push106", "今天的训练课程已更新", "", key);
        AppTestSupport.waitText(tab, "今天的训练课程已更新");
        return tab;
    }

    public static String badge(MainActivity main) throws Exception {
        // The unread count is read from the tab view's private content field; the tests expect ""
        // when nothing is unread, not "0".
        java.lang.reflect.Field f = main.findViewById(R.id.main_tab_message).getClass().getDeclaredField("content");
        f.setAccessible(true);
        return (String) f.get(main.findViewById(R.id.main_tab_message));
    }

    @Test
    public void pushesShowInTheInboxAfterARestartAndATapReadsAndOpensThem() throws Exception {
        AppTestSupport.login("13900000501");
        // the app started again with the stored login: a new process, not connected to the chat
        shadowOf(Looper.getMainLooper()).idle();
        LinkRong.getInstance().closeConnect();
        // The app state is then rebuilt as on a new start, with the login still stored.
        AppTestSupport.freshApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = messageTab(main);
        // An empty inbox shows its no-message view.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_no_message).getVisibility());

        push("push114", "睡眠健康讲座开始报名", "2", "m114");
        push("push123", "你的PK结果已出", "", "m123");
        AppTestSupport.waitText(tab, "睡眠健康讲座开始报名");
        AppTestSupport.waitText(tab, "你的PK结果已出");
        // Two unread pushes give a badge of 2.
        assertEquals("2", badge(main));

        assertTrue(AppTestSupport.clickText(tab, "睡眠健康讲座开始报名"));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("id"));
        // The tapped push opens its page with its ids as id and with key "1".
        assertEquals("1", open.getStringExtra("key"));
        assertEquals("1", stored("m114").get(0).getReaded());
        // Reading one push drops the badge to 1; reading the second empties it.
        assertEquals("1", badge(main));

        assertTrue(AppTestSupport.clickText(tab, "你的PK结果已出"));
        assertEquals(MyMatchRecordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", badge(main));
    }

    @Test
    public void logoutEmptiesTheInboxAndItsBadgeAndALoginShowsTheAccountsRows() throws Exception {
        AppTestSupport.login("13900000505");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = updateShown(main, "m105");
        assertEquals("1", badge(main));

        // Logs out through the settings screen; the tab of the main screen that is still open must
        // follow.
        AppTestSupport.logout(Robolectric.buildActivity(MySettingActivity.class).setup().get());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_no_message).getVisibility());
        assertEquals("", badge(main));

        // logged in again from the visitor's session, the list is the account's
        LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent().putExtra("loginfrom", "2"));
        AppTestSupport.submitLogin(login, "13900000505", true);
        AppTestSupport.waitFor(login::isFinishing);
        // The push stored before logout shows again and is still unread, so logout only hid it
        // from the visitor's session.
        AppTestSupport.waitText(tab, "今天的训练课程已更新");
        assertEquals("1", badge(main));
    }

    @Test
    public void swipeDeleteRemovesTheMessage() throws Exception {
        AppTestSupport.login("13900000502");
        // another account on this phone keeps a message of its own
        ActiveMessage other = new ActiveMessage();
        other.setUserId("another");
        // Inserted before the screen is built; the empty view still shows at the end, so the inbox
        // counts only this account's rows.
        GreenDaoDBUtil.getDaoSession().getActiveMessageDao().insert(other);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = updateShown(main, "m106");

        // The row's delete action is already in the view tree, so clicking its text deletes the
        // row without a real swipe.
        assertTrue(AppTestSupport.clickText(tab, "删除"));
        assertTrue(stored("m106").isEmpty());
        // The row leaves the list later, so its absence is polled for up to 5 seconds, while the
        // database row is already gone.
        assertTrue(AppTestSupport.until(() -> AppTestSupport.find(tab, "今天的训练课程已更新") == null, 5000));
        // the account's last message is gone: its inbox says so
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_no_message).getVisibility());
    }

    @Test
    public void aTapOpensThePageOfItsPushType() throws Exception {
        AppTestSupport.login("13900000503");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = messageTab(main);
        push("push119", "发现页有新活动", "", "m119");
        push("push205", "您的电话咨询预约成功", "55", "m205");
        AppTestSupport.waitText(tab, "您的电话咨询预约成功");

        assertTrue(AppTestSupport.clickText(tab, "发现页有新活动"));
        Intent discover = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), discover.getComponent().getClassName());
        // push119 reopens MainActivity with notification_discover "1" rather than opening a
        // separate page.
        assertEquals("1", discover.getStringExtra("notification_discover"));

        // push205 opens the page its openurl names; without one it opens nothing
        assertTrue(AppTestSupport.clickText(tab, "您的电话咨询预约成功"));
        // ids "55" with no openurl: nothing is started, yet the tap still marks the push read.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertEquals("1", stored("m205").get(0).getReaded());
    }

    @Test
    public void aReplyNoticeOpensMyCommentsAndFromThereThePost() throws Exception {
        // login returns the account's data; its user id is what the reply notice is addressed to.
        String userid = AppTestSupport.login("13900000504").getUserid();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = messageTab(main);
        JSONObject reply = new JSONObject();
        reply.put("pushtype", "push202");
        reply.put("did", "2");
        reply.put("type", "topic");
        reply.put("othername", "小睡");
        reply.put("content", "回复了你：一起加油");
        reply.put("title", "试了睡眠限制法");
        reply.put("messagekey", "c202");
        // the account the notice is for
        reply.put("userId", userid);
        deliver(reply);
        // The reply notice shows in the tab under the 我的评论 row, not under its own title.
        AppTestSupport.waitText(tab, "我的评论");

        assertTrue(AppTestSupport.clickText(tab, "我的评论"));
        Intent mine = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentMessageActivity.class.getName(), mine.getComponent().getClassName());
        CommentMessageActivity comments = Robolectric.buildActivity(CommentMessageActivity.class, mine).setup().get();
        AppTestSupport.waitText(comments.getWindow().getDecorView(), "回复了你：一起加油");
        assertTrue(AppTestSupport.clickText(comments.getWindow().getDecorView(), "回复了你：一起加油"));
        // The post is started from the comments screen, so that screen's shadow holds the intent.
        Intent post = shadowOf(comments).getNextStartedActivity();
        assertEquals(CommunityInfoActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("2", post.getStringExtra("trendid"));
        // Opening the reply marks its comment row read; the row is found by the key c202.
        assertEquals("1", GreenDaoDBUtil.getDaoSession().getCommentMessageDao().queryBuilder()
                .where(CommentMessageDao.Properties.Messagekey.eq("c202")).list().get(0).getReaded());
    }

    @Test
    public void aSwipeDeleteLeavesTheBadgeOfTheUnreadMessagesThatStay() throws Exception {
        AppTestSupport.login("13900000506");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = messageTab(main);
        // two messages from one doctor, sent today by the app's clock: one row of the inbox with 2 unread
        JSONObject custom = new JSONObject();
        custom.put("pushtype", "push300");
        custom.put("title", "王医生");
        custom.put("content", "记得按时服药");
        custom.put("messagekey", "doc506");
        deliver(custom, "doc506", org.robolectric.shadows.ShadowSystem.currentTimeMillis());
        deliver(custom, "doc506", org.robolectric.shadows.ShadowSystem.currentTimeMillis());
        AppTestSupport.waitText(tab, "王医生");
        // The update adds a third unread message: 2 + 1 gives a badge of 3.
        updateShown(main, "m506");
        assertEquals("3", badge(main));

        // the update's own delete button
        View row = AppTestSupport.row(tab.findViewById(R.id.recyclerview), "今天的训练课程已更新");
        assertTrue(AppTestSupport.clickText(row, "删除"));
        assertTrue(stored("m506").isEmpty());
        // the doctor's 2 unread stay on the tab
        assertEquals("2", badge(main));
    }
}
