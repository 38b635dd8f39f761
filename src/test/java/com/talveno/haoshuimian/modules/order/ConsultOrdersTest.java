package com.talveno.haoshuimian.modules.order;

import static com.talveno.haoshuimian.AppTestSupport.waitFor;
import static com.talveno.haoshuimian.modules.enquiry.ConsultTestSupport.awaitText;
import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.modules.enquiry.ConsultTestSupport.clickInDialog;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;

import android.content.Intent;

import com.talveno.haoshuimian.MVP.activity.PhoneOrderDescActivity;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C6: my phone consult orders: the list from the server, the order's page, and cancelling an unpaid one. */
@RunWith(RobolectricTestRunner.class)
public class ConsultOrdersTest {

    @Test
    public void phoneOrderIsListedOpenedAndCancelled() throws Exception {
        AppTestSupport.login("13700000005");
        bookPhoneConsult("1");

        TelephoneConsultationActivity orders = open(TelephoneConsultationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TelephoneConsultationActivity.class));
        awaitText(orders, "待支付");
        click(awaitText(orders, "王明"));
        PhoneOrderDescActivity order = open(PhoneOrderDescActivity.class, nextStarted(orders));
        awaitText(order, "入睡困难");
        click(order.findViewById(R.id.bt_phone_cancel_order));
        clickInDialog("确认");
        awaitText(orders, "已取消");
    }

    /** A phone consult for the slot, as the booking's description page creates it. */
    private static void bookPhoneConsult(String appointid) {
        Map<String, String> params = new HashMap<>();
        params.put("orderdata", appointid);
        params.put("symptom", "[\"入睡困难\"]");
        params.put("content", "躺下很久睡不着");
        boolean[] booked = {false};
        new HttpUtils(RuntimeEnvironment.getApplication()).request(
                "https://service.sleepclinic.example/v3/patient/Appoint/createOrder", params, new Callback<String>() {
                    @Override
                    public void onSucceed(String json, String code, String data) {
                        booked[0] = "200".equals(code);
                    }
                });
        waitFor(() -> booked[0]);
    }
}
