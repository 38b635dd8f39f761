/*
 * Walks the instant call-back consult under Robolectric: choose symptoms and write a note, confirm
 * in a dialog, then move to payment with a PaymentData parcel. It then opens the wait screen with
 * the saved call's busid, cancels it into the result screen, and checks how each call is listed
 * under my call backs. Navigation is followed by reading the next started intent and opening that
 * activity by hand. One test pays through AppTestSupport.payOrder and checks that the quick
 * consult then goes straight to the wait. The last two tests check that a chosen symptom chip is
 * drawn apart from the others and that at least one chip must be chosen.
 */
package com.talveno.haoshuimian.modules.enquiry;

import static com.talveno.haoshuimian.AppTestSupport.waitFor;
import static com.talveno.haoshuimian.AppTestSupport.waitText;
import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.AppTestSupport.clickText;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorListActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.FastAskActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallDescActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallResultActivity;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallWaitActivity;
import com.talveno.haoshuimian.packagelv.activity.QuickinterrogationActivity;
import com.talveno.haoshuimian.utils.SPUtils;

import java.net.URLEncoder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The instant call-back consult from the doctor list's header: describe the symptoms, then pay; the wait for a
 * doctor and the call's result.
 */
@RunWith(RobolectricTestRunner.class)
public class NowCallTest {

    @Before
    public void signIn() throws Exception {
        // Every test runs signed in as the shared test account.
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @Test
    public void videoCallBackIsDescribedSavedAndSentToPayment() {
        // a phone call back already waits for payment
        NowCallDescActivity phone = open(NowCallDescActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NowCallDescActivity.class).putExtra("type", "phone"));
        // A phone call back is saved first, so the list at the end holds two call backs of
        // different types.
        click(waitText(phone.getWindow().getDecorView(), "白天困倦"));
        ((EditText) phone.findViewById(R.id.et_content)).setText("白天总犯困");
        click(phone.findViewById(R.id.tv_confirm_ask));
        // Sending goes through a confirm dialog; clickText returns whether a view with that text
        // was found and clicked.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        assertEquals(PaymentActivity.class.getName(), nextStarted(phone).getComponent().getClassName());

        DoctorListActivity list = open(DoctorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class));
        waitText(list.getWindow().getDecorView(), "王明");
        // The header's 视频问诊 entry starts the describe screen with type "video", unlike the phone
        // screen opened above.
        click(waitText(list.getWindow().getDecorView(), "视频问诊"));
        Intent describe = nextStarted(list);
        assertEquals("video", describe.getStringExtra("type"));

