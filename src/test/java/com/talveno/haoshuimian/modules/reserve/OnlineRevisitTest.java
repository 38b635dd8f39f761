/*
 * Drives the online revisit flow under Robolectric, going from the doctor list through binding a
 * doctor by a scanned code, the agreement popup, real-name verification and the patient step to
 * the payment page. Further tests cover a scan that fails, a payment event on a revisit
 * appointment, medicine shipped for a priced revisit, a picture upload cut off by stopping the
 * server, and the medical record book's paging. Screens are chained through the Intents they
 * start: nextStarted takes each Intent and open launches the next screen from it, so no test
 * relies on real navigation. fill reads the solid colour of a GradientDrawable mark for the
 * payment contrast check.
 */
package com.talveno.haoshuimian.modules.reserve;

import static com.talveno.haoshuimian.AppTestSupport.waitFor;
import static com.talveno.haoshuimian.AppTestSupport.waitText;
import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;


import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.AgentWebX5Activity;
import com.talveno.haoshuimian.MVP.activity.SafeMedicationAddressActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.MedicalRecordBookActivity;
import com.talveno.haoshuimian.modules.account.AccountVerificationActivity;
import com.talveno.haoshuimian.modules.chat.JumpActivity;
import com.talveno.haoshuimian.modules.diary.drag.MedicalPaymentActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorListActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitDoctorActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;
import com.talveno.haoshuimian.packagelv.activity.FMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.net.URLEncoder;


