/*
 * Three Robolectric tests drive the booking screens as a user would, each logging in first with a
 * phone number that no other test here uses. The AppTestSupport helpers chain the screens: a click
 * starts an activity, nextStarted takes the intent that was started, and open builds the next
 * screen from it, so extras such as the doctor id and the chosen slot travel the way the app sends
 * them. Both booking tests end on the PaymentData parcel handed to PaymentActivity, whose buytype2
 * tells a phone consult ("ZX_2") from a visit ("ZX_3"). The last test checks that an unverified
 * account gets a toast and no next screen.
 */
package com.talveno.haoshuimian.modules.reserve;

import static com.talveno.haoshuimian.AppTestSupport.waitFor;
import static com.talveno.haoshuimian.AppTestSupport.waitText;
import static com.talveno.haoshuimian.AppTestSupport.clickText;
import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.account.AccountVerificationActivity;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.modules.order.OfflineConsultationActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.PhoneAskDescActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.PhoneCallActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.VisitAskDescActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.VisitCallActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.VisitOrderDescActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;


/**
 * A phone consult or an in-person visit booked from the doctor's page: a time slot, the description, then
 * payment; the visit is then found in my orders, and once paid cancelled from its page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneConsultBookingTest {

    @Test
    public void phoneConsultIsBookedForASlotAndGoesToPayment() throws Exception {
        // This account is expected to be unverified, because the description page shows "账号认证"
        // later in this test.
        AppTestSupport.login("13700000001");
        // Doctor "1" is the one whose schedule offers the 09:15-09:30 slot on 2030-01-07 that the
        // later steps look for.
        DoctorInfoActivity info = open(DoctorInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class).putExtra("doctorid", "1"));
        click(waitText(info.getWindow().getDecorView(), "电话咨询"));
        PhoneCallActivity slots = open(PhoneCallActivity.class, nextStarted(info));
        click(waitText(slots.getWindow().getDecorView(), "09:15-09:30"));
        TextView slot = waitText(slots.getWindow().getDecorView(), "09:15-09:30");
        // its white time sits in the middle of the chosen slot's blue oval, not at its left tip where it ran off onto white
        View chip = (View) slot.getParent();
        // Left and right are relative to the chip, so the text's centre must be within 1 pixel of
        // half the chip's width. For example, a chip 120 wide with the text from 30 to 90 gives
        // (30 + 90) / 2 = 60 = 120 / 2.
        assertEquals(chip.getWidth() / 2, (slot.getLeft() + slot.getRight()) / 2, 1);
        // A top above 0 shows the text is set down inside the chip rather than pinned to its top
        // edge.
        assertTrue(slot.getTop() > 0);
        click(slots.findViewById(R.id.bt_right_order));
        // Only the class is checked here, because the page is built below with a controller rather
        // than with open.
        Intent describe = nextStarted(slots);
        assertEquals(PhoneAskDescActivity.class.getName(), describe.getComponent().getClassName());

        // The controller is kept so the page can be paused and resumed after verification; the
        // name check that follows relies on that resume refreshing the page.
        ActivityController<PhoneAskDescActivity> controller = Robolectric.buildActivity(PhoneAskDescActivity.class, describe).setup();
        PhoneAskDescActivity desc = controller.get();
        // The chosen slot arrives on this page as its date plus the time range.
        waitText(desc.getWindow().getDecorView(), "2030-01-07 09:15-09:30");
        // a new account is verified first (real name), as the description page asks
        waitText(desc.getWindow().getDecorView(), "账号认证");
        click(desc.findViewById(R.id.rl_open_info));
        AccountVerificationActivity verify = open(AccountVerificationActivity.class,
                nextStarted(desc));
        ((EditText) verify.findViewById(R.id.et_account_name)).setText("张三");
        ((EditText) verify.findViewById(R.id.et_account_id)).setText("11010519491231002X");
        click(verify.findViewById(R.id.tv_submit));
        // The submission completes asynchronously, so the test waits until the verification page
        // finishes before returning to the description.
        waitFor(verify::isFinishing);
        controller.pause().resume();
        // the verified name with the sex its ID number gives, as words
        waitText(desc.getWindow().getDecorView(), "张三 女 ");

        // The symptom chip and the free text are both filled in before confirming; the visit test
        // later reads the chosen symptom back from the order.
        click(waitText(desc.getWindow().getDecorView(), "入睡困难"));
        ((EditText) desc.findViewById(R.id.et_des)).setText("半夜醒来后难以再睡");
        click(desc.findViewById(R.id.bt_confirm_order));
        Intent toPay = nextStarted(desc);
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        PaymentData pay = toPay.getParcelableExtra("paymentData");
        // "phone_ask" and "ZX_2" mark a phone consult; the visit test expects "ZX_3" instead.
        assertEquals("phone_ask", pay.getPayType());
        assertEquals("ZX_2", pay.getBuytype2());
    }

    @Test
    public void inPersonVisitIsBookedForASlotAndGoesToPayment() throws Exception {
        // This account is verified up front on the account page, so the description page later
        // shows the name "王五" rather than the verification prompt.
        AppTestSupport.login("13700000007");
        AccountVerificationActivity verify = open(AccountVerificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountVerificationActivity.class));
        ((EditText) verify.findViewById(R.id.et_account_name)).setText("王五");
        ((EditText) verify.findViewById(R.id.et_account_id)).setText("11010519491231002X");
        click(verify.findViewById(R.id.tv_submit));
        waitFor(verify::isFinishing);

        DoctorInfoActivity info = open(DoctorInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class).putExtra("doctorid", "1"));
        // "门诊预约" leads to the visit slot page (VisitCallActivity) rather than the phone one.
        click(waitText(info.getWindow().getDecorView(), "门诊预约"));
        VisitCallActivity slots = open(VisitCallActivity.class, nextStarted(info));
        click(waitText(slots.getWindow().getDecorView(), "08:30-09:00"));
        click(slots.findViewById(R.id.bt_right_order));
        VisitAskDescActivity desc = open(VisitAskDescActivity.class, nextStarted(slots));
        waitText(desc.getWindow().getDecorView(), "王五");
        click(waitText(desc.getWindow().getDecorView(), "早醒"));
        ((EditText) desc.findViewById(R.id.et_des)).setText("每天四点醒");
        click(desc.findViewById(R.id.bt_confirm_order));
        Intent toPay = nextStarted(desc);
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        PaymentData pay = toPay.getParcelableExtra("paymentData");
        assertEquals("ZX_3", pay.getBuytype2());

        // the booking without pictures, opened from my in-person orders
        OfflineConsultationActivity orders = open(OfflineConsultationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineConsultationActivity.class));
        // Opens the order row that shows "王明", whose page should carry the description just
        // entered.
        click(waitText(orders.getWindow().getDecorView(), "王明"));
        VisitOrderDescActivity order = open(VisitOrderDescActivity.class,
                nextStarted(orders));
        waitText(order.getWindow().getDecorView(), "每天四点醒");
        // the symptoms chosen, as text
        assertEquals("早醒", ((TextView) order.findViewById(R.id.tv_my_symptom)).getText().toString());

        // once paid the visit is booked, and its page cancels it
        AppTestSupport.payOrder("buytype1=ZX&buytype2=ZX_3&couponid=0&extra=" + URLEncoder.encode(pay.getExtra(), "UTF-8"));
        // A new page is built from a copy of the same intent, so it loads the order again and now
        // shows it as booked.
        VisitOrderDescActivity booked = open(VisitOrderDescActivity.class, new Intent(order.getIntent()));
        waitText(booked.getWindow().getDecorView(), "预约成功");
        click(booked.findViewById(R.id.bt_phone_cancel_order));
        // Cancelling asks for confirmation in a dialog; clickText returns false if "确认" is not
        // found there.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        waitText(booked.getWindow().getDecorView(), "已取消");
    }

    @Test
    public void anUnverifiedAccountCannotBook() throws Exception {
        // Unlike the other tests, this account is never verified, so the booking must stop at the
        // description page.
        AppTestSupport.login("13700000002");
        // The slot page is opened directly with the doctor id, skipping the doctor's page.
        PhoneCallActivity slots = open(PhoneCallActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhoneCallActivity.class).putExtra("doctorid", "1"));
        click(waitText(slots.getWindow().getDecorView(), "14:00-14:15"));
        click(slots.findViewById(R.id.bt_right_order));
        PhoneAskDescActivity desc = open(PhoneAskDescActivity.class, nextStarted(slots));
        waitText(desc.getWindow().getDecorView(), "账号认证");
        click(waitText(desc.getWindow().getDecorView(), "入睡困难"));
        ((EditText) desc.findViewById(R.id.et_des)).setText("早醒");
        click(desc.findViewById(R.id.bt_confirm_order));
        assertEquals("请前往账号认证", ShadowToast.getTextOfLatestToast());
        // Confirming is refused outright: only the toast appears and no activity, payment or
        // otherwise, is started.
        assertNull(shadowOf(desc).getNextStartedActivity());
    }
}
