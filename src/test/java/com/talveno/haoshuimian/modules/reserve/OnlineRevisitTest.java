package com.talveno.haoshuimian.modules.reserve;

import static com.talveno.haoshuimian.AppTestSupport.waitFor;
import static com.talveno.haoshuimian.modules.enquiry.ConsultTestSupport.awaitText;
import static com.talveno.haoshuimian.AppTestSupport.click;
import static com.talveno.haoshuimian.AppTestSupport.nextStarted;
import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.account.AccountVerificationActivity;
import com.talveno.haoshuimian.modules.diary.drag.MedicalPaymentActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorListActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitDoctorActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;
import com.talveno.haoshuimian.packagelv.activity.FMActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * C4: online revisit from the doctor list's header: bind the doctor by the QR code, agree, fill the patient
 * step (real name verified) and go on to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineRevisitTest {

    @Test
    public void revisitBindsTheDoctorByQrCodeThenSavesThePatientStepAndGoesToPay() throws Exception {
        AppTestSupport.login("13700000003");
        DoctorListActivity list = open(DoctorListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorListActivity.class));
        click(awaitText(list, "在线复诊"));
        MedicalRevisitDoctorActivity revisit = open(MedicalRevisitDoctorActivity.class,
                nextStarted(list));

        // no doctor yet: the scanner opens, and its result binds the doctor of the QR code
        click(awaitText(revisit, "去绑定"));
        Intent scan = nextStarted(revisit);
        FMActivity scanner = open(FMActivity.class, scan);
        scanner.onScanResult("https://service.example/qr/doctor/1");
        shadowOf(revisit).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        click(awaitText(revisit, "去取药"));
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        agreement.getContentView().findViewById(R.id.yes).performClick();
        Intent step = nextStarted(revisit);

        // step 1 asks a new account to verify its real name first; the step is entered again after it
        MedicalRevisitStepActivity steps = open(MedicalRevisitStepActivity.class, step);
        waitFor(() -> steps.findViewById(R.id.goToAccountVerification).isShown());
        click(steps.findViewById(R.id.goToAccountVerification));
        AccountVerificationActivity verify = open(AccountVerificationActivity.class,
                nextStarted(steps));
        ((EditText) verify.findViewById(R.id.et_account_name)).setText("李四");
        ((EditText) verify.findViewById(R.id.et_account_id)).setText("11010519491231002X");
        click(verify.findViewById(R.id.tv_submit));
        waitFor(verify::isFinishing);
        MedicalRevisitStepActivity again = open(MedicalRevisitStepActivity.class, step);
        awaitText(again, "李四");

        click(again.findViewById(R.id.btn_confirm_click));
        Intent pay = nextStarted(again);
        assertEquals(MedicalPaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("order_appointment", pay.getStringExtra("come_type"));
        assertFalse(pay.getStringExtra("revisitid").isEmpty());
    }
}