/**
 * Online revisit from the doctor list's header: bind the doctor by the QR code, agree, fill the patient
 * step (real name verified) and go on to pay; the medicine delivered once paid; the medical record book.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineRevisitTest {

    @Test
    public void revisitBindsTheDoctorByQrCodeThenSavesThePatientStepAndGoesToPay() throws Exception {
        AppTestSupport.login("13700000003");
        DoctorListActivity list = open(DoctorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class));
        // waitText both waits for the header row to load and returns its view, so the click lands
        // on the row itself.
        click(waitText(list.getWindow().getDecorView(), "在线复诊"));
        MedicalRevisitDoctorActivity revisit = open(MedicalRevisitDoctorActivity.class,
                nextStarted(list));
        // its title bar's 客服 reads its word, which opens the help page as its mark does
        click(waitText(revisit.findViewById(R.id.rl_base_titlebar), "客服"));
        assertEquals(AgentWebX5Activity.class.getName(), nextStarted(revisit).getComponent().getClassName());

        // no doctor yet: the scanner opens, and its result binds the doctor of the QR code
        click(waitText(revisit.getWindow().getDecorView(), "去绑定"));
        Intent scan = nextStarted(revisit);
        FMActivity scanner = open(FMActivity.class, scan);
        // onScanResult gives the scanner its result code and Intent, and the next line hands both
        // back to the revisit screen because Robolectric does not deliver activity results between
        // screens by itself.
        scanner.onScanResult("https://service.example/qr/doctor/1");
        shadowOf(revisit).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        click(waitText(revisit.getWindow().getDecorView(), "去取药"));
        // The agreement shows as a PopupWindow rather than an activity, so it is taken from the
        // application shadow and its yes button clicked directly.
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        agreement.getContentView().findViewById(R.id.yes).performClick();
        // This Intent is kept so that the same step can be opened a second time after
        // verification.
        Intent step = nextStarted(revisit);

        // step 1 asks a new account to verify its real name first; the step is entered again after it
        MedicalRevisitStepActivity steps = open(MedicalRevisitStepActivity.class, step);
        // The link to verification shows only after the step has checked the account, and isShown
        // also requires its parents to be visible.
        waitFor(() -> steps.findViewById(R.id.goToAccountVerification).isShown());
        click(steps.findViewById(R.id.goToAccountVerification));
        AccountVerificationActivity verify = open(AccountVerificationActivity.class,
                nextStarted(steps));
        // this screen's 客服 reads its word too, which opens the chat with the service
        click(waitText(verify.findViewById(R.id.rl_base_titlebar), "客服"));
        assertEquals(JumpActivity.class.getName(), nextStarted(verify).getComponent().getClassName());
        ((EditText) verify.findViewById(R.id.et_account_name)).setText("李四");
        ((EditText) verify.findViewById(R.id.et_account_id)).setText("11010519491231002X");
        click(verify.findViewById(R.id.tv_submit));
        // The verification screen finishes itself once the submit succeeds, and waiting for that
        // keeps the step from reopening before then.
        waitFor(verify::isFinishing);
        MedicalRevisitStepActivity again = open(MedicalRevisitStepActivity.class, step);
        waitText(again.getWindow().getDecorView(), "李四");
        assertEquals("女", AppTestSupport.text(again, R.id.tv_info_sex));

        click(again.findViewById(R.id.btn_confirm_click));
        Intent pay = nextStarted(again);
        assertEquals(MedicalPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("order_appointment", pay.getStringExtra("come_type"));
        // Only presence is checked here, because the revisit id comes from the server.
        assertFalse(pay.getStringExtra("revisitid").isEmpty());
        // its payment page tells the method chosen from the other
        MedicalPaymentActivity payment = open(MedicalPaymentActivity.class, pay);
        click(payment.findViewById(R.id.ll_wechat_pay));
        // With WeChat Pay picked, its mark's fill and Alipay's must differ by 3:1 or more, so the
        // chosen method stands apart from the other.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(fill(payment, R.id.iv_we_pay), fill(payment, R.id.iv_alipay)) >= 3);
    }

    @Test
    public void aFailedScanLeavesTheScanScreenOpen() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FMActivity scanner = open(FMActivity.class, new Intent(RuntimeEnvironment.getApplication(), FMActivity.class));
        // The scanner starts another activity for a result on open, so the test waits for that
        // request before answering it.
        waitFor(() -> shadowOf(scanner).peekNextStartedActivityForResult() != null);
        // RESULT_OK carrying result_type 2 is the answer that the test's name calls a failed scan.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void aPaidRevisitAppointmentOnlyTellsItsPayment() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        MedicalPaymentActivity payment = open(MedicalPaymentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalPaymentActivity.class)
                        .putExtra("order_info_data", new com.talveno.haoshuimian.model.PaymentData("revisit", "20", "0", "ZX",
                                "ZX_5", "0", "{\"revisitid\":\"1\"}"))
                        .putExtra("come_type", MedicalPaymentActivity.TYPE_OF_APPOINTMENT).putExtra("revisitid", "1"));
        // Waiting for the order number means the page has loaded its order before the payment
        // event arrives.
        waitFor(() -> AppTestSupport.text(payment, R.id.tv_order_num).length() > 0);
        // Posts on EventBus the event that a completed payment sends, which the payment page is
        // listening for.
        de.greenrobot.event.EventBus.getDefault().post(new com.talveno.haoshuimian.model.EventBusModel("on_payment_successed", ""));
        // With a condition that is never true this only waits two seconds, so any later toast from
        // handling the event would replace the one checked below.
        AppTestSupport.until(() -> false, 2000);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    /** The fill colour of the mark an ImageView shows. */
    private static int fill(android.app.Activity screen, int id) {
        // The double cast throws if the mark is drawn by another drawable type, and getColor
        // returns null for a gradient fill, so the mark must have a solid colour.
        return ((android.graphics.drawable.GradientDrawable) ((android.widget.ImageView) screen.findViewById(id)).getDrawable())
                .getColor().getDefaultColor();
    }

    @Test
    public void paidMedicineShowsShippedToTheAddressChosen() throws Exception {
        // the account whose revisit the doctor has priced (step 3) confirms its default address for the medicine
        AppTestSupport.login(AppTestSupport.PHONE);
        MedicalRevisitStepActivity priced = open(MedicalRevisitStepActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalRevisitStepActivity.class)
                        .putExtra(MedicalRevisitStepActivity.VALUE_OF_NEED_REQUEST, true)
                        .putExtra(MedicalRevisitStepActivity.VALUE_OF_REVISITID, "1"));
        // The priced revisit's confirm button leads to the address screen, and from there to
        // payment.
        click(waitText(priced.getWindow().getDecorView(), "确认付款"));
        SafeMedicationAddressActivity address = open(SafeMedicationAddressActivity.class, nextStarted(priced));
        waitText(address.getWindow().getDecorView(), "北京北京市朝阳区建国路1号");
        click(address.findViewById(R.id.btn_ok));
        assertEquals(MedicalPaymentActivity.class.getName(), nextStarted(address).getComponent().getClassName());
        // The payment page is only checked, not driven, and payOrder settles the order directly
        // with buytype2 ZX_7 and the revisit id URL-encoded in extra.
        AppTestSupport.payOrder("buytype1=ZX&buytype2=ZX_7&couponid=0&extra="
                + URLEncoder.encode("{\"revisitid\":\"1\"}", "UTF-8"));

        // A new step screen for the same revisit reloads it after payment, so it shows the shipped
        // state.
        MedicalRevisitStepActivity steps = open(MedicalRevisitStepActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalRevisitStepActivity.class)
                        .putExtra(MedicalRevisitStepActivity.VALUE_OF_NEED_REQUEST, true)
                        .putExtra(MedicalRevisitStepActivity.VALUE_OF_REVISITID, "1"));
        waitText(steps.getWindow().getDecorView(), "已发货");
        // to the recipient and the address as chosen, its region included
        assertEquals("小睡", AppTestSupport.text(steps, R.id.tv_patient_name));
        assertEquals("地址：北京北京市朝阳区建国路1号", AppTestSupport.text(steps, R.id.tv_patient_address));
        // The no_express view stays hidden while the shipment is shown.
        assertEquals(View.GONE, steps.findViewById(R.id.no_express).getVisibility());

        // the doctor's prescription message opens its step 3 again: paid
        MedicalRevisitStepActivity prescription = open(MedicalRevisitStepActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalRevisitStepActivity.class)
                        .putExtra(MedicalRevisitStepActivity.TAG_OF_REVISIT_STEP, "step3")
                        .putExtra(MedicalRevisitStepActivity.VALUE_OF_REVISITID, "1"));
        waitText(prescription.getWindow().getDecorView(), "用药建议已支付");
        // nothing is left to pay
        assertEquals(0, new BigDecimal(AppTestSupport.text(prescription, R.id.tv_need_pay)).signum());
        // and each of its lines reads paid (waitText laid the list out)
        View medicines = prescription.findViewById(R.id.rcy_medicine);
        assertNotNull(AppTestSupport.find(medicines, "已支付"));
        // No line may still read unpaid, so one paid line among unpaid ones fails the test.
        assertNull(AppTestSupport.find(medicines, "待支付"));
    }

    @Test
    public void aPictureThatFailsToUploadOnConfirmIsTold() throws Exception {
        // a fresh server, whose revisit 1 is priced and not yet paid
        if (standin.Standin.current() != null) {
            standin.Standin.current().stop();
        }
        AppTestSupport.login(AppTestSupport.PHONE);
        // An 8 by 8 PNG in a temp file gives the step a real file to send.
        java.io.File photo = java.io.File.createTempFile("revisit", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both the real path and the path point at the temp file, so the upload finds it whichever
        // one it reads.
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setRealPath(photo.getAbsolutePath());
        media.setPath(photo.getAbsolutePath());
        MedicalRevisitStepActivity priced = open(MedicalRevisitStepActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalRevisitStepActivity.class)
                        .putExtra(MedicalRevisitStepActivity.VALUE_OF_NEED_REQUEST, true)
                        .putExtra(MedicalRevisitStepActivity.VALUE_OF_REVISITID, "1")
                        .putParcelableArrayListExtra("value_of_images", new java.util.ArrayList<>(java.util.Arrays.asList(media))));
        // The button is found while the server is still up, so that only the upload after the
        // click meets the stopped network.
        View confirm = waitText(priced.getWindow().getDecorView(), "确认付款");
        // the network goes before the picture is sent
        standin.Standin.current().stop();
        click(confirm);
        // The retry toast must appear when the picture cannot be sent.
        waitFor(() -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theMedicalRecordBookAsksForThePageAfterTheOneItShows() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        MedicalRecordBookActivity book = open(MedicalRecordBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalRecordBookActivity.class));
        waitText(book.getWindow().getDecorView(), "近三个月入睡需1小时以上");
        // the first page is asked for on create and on resume: its one record shows once
        AppTestSupport.until(() -> false, 2000);
        assertEquals(1, ((ListView) book.findViewById(R.id.record_list)).getAdapter().getCount());

        // a pull up asks for the page after the one the server named: there is none
        View pull = book.findViewById(R.id.record_trefresh);
        // Each row holds an action and a y position: down at 600, then move and up at 300, which
        // is a 300-pixel upward drag.
        int[][] drag = {{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}};
        for (int[] at : drag) {
            // MotionEvent.obtain takes down time, event time, action, x, y and meta state, so
            // every event falls at x 100.
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, at[0], 100, at[1], 0));
        }
        // The toast shows the request for the next page came back empty.
        waitFor(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
