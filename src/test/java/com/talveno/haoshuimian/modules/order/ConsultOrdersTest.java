/*
 * Robolectric tests of the consult order lists and the phone order page, run against the server
 * through AppTestSupport, each with its own login. Each test opens an activity with `open` and
 * polls with `waitText` or `waitFor` until the loaded text appears, because lists and order pages
 * fill in asynchronously. `bookPhoneConsult` sends a createOrder request and blocks until its
 * callback stores the order's busid. The first test passes that busid into `payOrder`, which moves
 * the same order from unpaid to booked, so booking must come before the list is opened and payment
 * before the booked page.
 */
package com.talveno.haoshuimian.modules.order;

import static com.talveno.haoshuimian.AppTestSupport.waitFor;
import static com.talveno.haoshuimian.AppTestSupport.waitText;
import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.AppTestSupport.clickText;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.MVP.activity.PhoneOrderDescActivity;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.packagelv.activity.QuickinterrogationActivity;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;

import de.greenrobot.event.EventBus;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


/** My phone consult orders: the list from the server and an unpaid order's page, and a booked order cancelled. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsultOrdersTest {

    @Test
    public void phoneOrderIsListedOpenedAndOnceBookedCancelled() throws Exception {
        AppTestSupport.login("13700000005");
        // The busid returned here is needed later to pay for exactly this order.
        String busid = bookPhoneConsult("1");

        TelephoneConsultationActivity orders = open(TelephoneConsultationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TelephoneConsultationActivity.class));
        // The list loads from the server, so the test waits for the unpaid status before looking
        // for the row to tap.
        waitText(orders.getWindow().getDecorView(), "待支付");
        click(waitText(orders.getWindow().getDecorView(), "王明"));
        // `nextStarted` gives the intent the row tap started, and the detail activity is built
        // from it.
        PhoneOrderDescActivity order = open(PhoneOrderDescActivity.class, nextStarted(orders));
        waitText(order.getWindow().getDecorView(), "入睡困难");
        // unpaid: the page leads to payment; the booked order's cancel and the medicine's pay and delivery stay hidden
        waitText(order.getWindow().getDecorView(), "待支付");
        // its state mark and its pay card's > show on the white page (they were pale squares, 1.4-1.6:1)
        for (int mark : new int[] {R.id.iv_state, R.id.iv_open_to_pay}) {
            // `ink` turns the mark's drawable into one colour; a 3:1 contrast ratio against white
            // is the threshold checked.
            int ink = AppTestSupport.ink(((ImageView) order.findViewById(mark)).getDrawable());
            assertTrue(ColorUtils.calculateContrast(ink, Color.WHITE) >= 3);
        }
        // `isShown` is false when the view or any ancestor is not visible, so this also holds if
        // the containing card is hidden.
        assertFalse(order.findViewById(R.id.bt_phone_cancel_order).isShown());
        assertFalse(order.findViewById(R.id.btn_pay_confirm).isShown());
        assertFalse(order.findViewById(R.id.tv_medicine_delivery).isShown());

        // once paid the order is booked, and its page cancels it
        AppTestSupport.payOrder("buytype1=ZX&buytype2=ZX_2&couponid=0&extra="
                + URLEncoder.encode("{\"busid\":\"" + busid + "\"}", "UTF-8"));
        // A new activity from a copy of the unpaid page's intent reloads the order, so it shows
        // the state after payment rather than the stale unpaid view.
        PhoneOrderDescActivity booked = open(PhoneOrderDescActivity.class, new Intent(order.getIntent()));
        waitText(booked.getWindow().getDecorView(), "预约成功");
        click(booked.findViewById(R.id.bt_phone_cancel_order));
        // The cancel tap raises a confirmation dialog; `clickText` returns true only if it found
        // and tapped the confirm text in it.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        waitText(booked.getWindow().getDecorView(), "已取消");
    }

    @Test
    public void aNewAccountsConsultListsSayThereAreNone() throws Exception {
        // A new account has no orders, so every list should fall back to its empty message.
        AppTestSupport.login("13700000051");
        for (Class<? extends Activity> list : Arrays.asList(TelephoneConsultationActivity.class,
                OfflineConsultationActivity.class, MentalHealthOrdersActivity.class, TuWenConsultationActivity.class,
                QuickinterrogationActivity.class)) {
            Activity none = open(list, new Intent(RuntimeEnvironment.getApplication(), list));
            waitText(none.getWindow().getDecorView(), "暂无订单");
        }
        // the medicine orders' two pages, revisit and expert prescriptions, each say so
        DispensingNew2Activity medicine = open(DispensingNew2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), DispensingNew2Activity.class));
        // A limit of -1 keeps trailing empty pieces, so text that contains the empty message
        // exactly twice splits into 3 parts; for example "A暂无订单B暂无订单" gives "A", "B" and "".
        waitFor(() -> AppTestSupport.texts(medicine.getWindow().getDecorView()).split("暂无订单", -1).length == 3);
    }

    /** A phone consult for the slot, as the booking's description page creates it. */
    private static String bookPhoneConsult(String appointid) {
        Map<String, String> params = new HashMap<>();
        params.put("orderdata", appointid);
        params.put("symptom", "[\"入睡困难\"]");
        params.put("content", "躺下很久睡不着");
        // The anonymous callback can only write through an effectively final reference, hence the
        // one-element array. Null means no answer yet; an empty string means a non-200 code.
        String[] busid = {null};
        new HttpUtils(RuntimeEnvironment.getApplication()).request(
                "https://service.sleepclinic.example/v3/patient/Appoint/createOrder", params, new Callback<String>() {
                    @Override
                    public void onSucceed(String json, String code, String data) {
                        busid[0] = "200".equals(code) ? JsonUtils.getSinglePara(data, "busid") : "";
                    }
                });
        // This blocks until the callback has run, so the caller always gets either a busid or an
        // empty string.
        waitFor(() -> busid[0] != null);
        return busid[0];
    }

    @Test
    public void aPhoneOrderBookedWhileTheEmptyListIsOpenIsShownOnceItLoadsAgain() throws Exception {
        AppTestSupport.login("13700000052");
        TelephoneConsultationActivity orders = open(TelephoneConsultationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TelephoneConsultationActivity.class));
        // The empty message is checked first, so the row that appears later comes from the reload
        // and not from the first load.
        waitText(orders.getWindow().getDecorView(), "暂无订单");
        // a consult booked; the payment screen's "finish_ask" tells the list to load again
        bookPhoneConsult("2");
        // Posting this event on the default bus makes the open list load again without going
        // through the payment screen.
        EventBus.getDefault().post(new EventBusModel("finish_ask", ""));
        waitText(orders.getWindow().getDecorView(), "王明");
        // Once a row exists, the empty-message layout must be hidden.
        assertFalse(orders.findViewById(R.id.ll_no_message).isShown());
    }
}