        NowCallDescActivity desc = open(NowCallDescActivity.class, describe);
        click(waitText(desc.getWindow().getDecorView(), "入睡困难"));
        ((EditText) desc.findViewById(R.id.et_content)).setText("躺下一小时睡不着");
        click(desc.findViewById(R.id.tv_confirm_ask));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));

        Intent pay = nextStarted(desc);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        PaymentData data = pay.getParcelableExtra("paymentData");
        // The payment carries the consult's pay type and its amount as text, here 30, the same
        // price the quick-consult page shows as 30元.
        assertEquals("now_call_ask", data.getPayType());
        assertEquals("30", data.getAmount());

        // both are my call backs, each with its own symptoms as text
        QuickinterrogationActivity mine = open(QuickinterrogationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickinterrogationActivity.class));
        // Each row shows its chosen symptom as its text, so both calls appear, each read exactly
        // as chosen.
        assertEquals("白天困倦", waitText(mine.getWindow().getDecorView(), "白天困倦").getText().toString());
        assertEquals("入睡困难", waitText(mine.getWindow().getDecorView(), "入睡困难").getText().toString());
    }

    @Test
    public void theWaitCountsDownTheTimeLeftAndACancelledCallShowsAsCancelled() {
        NowCallDescActivity desc = open(NowCallDescActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NowCallDescActivity.class).putExtra("type", "phone"));
        click(waitText(desc.getWindow().getDecorView(), "多梦"));
        ((EditText) desc.findViewById(R.id.et_content)).setText("整夜做梦");
        click(desc.findViewById(R.id.tv_confirm_ask));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        Intent toPay = nextStarted(desc);
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        PaymentData pay = toPay.getParcelableExtra("paymentData");
        // The saved call's id sits in the PaymentData extra as JSON under "busid"; the wait screen
        // needs it to follow that call.
        String busid = JSONObject.parseObject(pay.getExtra()).getString("busid");

        // the wait as payment opens it: all ten minutes are left, and it goes on past its first seconds
        NowCallWaitActivity wait = open(NowCallWaitActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NowCallWaitActivity.class).putExtra("busid", busid).putExtra("type", "phone"));
        TextView minutes = wait.findViewById(R.id.tv_remain_min);
        // A fresh call starts with all 10 minutes remaining.
        waitFor(() -> "10".contentEquals(minutes.getText()));
        // its turning mark (NowCallWaitMarkTest: what it shows) in the middle of the countdown ring, where a green
        // square spun below it
        View spinner = wait.findViewById(R.id.iv_rotate_wait);
        View ring = wait.findViewById(R.id.cpb_wait);
        int[] r = new int[2], m = new int[2];
        ring.getLocationInWindow(r);
        spinner.getLocationInWindow(m);
        // Compares vertical centres in window coordinates with integer halves; for example, a
        // 101-pixel ring at y 200 has its centre at 250.
        assertEquals(r[1] + ring.getHeight() / 2, m[1] + spinner.getHeight() / 2);
        // The condition never holds, so this only lets the 3000 bound pass; no activity started
        // afterwards means the wait neither ended nor moved on by itself.
        AppTestSupport.until(() -> false, 3000);
        assertNull(shadowOf(wait).getNextStartedActivity());

        click(waitText(wait.getWindow().getDecorView(), "取消咨询"));
        // Cancelling asks for confirmation, after which the wait screen starts the result screen.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        NowCallResultActivity result = open(NowCallResultActivity.class,
                nextStarted(wait));
        // Only the cancelled panel shows, while the accepted and not-accepted panels are GONE.
        waitFor(() -> result.findViewById(R.id.ll_cancel_order).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.ll_doc_accept).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.ll_no_accept).getVisibility());
        // the other states' buttons stay hidden with their panels
        assertFalse(result.findViewById(R.id.bt_wait_cancel_order).isShown());
        // isShown also checks ancestors, so a button inside a hidden panel reads as not shown.
        assertFalse(result.findViewById(R.id.bt_ask_again).isShown());
        // its title bar's 客服 reads its word, which dials the support number the settings page keeps
        SPUtils.getInstance().put("Tel", "400-000-0000");
        click(waitText(result.findViewById(R.id.rl_base_titlebar), "客服"));
        assertEquals("tel:400-000-0000", nextStarted(result).getDataString());

        // in my call backs it reads as never called
        QuickinterrogationActivity mine = open(QuickinterrogationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickinterrogationActivity.class));
        waitText(mine.getWindow().getDecorView(), "整夜做梦");
        View row = AppTestSupport.row(mine.findViewById(R.id.recyclerview), "整夜做梦");
        // The row is found by its symptom note, and its status reads 未拨打, never called.
        assertEquals("未拨打", ((TextView) row.findViewById(R.id.item_my_order_status)).getText().toString());
    }

    @Test
    public void quickConsultShowsItsPriceAndOncePaidGoesOnToItsWait() throws Exception {
        FastAskActivity fast = open(FastAskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FastAskActivity.class));
        // Waiting for 30元 makes sure the page has loaded its price before the entry is clicked.
        waitText(fast.getWindow().getDecorView(), "30元");
        click(fast.findViewById(R.id.fast_ask_layout));
        NowCallDescActivity desc = open(NowCallDescActivity.class, nextStarted(fast));
        click(waitText(desc.getWindow().getDecorView(), "早醒"));
        ((EditText) desc.findViewById(R.id.et_content)).setText("凌晨四点就醒");
        click(desc.findViewById(R.id.tv_confirm_ask));
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        PaymentData pay = nextStarted(desc).getParcelableExtra("paymentData");
        // The extra is JSON, so it is URL-encoded as UTF-8 before it goes into the form body with
        // the buy types and coupon id.
        AppTestSupport.payOrder("buytype1=ZX&buytype2=ZX_1&couponid=0&extra=" + URLEncoder.encode(pay.getExtra(), "UTF-8"));

        // the page asks for its own call-back again: the paid one, waiting for a doctor
        FastAskActivity again = open(FastAskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FastAskActivity.class));
        waitText(again.getWindow().getDecorView(), "30元");
        // With a paid call pending, the same entry now starts the wait screen rather than the
        // describe screen, carrying the busid from the payment.
        click(again.findViewById(R.id.fast_ask_layout));
        Intent wait = nextStarted(again);
        assertEquals(NowCallWaitActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals(JSONObject.parseObject(pay.getExtra()).getString("busid"), wait.getStringExtra("busid"));
    }

    @Test
    public void aChosenSymptomReadsApartFromTheOthers() {
        NowCallDescActivity desc = open(NowCallDescActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NowCallDescActivity.class).putExtra("type", "phone"));
        TextView chosen = waitText(desc.getWindow().getDecorView(), "入睡困难");
        click(chosen);
        TextView other = waitText(desc.getWindow().getDecorView(), "早醒");
        assertTrue(chosen.getCurrentTextColor() != other.getCurrentTextColor());
        // Beyond a different text colour, the chip fills must differ by a contrast ratio of at
        // least 3.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(fill(chosen), fill(other)) >= 3);
    }

    /** The fill colour of the chip a symptom's word sits on, in its present state. */
    private static int fill(TextView word) {
        // Takes the parent's background, the drawable for its current state, and the default
        // colour of its solid fill; the helper expects that drawable to be a GradientDrawable with
        // a colour set.
        return ((android.graphics.drawable.GradientDrawable) ((View) word.getParent()).getBackground().getCurrent())
                .getColor().getDefaultColor();
    }

    @Test
    public void aSymptomMustBeChosen() {
        NowCallDescActivity desc = open(NowCallDescActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NowCallDescActivity.class).putExtra("type", "phone"));
        waitText(desc.getWindow().getDecorView(), "入睡困难");
        ((EditText) desc.findViewById(R.id.et_content)).setText("早醒");
        click(desc.findViewById(R.id.tv_confirm_ask));
        assertEquals("请至少选择一个症状", ShadowToast.getTextOfLatestToast());
        // The refusal must stop before payment, so no activity is started.
        assertNull(shadowOf(desc).getNextStartedActivity());
    }
}
