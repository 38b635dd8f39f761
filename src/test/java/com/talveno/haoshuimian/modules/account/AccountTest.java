/*
 * Account tests under Robolectric against the test backend. They cover the settings page's support
 * phone, logout and account switch, deletion through the cancellation page and its confirm dialog,
 * and real-name verification both stored and refused. The deletion and verification tests each log
 * in their own number, so server state they change stays with that account. Outcomes are checked
 * on screen, in the UserSPUtil preferences and in App.getUserData. submit fills the name and id
 * fields, requires the button to be enabled, taps it, then idles the main looper past the button's
 * tap gate.
 */
package com.talveno.haoshuimian.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.utils.UserSPUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings (support phone, logout, account switch), account deletion and real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void settingsShowTheSupportPhoneAndLogoutLeavesAnAnonymousSession() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        TextView tel = settings.findViewById(R.id.setting_tel);
        // The support number arrives asynchronously, so it is polled for.
        AppTestSupport.waitFor(() -> "400-000-0000".equals(tel.getText().toString()));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_logout).getVisibility());
        AppTestSupport.click(settings.findViewById(R.id.rl_custom_tel));
        // Tapping the phone row starts an activity whose data is a tel: URI of that number.
        assertEquals("tel:400-000-0000", shadowOf(settings).getNextStartedActivity().getDataString());

        AppTestSupport.logout(settings);
        assertEquals("N", UserSPUtil.getString("islogin"));
        // Logout sets both the stored preference and the in-memory user data to "N".
        assertEquals("N", App.getUserData().getIslogin());
    }

    @Test
    public void switchingAccountOpensTheLogin() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        MySettingActivity settings = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        AppTestSupport.click(settings.findViewById(R.id.bt_exit_login));
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aDeletedAccountIsGoneOnTheServer() throws Exception {
        String userid = AppTestSupport.login("13700000101").getUserid();
        AccountSettingsActivity accountSettings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        AppTestSupport.click(accountSettings.findViewById(R.id.account_cancellation));
        AccountCancellationActivity cancel = Robolectric.buildActivity(AccountCancellationActivity.class,
                shadowOf(accountSettings).getNextStartedActivity()).setup().get();

        TextView button = cancel.findViewById(R.id.btn_account_cancellation);
        // The delete button stays disabled until the confirmation checkbox is ticked.
        assertFalse(button.isEnabled());
        ((CheckBox) cancel.findViewById(R.id.cb_account_cancellation)).setChecked(true);
        assertTrue(button.isEnabled());
        button.performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        // The login flag flips only after the deletion completes, so it is polled for.
        AppTestSupport.waitFor(() -> "N".equals(UserSPUtil.getString("islogin")));
        assertTrue(cancel.isFinishing());
        assertEquals(LoginActivity.class.getName(), AppTestSupport.nextStarted(cancel).getComponent().getClassName());
        // the number signs up anew: the old account is gone
        assertFalse(userid.equals(AppTestSupport.login("13700000101").getUserid()));
    }

    @Test
    public void realNameVerificationIsStoredOnTheServer() throws Exception {
        AppTestSupport.login("13700000102");
        AccountVerificationActivity verify = Robolectric.buildActivity(AccountVerificationActivity.class).setup().get();
        // A new account starts unverified; the wait lets the page's status load first.
        AppTestSupport.waitFor(() -> verify.findViewById(R.id.layout_verified).getVisibility() == View.GONE);

        submit(verify, "张三", "11010519491231002X");
        AppTestSupport.waitFor(verify::isFinishing);
        // opened again, the screen shows the account verified
        AccountVerificationActivity again = Robolectric.buildActivity(AccountVerificationActivity.class).setup().get();
        AppTestSupport.waitFor(() -> again.findViewById(R.id.layout_no_verified).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_verified).getVisibility());
    }

    @Test
    public void aWrongIdCardIsRefused() throws Exception {
        AppTestSupport.login("13700000103");
        AccountVerificationActivity verify = Robolectric.buildActivity(AccountVerificationActivity.class).setup().get();
        TextView submit = verify.findViewById(R.id.tv_submit);
        ((EditText) verify.findViewById(R.id.et_account_name)).setText("张三");
        ((EditText) verify.findViewById(R.id.et_account_id)).setText("11010519491231");
        assertFalse(submit.isEnabled());

        submit(verify, "张三", "110105194912310021");
        // An 18-character id enables the button but is refused with this toast.
        AppTestSupport.waitFor(() -> "身份证号校验失败".equals(ShadowToast.getTextOfLatestToast()));
        // A refused submission leaves the page open.
        assertFalse(verify.isFinishing());
        AccountVerificationActivity again = Robolectric.buildActivity(AccountVerificationActivity.class).setup().get();
        AppTestSupport.waitFor(() -> again.findViewById(R.id.layout_verified).getVisibility() == View.GONE);
        // A fresh page still shows the account as unverified.
        assertEquals(View.VISIBLE, again.findViewById(R.id.layout_no_verified).getVisibility());
    }

    private static void submit(AccountVerificationActivity verify, String name, String id) {
        ((EditText) verify.findViewById(R.id.et_account_name)).setText(name);
        ((EditText) verify.findViewById(R.id.et_account_id)).setText(id);
        TextView submit = verify.findViewById(R.id.tv_submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        // the button takes a tap once no other came for 400 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
