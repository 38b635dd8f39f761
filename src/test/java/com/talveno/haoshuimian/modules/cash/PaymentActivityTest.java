/*
 * Drives the payment screen under Robolectric with native graphics, so colours are read from real
 * drawables. Each test builds PaymentActivity either from the intent the purchase screen starts or
 * through payFor. It waits for the server's price, then taps method rows and checks toasts,
 * prices, started activities and contrast ratios. The @Before login runs first for every test, so
 * a test that logs in again switches to another seeded account. fill and AppTestSupport.ink turn
 * drawables into colours for ColorUtils.calculateContrast.
 */
package com.talveno.haoshuimian.modules.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.RechargeWebViewActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.home.profiler.MyCouponsListActivity;
import com.talveno.haoshuimian.modules.home.profiler.RowsAndEvents;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying for an order. The server prices it; Alipay and WeChat can't pay here, so it stays unpaid. Native graphics:
 * its marks are checked as drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaymentActivityTest {

    @Before
    public void login() throws Exception {
        // Runs before every test; a later login in a test body replaces this session.
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @Test
    public void aMusicPackagePaidByAlipayStaysUnpaid() throws Exception {
        // The explicit class name lets Robolectric resolve the activity inside the app package;
        // both extras pass to the purchase screen as they stand.
        Intent toBuy = new Intent().setClassName("com.talveno.haoshuimian", BuyMusicActivity.class.getName())
                .putExtra("majortype", "1").putExtra("key", 1);
        BuyMusicActivity buy = Robolectric.buildActivity(BuyMusicActivity.class, toBuy).setup().get();
        TextView price = buy.findViewById(R.id.buy_music_price);
        // The first package's price, 18, shows once the server's package list has loaded, and the
        // text click below needs those rows on screen.
        AppTestSupport.waitFor(() -> "18".equals(price.getText().toString()));
        // the second package, membership, is what the order sells
        assertTrue(AppTestSupport.clickText(buy.getWindow().getDecorView(), "开通会员"));
        AppTestSupport.click(buy.findViewById(R.id.buy_music_buy_click));

        // nextStarted returns the intent the buy button started, so the payment screen receives
        // exactly what the purchase screen sends.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, AppTestSupport.nextStarted(buy)).setup().get();
        TextView realPrice = pay.findViewById(R.id.tv_real_price);
        // ¥ 30, not the 18 shown earlier, confirms the order is for the second package and priced
        // by the server.
        AppTestSupport.waitFor(() -> "¥ 30".equals(realPrice.getText().toString()));
        assertEquals("会员月卡", AppTestSupport.text(pay, R.id.tv_order_name));

        // Opened before the payment tap and closed after the toast, so the check below covers
        // events from the whole attempt.
        RowsAndEvents.Events events = new RowsAndEvents.Events();
        AppTestSupport.click(pay.findViewById(R.id.ll_alipay));
        // Confirm is tapped only once it is enabled after choosing Alipay; a tap on a disabled
        // view would do nothing.
        AppTestSupport.waitFor(() -> pay.findViewById(R.id.tv_confirm_pay).isEnabled());
        AppTestSupport.click(pay.findViewById(R.id.tv_confirm_pay));
        // The attempt ends in the cancel toast, so no success event may follow and neither screen
        // may finish.
        AppTestSupport.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        events.close();
        assertFalse(events.has("on_payment_successed"));
        assertFalse(pay.isFinishing());
        // the buy screen, which a paid package closes, stays
        assertFalse(buy.isFinishing());
    }

    @Test
    public void aMusicPagesMembershipOffersTheCouponItsRowCounts() throws Exception {
        // an account with a 会员 coupon and one for the 冥想引导 album
        AppTestSupport.login("13900000001");
        // A second account with majortype "3"; its two coupons are described in the comment above.
        BuyMusicActivity buy = AppTestSupport.open(BuyMusicActivity.class, new Intent().putExtra("majortype", "3"));
        AppTestSupport.waitText(buy.getWindow().getDecorView(), "开通会员");
        assertTrue(AppTestSupport.clickText(buy.getWindow().getDecorView(), "开通会员"));
        AppTestSupport.click(buy.findViewById(R.id.buy_music_buy_click));
        PaymentActivity pay = AppTestSupport.open(PaymentActivity.class, AppTestSupport.nextStarted(buy));
        AppTestSupport.waitFor(() -> "¥ 30".equals(AppTestSupport.text(pay, R.id.tv_real_price)));
        // Only one of the account's two coupons counts for this membership order.
        assertEquals("1张可用", AppTestSupport.text(pay, R.id.tv_yhq_content));

        // the list offers that one, the membership's, and it lowers the order
        AppTestSupport.click(pay.findViewById(R.id.ll_yhq));
        RecyclerView list = AppTestSupport.open(MyCouponsListActivity.class, AppTestSupport.nextStarted(pay))
                .findViewById(R.id.recyclerview);
        // The list must settle at exactly one row, so the album coupon is not offered.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RowsAndEvents.clickRow(list, 0);
        // The 10-yuan membership coupon lowers ¥ 30 to ¥ 20.
        AppTestSupport.waitFor(() -> "¥ 20".equals(AppTestSupport.text(pay, R.id.tv_real_price)));
        assertEquals("会员10元券", AppTestSupport.text(pay, R.id.tv_yhq_content));
    }

    @Test
    public void weChatPayNeedsWeChat() {
        // An order built directly, skipping the purchase screen; payFor has already waited for its
        // price.
        PaymentActivity pay = payFor(new PaymentData("kfb", "30元", "0", "VIP", "VIP_1", "0", "{}"));
        AppTestSupport.click(pay.findViewById(R.id.ll_wechat_pay));
        AppTestSupport.click(pay.findViewById(R.id.tv_confirm_pay));
        // The Robolectric device has no WeChat installed, so confirming with WeChat only toasts
        // and the page stays open.
        AppTestSupport.waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aShortWalletsRowShowsItsOwnMarkAndOpensTheTopUpPage() {
        PaymentActivity pay = payFor(new PaymentData("kfb", "30元", "0", "VIP", "VIP_1", "0", "{}"));
        // The default account's wallet holds 0.0 (as the wallet test shows), which is short of 30,
        // so the shortfall chip shows.
        assertEquals(android.view.View.VISIBLE, pay.findViewById(R.id.tv_wallet_enough).getVisibility());
        // its word reads on its chip (3.9:1 before)
        TextView word = AppTestSupport.find(pay.getWindow().getDecorView(), "余额不足");
        // fill reads the chip's GradientDrawable colour; 4.5:1 is the WCAG AA minimum for normal
        // text.
        assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), fill(pay.findViewById(R.id.tv_wallet_enough))) >= 4.5);
        // where its choice ring was, the row's own mark (a plain square before) reads on the white page, apart from
        // the chosen dot
        assertEquals(android.view.View.GONE, pay.findViewById(R.id.iv_wallet).getVisibility());
        // The choice ring is gone for a short wallet; its own icon is reduced to one colour and
        // held to the 3:1 minimum for non-text marks.
        int mark = AppTestSupport.ink(((ImageView) pay.findViewById(R.id.iv_wallet_icon)).getDrawable());
        assertTrue(ColorUtils.calculateContrast(mark, Color.WHITE) >= 3);
        // The icon must also differ by 3:1 from the chosen-method dot, so a short wallet never
        // looks selected.
        assertTrue(ColorUtils.calculateContrast(mark, AppTestSupport.ink(pay.getDrawable(R.drawable.payment_selected))) >= 3);
        // A short wallet's row opens the top-up page instead of selecting the wallet.
        AppTestSupport.click(pay.findViewById(R.id.ll_wallet));
        Intent topUp = shadowOf(pay).getNextStartedActivity();
        assertEquals(RechargeWebViewActivity.class.getName(), topUp.getComponent().getClassName());
        // userid=1 is the logged-in default account, the same ending the wallet screen's top-up
        // link has.
        assertTrue(topUp.getStringExtra("url").endsWith("VipPrivilege/wallet?userid=1"));
    }

    @Test
    public void aCouponUsedByAnotherOrderNoLongerLowersAPayment() {
        // Two tw_ask orders of 30 and 40 for different doctors, with both pages open at once.
        PaymentActivity first = payFor(new PaymentData("tw_ask", "30", "0", "ZX", "ZX_4", "0", "{\"doctorid\":\"1\"}"));
        PaymentActivity second = payFor(new PaymentData("tw_ask", "40", "0", "ZX", "ZX_4", "0", "{\"doctorid\":\"2\"}"));
        // The order number shown before a method is chosen; waiting for it to change means the
        // second page has its server order before the coupon is posted.
        String unchosen = AppTestSupport.text(second, R.id.tv_order_num);
        AppTestSupport.click(second.findViewById(R.id.ll_alipay));
        AppTestSupport.waitFor(() -> !unchosen.equals(AppTestSupport.text(second, R.id.tv_order_num)));
        // the one coupon, chosen while both pages are open, lowers both orders
        EventBus.getDefault().post(new EventBusModel("coupons_list", "1"));
        AppTestSupport.waitFor(() -> "¥ 25".equals(AppTestSupport.text(first, R.id.tv_real_price))
                && "¥ 35".equals(AppTestSupport.text(second, R.id.tv_real_price)));
        // The discount row uses a full-width minus sign.
        assertEquals("－5", AppTestSupport.text(second, R.id.tv_yh_money));
        // the first order is paid (the provider's event); the second, paid after it, doesn't get the coupon too
        standin.Standin.current().paid(AppTestSupport.text(first, R.id.tv_order_num));
        AppTestSupport.click(second.findViewById(R.id.tv_confirm_pay));
        // The server now refuses the second payment with the coupon, shown as a toast, and the
        // page stays.
        AppTestSupport.waitFor(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void theChosenMethodsMarkStandsOutFromTheOthers() {
        // With Alipay chosen, its mark is compared with WeChat's unchosen mark at the 3:1 non-text
        // minimum.
        PaymentActivity pay = payFor(new PaymentData("kfb", "30元", "0", "VIP", "VIP_1", "0", "{}"));
        AppTestSupport.click(pay.findViewById(R.id.ll_alipay));
        int chosen = fill(pay.findViewById(R.id.iv_alipay));
        int other = fill(pay.findViewById(R.id.iv_wechat));
        assertTrue("contrast of the chosen mark to another", ColorUtils.calculateContrast(chosen, other) >= 3);
    }

    @Test
    public void theCouponRowShowsAMarkForOpenAndAnotherForLocked() throws Exception {
        AppTestSupport.login("13700560013");
        // A paid top-up gives this account 50 in its wallet (as the wallet test shows), enough for
        // 30, so tapping the wallet row selects it instead of opening top-up.
        AppTestSupport.payOrder("buytype2=RECHARGE");
        PaymentActivity pay = payFor(new PaymentData("kfb", "30元", "0", "VIP", "VIP_1", "0", "{}"));
        ImageView mark = pay.findViewById(R.id.iv_yhq_icon);
        // the coupon list opens, as the page starts and by Alipay; by the wallet coupons are locked (plain squares
        // before): each mark reads on the white page, locked apart from open
        int open = AppTestSupport.ink(mark.getDrawable());
        // Choosing the wallet locks coupons, which swaps the coupon row's mark.
        AppTestSupport.click(pay.findViewById(R.id.ll_wallet));
        int locked = AppTestSupport.ink(mark.getDrawable());
        // Going back to Alipay must restore exactly the open mark captured at start.
        AppTestSupport.click(pay.findViewById(R.id.ll_alipay));
        assertEquals(open, AppTestSupport.ink(mark.getDrawable()));
        assertTrue(ColorUtils.calculateContrast(open, Color.WHITE) >= 3);
        assertTrue(ColorUtils.calculateContrast(locked, Color.WHITE) >= 3);
        assertTrue(ColorUtils.calculateContrast(open, locked) >= 3);
    }

    /** The fill colour of the mark the view shows. */
    private static int fill(ImageView mark) {
        // getColor() gives the solid fill's ColorStateList and getDefaultColor its colour for no
        // particular state; a mark that is not a GradientDrawable fails the cast, and a gradient
        // fill returns null.
        return ((GradientDrawable) mark.getDrawable()).getColor().getDefaultColor();
    }

    /** A payment page for the order, once the server has priced it (also for the coupon list's tests). */
    public static PaymentActivity payFor(PaymentData data) {
        // Public so the coupon list's tests can open a priced payment page the same way.
        Intent intent = new Intent().setClassName("com.talveno.haoshuimian", PaymentActivity.class.getName())
                .putExtra("paymentData", data);
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        TextView realPrice = pay.findViewById(R.id.tv_real_price);
        // Any "¥" prefix counts as priced, since orders differ in amount; the text before the
        // server answers does not start with it.
        AppTestSupport.waitFor(() -> realPrice.getText().toString().startsWith("¥"));
        return pay;
    }
}
