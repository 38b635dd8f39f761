/*
 * Checks the wallet screen against server state: balance, this month's income and spending, and a
 * history list whose adapter is replaced when a tab is tapped. The tabs are rewards, spending and
 * top-ups. The class-wide PostingWebView shadow records web loads, so the top-up page's URL can be
 * read. count returns -1 before any adapter exists, so a wait can tell "not loaded" from "loaded
 * and empty". One test builds its state first, a paid top-up of 50 and a wallet payment of 30, and
 * then expects 20 left.
 */
package com.talveno.haoshuimian.modules.cash.wallet;

import static com.talveno.haoshuimian.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.RechargeWebViewActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The wallet's balance, monthly totals and history by kind from the server, and its top-up page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class MyWalletNewActivityTest {

    @Test
    public void walletShowsBalanceAndHistoryAndOpensTheAccountsTopUpPage() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        MyWalletNewActivity wallet = Robolectric.buildActivity(MyWalletNewActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_my_wallet_num);
        RecyclerView history = wallet.findViewById(R.id.recyclerview);
        // The default account starts with a 0.0 balance and one reward record.
        AppTestSupport.waitFor(() -> "0.0".equals(balance.getText().toString()) && count(history) == 1);
        // its reward and its spending are of an earlier month
        assertEquals("本月收入 0", text(wallet, R.id.tv_month_recharge));
        // Income shows as a whole number and spending with one decimal.
        assertEquals("本月支出 0.0", text(wallet, R.id.tv_month_spend));

        AppTestSupport.click(wallet.findViewById(R.id.layout_expenditure));
        // The rewards adapter is kept so the wait below passes only once the spending tab's new
        // adapter has replaced it, not on the old list's single row.
        RecyclerView.Adapter<?> rewards = history.getAdapter();
        AppTestSupport.waitFor(() -> history.getAdapter() != rewards && count(history) == 1);

        AppTestSupport.click(wallet.findViewById(R.id.tv_recharge));
        Intent topUp = shadowOf(wallet).getNextStartedActivity();
        assertEquals(RechargeWebViewActivity.class.getName(), topUp.getComponent().getClassName());
        // Cleared so first() is the load made by the top-up page built next.
        PostingWebView.posts.clear();
        Robolectric.buildActivity(RechargeWebViewActivity.class, topUp).setup();
        // first()[0] is the loaded URL, which ends with the logged-in account's id.
        assertTrue(PostingWebView.first()[0].endsWith("VipPrivilege/wallet?userid=1"));
    }

    @Test
    public void aPaidTopUpAndAWalletPaymentAreThisMonthsTotalsAndTheirTabsRows() throws Exception {
        AppTestSupport.login("13900000415");
        // A paid top-up of 50, shown below as this month's income and the top-up tab's +50 row.
        AppTestSupport.payOrder("buytype2=RECHARGE");

        Intent toPay = new Intent().setClassName("com.talveno.haoshuimian", PaymentActivity.class.getName())
                .putExtra("paymentData", new PaymentData("kfb", "30", "0", "VIP", "VIP_1", "0", "{}"));
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, toPay).setup().get();
        TextView remain = pay.findViewById(R.id.tv_wallet_remain);
        // Waits for the 50 balance before choosing the wallet; a wallet short of 30 would open the
        // top-up page instead of being selected.
        AppTestSupport.waitFor(() -> remain.getText().toString().contains("50"));
        AppTestSupport.click(pay.findViewById(R.id.ll_wallet));
        AppTestSupport.click(pay.findViewById(R.id.tv_confirm_pay));
        // clickText runs inside the wait, so the condition holds only once the success dialog
        // exists and its 完成 button has been tapped.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成"));

        MyWalletNewActivity wallet = Robolectric.buildActivity(MyWalletNewActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.tv_my_wallet_num);
        View noRewards = wallet.findViewById(R.id.layout_nodata);
        RecyclerView history = wallet.findViewById(R.id.recyclerview);
        // the rewards tab's answer has come: no rows
        AppTestSupport.waitFor(() -> "20.0".equals(balance.getText().toString())
                && noRewards.getVisibility() == View.VISIBLE && history.getVisibility() == View.GONE);
        assertEquals("本月收入 50", text(wallet, R.id.tv_month_recharge));
        assertEquals("本月支出 30.0", text(wallet, R.id.tv_month_spend));

        AppTestSupport.click(wallet.findViewById(R.id.layout_recharge));
        // History rows show signed whole numbers: +50 for the top-up and −30 for the payment.
        AppTestSupport.waitFor(() -> count(history) == 1 && "+50".equals(price(history)));
        AppTestSupport.click(wallet.findViewById(R.id.layout_expenditure));
        AppTestSupport.waitFor(() -> count(history) == 1 && "-30".equals(price(history)));
    }

    @Test
    public void pullingUpPastTheLastRecordTwiceRepeatsNoRecord() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        MyWalletNewActivity wallet = AppTestSupport.open(MyWalletNewActivity.class, null);
        RecyclerView history = wallet.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor(() -> count(history) > 0);
        int records = count(history);
        View refresh = wallet.findViewById(R.id.refresh_smart);
        // Two pull-ups past the end: the second must add no repeated records either.
        for (int pull = 1; pull <= 2; pull++) {
            // Reset so the toast checked belongs to this pull only.
            ShadowToast.reset();
            AppTestSupport.layout(history);
            // Down at y 600 and up at y 100 drags the list upward, which triggers loading more.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 600, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 100, 0));
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
            // Stops on the no-more toast or on any change in row count, so the assert after it
            // fails if rows were added.
            AppTestSupport.waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()) || count(history) != records);
            assertEquals("records after pull-up " + pull, records, count(history));
        }
    }

    @Test
    public void theWalletOpensWithItsRewardTabMarkedAsATapOnItMarksIt() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        MyWalletNewActivity wallet = AppTestSupport.open(MyWalletNewActivity.class, null);
        // Tab marks at first show, compared below with those after tapping the already-chosen
        // rewards tab.
        String opened = tabs(wallet);
        AppTestSupport.click(wallet.findViewById(R.id.layout_award));
        assertEquals(tabs(wallet), opened);
        // The rewards tab comes first in the string, with the given opaque ARGB colour and its
        // underline showing.
        assertTrue(opened, opened.startsWith("ff19194d true"));
    }

    /** Each tab's word colour and whether its underline shows: 奖励, 支出, 充值. */
    private static String tabs(MyWalletNewActivity wallet) {
        // Builds "colour visible; " for each tab in order 奖励, 支出, 充值, with the colour as
        // Integer.toHexString of its ARGB int.
        StringBuilder marks = new StringBuilder();
        int[][] tabs = {{R.id.text_award, R.id.view_award}, {R.id.text_expenditure, R.id.view_expenditure},
                {R.id.text_recharge, R.id.view_recharge}};
        for (int[] tab : tabs) {
            marks.append(Integer.toHexString(((TextView) wallet.findViewById(tab[0])).getCurrentTextColor()))
                    .append(' ').append(wallet.findViewById(tab[1]).getVisibility() == View.VISIBLE).append("; ");
        }
        return marks.toString();
    }

    private static int count(RecyclerView list) {
        // -1 means no adapter yet, which no loaded list can report.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static String price(RecyclerView list) {
        // findViewByPosition returns null for a list that has never been laid out.
        AppTestSupport.layout(list);
        return ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_price))
                .getText().toString();
    }
}
