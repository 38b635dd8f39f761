/*
 * Logs in before each test and grants camera and storage permissions through the application
 * shadow. The scan helper opens DoctorAdviceActivity, taps the scan button and has
 * AppTestSupport.scanned answer with a code's text. A doctor's code finishes the screen, starts
 * MyDoctorAdviceMissionActivity and leaves the bound doctor's name on the revisit page. An unknown
 * code shows the server's toast and keeps the screen open.
 */
package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitDoctorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding a doctor by scanning the doctor's QR code (Advicemain/scan). */
@RunWith(RobolectricTestRunner.class)
public class DoctorAdviceActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.login("13800008803");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps "scan" and answers the scanner with the given text. */
    private static DoctorAdviceActivity scan(String qr) {
        DoctorAdviceActivity a = Robolectric.buildActivity(DoctorAdviceActivity.class).setup().get();
        a.findViewById(R.id.btn_scan_doctor).performClick();
        AppTestSupport.scanned(a, qr);
        return a;
    }

    @Test
    public void scannedDoctorCodeBindsTheDoctor() throws Exception {
        DoctorAdviceActivity a = scan("https://service.example/qr/doctor/1");
        // The next started activity is read only after the screen is finishing, once the bind's
        // answer has come back.
        AppTestSupport.waitFor(a::isFinishing);
        assertEquals(MyDoctorAdviceMissionActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // the account's doctor, as the revisit page shows it
        MedicalRevisitDoctorActivity revisit = Robolectric.buildActivity(MedicalRevisitDoctorActivity.class).setup().get();
        AppTestSupport.waitText(revisit.getWindow().getDecorView(), "王明");
    }

    @Test
    public void unknownCodeShowsTheServersMessage() {
        DoctorAdviceActivity a = scan("https://example.com/not-a-doctor");
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
        // The scan button stays visible and the screen stays open, so the user can scan again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_scan_doctor).getVisibility());
        assertTrue(!a.isFinishing());
    }
}
