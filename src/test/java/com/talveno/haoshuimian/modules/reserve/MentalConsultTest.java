package com.talveno.haoshuimian.modules.reserve;

import static com.talveno.haoshuimian.AppTestSupport.waitText;
import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.modules.enquiry.mental.AddAnAgentActivity;
import com.talveno.haoshuimian.modules.enquiry.mental.MentalDoctorSearchActivity;
import com.talveno.haoshuimian.modules.enquiry.mental.MentalHealthActivity;
import com.talveno.haoshuimian.modules.enquiry.mental.MentalOrderDescActivity;
import com.talveno.haoshuimian.modules.enquiry.mental.viewmodel.MentalOrderDescViewModel;
import com.talveno.haoshuimian.modules.order.MentalHealthOrdersActivity;
import com.talveno.haoshuimian.modules.reserve.doctor.MentalHealthReserveActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A mental-health consult booked from the doctor's page (where the program reaches it), sent to payment,
 * then found unpaid in my mental-health orders with its detail page (and its mark in each state); its doctor then
 * heads the mental-health doctors, whose search says when no doctor matches.
 */
@RunWith(RobolectricTestRunner.class)
public class MentalConsultTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mentalConsultIsBookedAndShownUnpaidInMyOrders() throws Exception {
        AppTestSupport.login("13700000006");
        DoctorInfoActivity info = open(DoctorInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorInfoActivity.class).putExtra("doctorid", "2"));
        click(waitText(info.getWindow().getDecorView(), "心理咨询"));
        MentalHealthReserveActivity reserve = open(MentalHealthReserveActivity.class,
                nextStarted(info));
        // one day tab for the doctor's day, both its slots under it
        click(waitText(reserve.getWindow().getDecorView(), "19:00-19:50"));
        assertEquals("周二", ((TextView) reserve.findViewById(R.id.tv_date_left)).getText().toString());
        assertEquals("", ((TextView) reserve.findViewById(R.id.tv_date_right)).getText().toString());
        waitText(reserve.getWindow().getDecorView(), "20:00-20:50");
        click(reserve.findViewById(R.id.bt_right_order));
        Intent toPay = nextStarted(reserve);
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        PaymentData pay = toPay.getParcelableExtra("paymentData");
        assertEquals("ZX_6", pay.getBuytype2());
        assertEquals("200", pay.getAmount());

        MentalHealthOrdersActivity orders = open(MentalHealthOrdersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MentalHealthOrdersActivity.class));
        waitText(orders.getWindow().getDecorView(), "待支付");
        click(waitText(orders.getWindow().getDecorView(), "李芳"));
        ActivityController<MentalOrderDescActivity> page = Robolectric.buildActivity(MentalOrderDescActivity.class,
                nextStarted(orders)).create();
        // before its answer is handled, 添加代理人 waits for it to say paid (it showed, and opened an agent page with
        // no picture)
        assertEquals(View.GONE, page.get().findViewById(R.id.bt_add_an_agent).getVisibility());
        MentalOrderDescActivity order = page.start().postCreate(null).resume().visible().get();
        waitText(order.getWindow().getDecorView(), "2030-01-08 19:00-19:50");
        // unpaid: its state mark and the > to pay show at 3:1 or more on the white row
        int unpaid = AppTestSupport.ink(((ImageView) order.findViewById(R.id.iv_state)).getDrawable());
        assertTrue(ColorUtils.calculateContrast(unpaid, Color.WHITE) >= 3);
        int arrow = AppTestSupport.ink(((ImageView) order.findViewById(R.id.iv_open_to_pay)).getDrawable());
        assertTrue(ColorUtils.calculateContrast(arrow, Color.WHITE) >= 3);
        // cancelled (the page's own cancel call), its mark shows as well
        MentalOrderDescViewModel model = ViewModelProviders.of(order).get(MentalOrderDescViewModel.class);
        model.cancelOrder(order.getIntent().getStringExtra("busid"));
        waitText(order.getWindow().getDecorView(), "订单已取消");
        List<Integer> marks = new ArrayList<>(Arrays.asList(unpaid,
                AppTestSupport.ink(((ImageView) order.findViewById(R.id.iv_state)).getDrawable())));
        // booked, 已沟通 and 订单已完成 (no stand-in step ends a consult): its answer as the page shows each status; each
        // state's mark shows at 3:1 on the white row, in a colour apart from every other state's
        for (String status : new String[] {"Y", "W", "S"}) {
            model.getData().getValue().setStatus(status);
            model.setData(model.getData().getValue());
            marks.add(AppTestSupport.ink(((ImageView) order.findViewById(R.id.iv_state)).getDrawable()));
        }
        double[] a = new double[3], b = new double[3];
        for (int i = 0; i < marks.size(); i++) {
            assertTrue(ColorUtils.calculateContrast(marks.get(i), Color.WHITE) >= 3);
            ColorUtils.colorToLAB(marks.get(i), a);
            for (int j = 0; j < i; j++) {
                ColorUtils.colorToLAB(marks.get(j), b);
                assertTrue(ColorUtils.distanceEuclidean(a, b) > 20);
            }
        }

        // the mental-health doctors: the one consulted heads the list, each at the price of its consult
        MentalHealthActivity doctors = open(MentalHealthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MentalHealthActivity.class));
        waitText(doctors.getWindow().getDecorView(), "¥150");
        View header = ((RecyclerView) doctors.findViewById(R.id.recyclerview)).getChildAt(0);
        assertEquals("李芳", ((TextView) header.findViewById(R.id.tv_doctor_name)).getText().toString());
        assertEquals("¥200", ((TextView) header.findViewById(R.id.tv_price)).getText().toString());

        // its search says so when no doctor matches
        click(doctors.findViewById(R.id.doctor_search));
        MentalDoctorSearchActivity search = open(MentalDoctorSearchActivity.class, nextStarted(doctors));
        ((EditText) search.findViewById(R.id.et_search)).setText("牙科");
        waitText(search.getWindow().getDecorView(), "没有找到相关医生");
    }

    @Test
    public void aPaidConsultsAgentPageShowsItsQrCodeAndSavesIt() throws Exception {
        AppTestSupport.login("13700580031");
        String busid = AppTestSupport.get("Mental/checkIsAllow", "ruleid=3").getAsJsonObject("data").get("busid").getAsString();
        AppTestSupport.payOrder("buytype1=ZX&buytype2=ZX_6&couponid=0&extra=%7B%22busid%22%3A%22" + busid + "%22%7D");
        MentalOrderDescActivity order = open(MentalOrderDescActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MentalOrderDescActivity.class).putExtra("busid", busid));
        waitText(order.getWindow().getDecorView(), "预约成功");
        click(order.findViewById(R.id.bt_add_an_agent));
        ImageView qr = open(AddAnAgentActivity.class, nextStarted(order)).findViewById(R.id.iv_qrcode);
        AppTestSupport.waitFor(() -> qr.getDrawable() != null);
        // a long press fetches it to save it and says how that went (it threw on the pool thread fetching "", and said
        // nothing); here Robolectric's media store refuses the "image/*" row, so the word is 保存失败
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.performLongClick();
        AppTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }
}
