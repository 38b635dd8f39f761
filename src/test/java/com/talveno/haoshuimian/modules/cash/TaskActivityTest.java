/*
 * Tests the task hall and the sleep-coin screen against the server. Each test logs into its own
 * seeded account, so coin totals and completed tasks start fresh for that test. open() builds
 * TaskActivity and waits until the task list has rows. coins() reads the server's total directly,
 * so expected balances are written as start plus rewards. Tasks are done through other screens or
 * direct server calls, then the hall is reopened to check the row's 已完成 mark and the new total.
 */
package com.talveno.haoshuimian.modules.cash;

import static com.talveno.haoshuimian.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.ActivityInfoActivity;
import com.talveno.haoshuimian.MVP.activity.ArticleListNewActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.community.CommunityActivity;
import com.talveno.haoshuimian.modules.community.CommunitySendActivity;
import com.talveno.haoshuimian.modules.course.TrainVideoListActivity;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.talveno.haoshuimian.modules.home.profiler.MySleepCoinActivity;
import com.talveno.haoshuimian.modules.mall.AffirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The daily tasks and the sleep coins of the account (TaskManage/init). */
@RunWith(RobolectricTestRunner.class)
public class TaskActivityTest {

    /**
     * Today's date in the device's default time zone and yyyy-MM-dd form, used so diary saves
     * count as today's.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private static int coins() throws Exception {
        // Asks Smb/coinCensus with no parameters and returns data.total; a missing field throws
        // and fails the test.
        return AppTestSupport.get("Smb/coinCensus", "").getAsJsonObject("data").get("total").getAsInt();
    }

    private static TaskActivity open() {
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        RecyclerView tasks = a.findViewById(R.id.task_task_rcy);
        // Rows appear only after the server's task answer; tests that tap rows need them.
        AppTestSupport.waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        return a;
    }

    @Test
    public void checkInAndTodaysDiaryEarnTheirCoinsOnce() throws Exception {
        AppTestSupport.login("13800008811");
        // Read before the first open, because that first visit of the day checks in and adds 2.
        int start = coins();

        // The day's first visit checks in: the pop-up, one task of six done, its 2 coins.
        TaskActivity a = open();
        assertEquals(View.VISIBLE, a.findViewById(R.id.task_qd_success_show).getVisibility());
        // One task of six done: the check-in.
        assertEquals("1", text(a, R.id.task_gift_now));
        assertEquals("6", text(a, R.id.task_gift_next));
        assertEquals(String.valueOf(start + 2), text(a, R.id.task_top_smb));
        // its 睡眠币兑换 page offers what coins buy, not the cash-only mattress
        AppTestSupport.waitText(a.getWindow().getDecorView(), "遮光睡眠眼罩");
        assertNull(AppTestSupport.find(a.getWindow().getDecorView(), "智能睡眠监测床垫"));

        // Today's diary (as the diary screen saves it) completes the diary task: 5 coins, once.
        AppTestSupport.get("Sleepdiary/saveDiaryes", "date=" + TODAY + "&key=t1&answer=23:00");
        AppTestSupport.get("Sleepdiary/saveDiaryes", "date=" + TODAY + "&key=t4&answer=07:00");
        TaskActivity b = open();
        // A second visit the same day shows no check-in pop-up and adds no second check-in.
        assertEquals(View.GONE, b.findViewById(R.id.task_qd_success_show).getVisibility());
        assertEquals("2", text(b, R.id.task_gift_now));
        // 2 from the check-in plus 5 from the diary makes start + 7.
        assertEquals(String.valueOf(start + 7), text(b, R.id.task_top_smb));
        View diary = AppTestSupport.row(b.findViewById(R.id.task_task_rcy), "记录睡眠日记");
        assertEquals("已完成", ((TextView) diary.findViewById(R.id.item_task_finish)).getText().toString());

        // The sleep-coin screen sums this month's earnings and lists them, the latest first.
        MySleepCoinActivity coins = Robolectric.buildActivity(MySleepCoinActivity.class).setup().get();
        // 2 + 5 = 7 earned this month.
        AppTestSupport.waitFor(() -> "本月赚取 7".equals(text(coins, R.id.tv_month_earn)));
        RecyclerView log = coins.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor(() -> log.getAdapter() != null && log.getAdapter().getItemCount() == 2);
        // RecyclerView creates child views only on layout, so getChildAt would find nothing
        // without this.
        AppTestSupport.layout(log);
        // Latest first: the diary's +5 is row 0 and the check-in's +2 is row 1.
        assertEquals("记录睡眠日记", ((TextView) log.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("+5", ((TextView) log.getChildAt(0).findViewById(R.id.tv_score)).getText().toString());
        assertEquals("+2", ((TextView) log.getChildAt(1).findViewById(R.id.tv_score)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCheckInPopUpsCloseIsAMarkThatClosesIt() throws Exception {
        AppTestSupport.login("13700520015");
        TaskActivity a = open();
        android.widget.ImageView close = a.findViewById(R.id.task_qd_success_close_click);
        // a mark that shows on the pop-up's white, where it was a bare green square beside the words 关闭
        int ground = ((ColorDrawable) a.findViewById(R.id.task_qd_success_dialog).getBackground()).getColor();
        // The close icon's colour must reach 3:1, the non-text minimum, on the pop-up's white.
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(close.getDrawable()), ground) >= 3);
        AppTestSupport.click(close);
        // Closing hides the whole pop-up container, not just the dialog box.
        assertEquals(View.GONE, a.findViewById(R.id.task_qd_success_show).getVisibility());
    }

    @Test
    public void coinsSpentInTheShopAreThisMonthsSpendingAndItsRow() throws Exception {
        // the seeded account: 120 coins and a delivery address
        AppTestSupport.login(AppTestSupport.PHONE);
        // Opens the coin exchange confirmation for product "2" with an explicit class name.
        AffirmActivity affirm = Robolectric.buildActivity(AffirmActivity.class,
                new Intent().setClassName("com.talveno.haoshuimian", AffirmActivity.class.getName()).putExtra("productid", "2"))
                .setup().get();
        AppTestSupport.waitFor(() -> "小睡".equals(text(affirm, R.id.affirm_name)));
        // Confirms the exchange, then takes the first dialog's second button; the second dialog
        // showing marks a finished exchange.
        AppTestSupport.click(affirm.findViewById(R.id.affirm_product_ok_click));
        AppTestSupport.click(affirm.findViewById(R.id.affirm_dialog1_click2));
        AppTestSupport.waitFor(() -> affirm.findViewById(R.id.affirm_dialog2).getVisibility() == View.VISIBLE);

        MySleepCoinActivity coins = Robolectric.buildActivity(MySleepCoinActivity.class).setup().get();
        // 100 coins spent this month, leaving 120 − 100 = 20.
        AppTestSupport.waitFor(() -> "兑换商品 100".equals(text(coins, R.id.tv_month_spend)));
        assertEquals("20", text(coins, R.id.tv_sleep_coin_num));
        // Switches the list to spending, where the exchanged item must appear as a row.
        AppTestSupport.click(coins.findViewById(R.id.layout_exchange));
        RecyclerView spent = coins.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor(() -> AppTestSupport.row(spent, "遮光睡眠眼罩") != null);
    }

    @Test
    public void todaysTasksTappedBeforeTheyLoadWaitForThem() throws Exception {
        AppTestSupport.login("13800008813");
        // Built without open(), so the tap below lands before the task list has loaded.
        TaskActivity a = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // tapped at once, while the server's answer is still on its way: nothing yet (the screen crashed)
        AppTestSupport.click(a.findViewById(R.id.task_today_click));
        RecyclerView tasks = a.findViewById(R.id.task_task_rcy);
        AppTestSupport.waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        // once loaded, the same tap tells what today's tasks give
        AppTestSupport.click(a.findViewById(R.id.task_today_click));
        // The dialog from the loaded tap has a 知道啦 button; clickText returns false when no such
        // text is found.
        assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道啦"));
    }

    @Test
    public void courseTaskLeadsToTheCourseList() throws Exception {
        AppTestSupport.login("13800008812");
        TaskActivity a = open();
        // row finds the task row by its title; a missing title would fail on the click.
        AppTestSupport.row(a.findViewById(R.id.task_task_rcy), "学习一节CBT-I课程").performClick();
        assertEquals(TrainVideoListActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void communityTaskOpensTheSquareWhereAPostCompletesIt() throws Exception {
        AppTestSupport.login("13800008851");
        int start = coins();
        TaskActivity a = open();
        AppTestSupport.row(a.findViewById(R.id.task_task_rcy), "发一条动态").performClick();
        // The square is built from the intent the task row started, as the app would open it.
        CommunityActivity square = AppTestSupport.open(CommunityActivity.class, AppTestSupport.nextStarted(a));
        AppTestSupport.waitText(square.getWindow().getDecorView(), "试了睡眠限制法");

        // a post from the square's + button: the task is done, its 3 coins after the check-in's 2
        AppTestSupport.click(square.findViewById(R.id.fab_add_topic));
        CommunitySendActivity send = AppTestSupport.open(CommunitySendActivity.class, AppTestSupport.nextStarted(square));
        ((EditText) send.findViewById(R.id.community_send_edit)).setText("今晚十点半就上床");
        send.findViewById(R.id.community_send_click).performClick();
        // The post screen finishing is the sign the server accepted the post.
        AppTestSupport.waitFor(send::isFinishing);
        TaskActivity b = open();
        View post = AppTestSupport.row(b.findViewById(R.id.task_task_rcy), "发一条动态");
        assertEquals("已完成", ((TextView) post.findViewById(R.id.item_task_finish)).getText().toString());
        // 2 from the check-in plus 3 from the post makes start + 5.
        assertEquals(String.valueOf(start + 5), text(b, R.id.task_top_smb));
    }

    @Test
    @Config(shadows = PostingWebView.class)
    public void articleTaskOpensTheArticleListAndAnArticleReadTodayCompletesIt() throws Exception {
        AppTestSupport.login("13800008861");
        int start = coins();
        TaskActivity a = open();
        AppTestSupport.row(a.findViewById(R.id.task_task_rcy), "阅读一篇文章").performClick();
        assertEquals(ArticleListNewActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // an article's page, as the list opens it: the task is done, its 3 coins after the check-in's 2
        PostingWebView.posts.clear();
        Robolectric.buildActivity(ActivityInfoActivity.class, new Intent().setClassName("com.talveno.haoshuimian",
                ActivityInfoActivity.class.getName()).putExtra("id", "101").putExtra("key", "1").putExtra("title", "文章")).setup();
        // The article page's first recorded load is passed to PostingWebView.page; after it, the
        // reopened hall shows the reading task done.
        PostingWebView.page(PostingWebView.first());
        TaskActivity b = open();
        View read = AppTestSupport.row(b.findViewById(R.id.task_task_rcy), "阅读一篇文章");
        assertEquals("已完成", ((TextView) read.findViewById(R.id.item_task_finish)).getText().toString());
        assertEquals(String.valueOf(start + 5), text(b, R.id.task_top_smb));
    }

    @Test
    public void aMemberIsNotOfferedMembershipInTheTaskHall() throws Exception {
        AppTestSupport.login("13912340059");
        // A paid VIP_1 order makes this account a member.
        AppTestSupport.payOrder("buytype1=VIP&buytype2=VIP_1");
        TaskActivity a = open();
        // A member's hall hides the membership entry entirely.
        assertEquals(View.GONE, a.findViewById(R.id.task_vip_show_click).getVisibility());
    }
}
