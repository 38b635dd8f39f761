/*
 * Checks that the coupon picker opened from a payment page lists and counts only the coupons that
 * apply to that order's business kind, and that a coupon taken changes only its own order. Two
 * payment pages come from PaymentActivityTest.payFor: a music-album VIP order (VIDEO1) and a
 * picture-text consultation (ZX/ZX_4). For each page the test compares the coupon summary line,
 * the rows the picker shows, and the real price after a row is clicked. The helper coupons clicks
 * a page's coupon entry and builds the activity that click started, so the picker always belongs
 * to the page passed in.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.cash.PaymentActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The coupon list a payment page opens offers the account's coupons that name the order's kind. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponsListActivityTest {

    @Before
    public void login() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @Test
    public void aCouponIsOfferedAndTakenOnlyOnTheKindsItNames() {
        // a music album's 开通会员: the 问诊 coupon (图文、电话咨询) is neither counted nor listed
        PaymentActivity music = PaymentActivityTest.payFor(
                new PaymentData("kfb", "30", "0", "VIDEO1", "VIDEO1", "0", "{\"types\":\"VIP_1\"}"));
        // The album order matches none of the account's coupons, so the summary reads as having no
        // usable coupon.
        assertEquals("无可用优惠券", AppTestSupport.text(music, R.id.tv_yhq_content));
        MyCouponsListActivity none = coupons(music);
        // The empty-state view is polled rather than checked once, because the picker fills its
        // list after it opens.
        AppTestSupport.waitFor(() -> none.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);

        // a 图文咨询: counted and listed; taken there, it lowers that order and not the album's
        PaymentActivity consult = PaymentActivityTest.payFor(
                new PaymentData("tw_ask", "30", "0", "ZX", "ZX_4", "0", "{\"doctorid\":\"1\"}"));
        // The consultation order matches exactly one coupon, so the summary counts 1.
        assertEquals("1张可用", AppTestSupport.text(consult, R.id.tv_yhq_content));
        RecyclerView list = coupons(consult).findViewById(R.id.recyclerview);
        // The adapter may still be unset when the list first appears, so the wait checks for null
        // before counting rows.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RowsAndEvents.clickRow(list, 0);
        // The price drops from ¥ 30 to ¥ 25, which is the 5 off of the one coupon. The toast text
        // is also part of the wait condition, so the wait ends only once both are seen.
        AppTestSupport.waitFor(() -> "¥ 25".equals(AppTestSupport.text(consult, R.id.tv_real_price))
                && "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        // The album page still shows its full ¥ 30, so a coupon taken on one payment page leaves
        // the other page's price alone.
        assertEquals("¥ 30", AppTestSupport.text(music, R.id.tv_real_price));
    }

    /**
     * Returns the picker built from the intent that the coupon-entry click on this payment page
     * started.
     */
    private static MyCouponsListActivity coupons(PaymentActivity pay) {
        AppTestSupport.click(pay.findViewById(R.id.ll_yhq));
        return AppTestSupport.open(MyCouponsListActivity.class, AppTestSupport.nextStarted(pay));
    }
}
