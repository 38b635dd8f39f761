/*
 * Drives the device maker's account login from the main screen to a signed-in user. Each test
 * picks an account through the hms.standin.account system property, signs in with signIn(), and
 * follows the next screen started. For an account with a known number that is a confirm screen;
 * for a new account it is a bind screen that takes an SMS code. Success is judged by the login
 * flag and by the profile name on a fresh main screen. The last test checks the bind screen's back
 * arrow instead.
 */
package com.talveno.haoshuimian.MVP.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.chatnew.config.LinkRong;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.message.MessageFragmentTest;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.view.PhoneEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

/** Huawei ID login on a Huawei device, with the confirmation or binding of the phone number. */
@RunWith(RobolectricTestRunner.class)
public class HuaweiIdAuthActivityTest {

    @Before
    public void huaweiDevice() throws Exception {
        // The order here matters: the device session comes first, then the chat is disconnected
        // and the manufacturer is set before any test reaches LoginUtil.
        AppTestSupport.deviceStart();
        // a new process: not connected to the chat
        LinkRong.getInstance().closeConnect();
        // LoginUtil looks at the manufacturer when a login is needed; with this value, signIn()
        // expects it to open HuaweiIdAuthActivity.
        ShadowBuild.setManufacturer("HUAWEI");
    }

    @After
    public void signOut() {
        // The sign-in path reads this property, and clearing it keeps one test's account from
        // reaching the next test.
        System.clearProperty("hms.standin.account");
    }

    @Test
    public void huaweiIdWithAKnownNumberLogsInAfterConfirmingItAndStoresEachMessageOnce() throws Exception {
        // A fixed code whose account already has a phone number, so the flow goes to the confirm
        // screen with that number filled in.
        System.setProperty("hms.standin.account", "hms-auth-code-with-mobile");
        HuaweiIdAuthActivity auth = signIn();

        Intent confirm = AppTestSupport.nextStarted(auth);
        assertEquals(ConfirmMobileNumberActivity.class.getName(), confirm.getComponent().getClassName());
        ConfirmMobileNumberActivity screen = Robolectric.buildActivity(ConfirmMobileNumberActivity.class, confirm)
                .setup().get();
        assertEquals("13700000002", ((PhoneEditText) screen.findViewById(R.id.et_tel)).getTextString());
        screen.findViewById(R.id.btn_ok).performClick();

        // The screen finishes only after the login round trip, so this polls for up to 10 seconds
        // instead of asserting at once.
        assertTrue(AppTestSupport.until(screen::isFinishing, 10000));
        assertEquals("Y", App.getUserData().getIslogin());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The display name ends with the last four digits of the confirmed number, 13700000002.
        AppTestSupport.profileShows(main, "用户0002");
        // the chat is connected once: a push is one row, counted once
        MessageFragmentTest.updateShown(main, "h106");
        assertEquals("1", MessageFragmentTest.badge(main));
    }

    @Test
    public void newHuaweiIdBindsAPhoneWithAnSmsCode() throws Exception {
        // System.nanoTime() makes the code unique, so it names an account with no number yet; that
        // sends the flow to binding instead of confirming.
        System.setProperty("hms.standin.account", "hms-code-" + System.nanoTime());
        HuaweiIdAuthActivity auth = signIn();

        Intent bind = AppTestSupport.nextStarted(auth);
        assertEquals(HuaweiMobileBindActivity.class.getName(), bind.getComponent().getClassName());
        HuaweiMobileBindActivity screen = Robolectric.buildActivity(HuaweiMobileBindActivity.class, bind).setup().get();
        AppTestSupport.typeSmsCode(screen, "13612345601", true);
        screen.findViewById(R.id.btn_ok).performClick();
        // OK opens a pop-up, and the login goes on only after its yes button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.yes).performClick();

        assertTrue(AppTestSupport.until(screen::isFinishing, 10000));
        assertEquals("Y", App.getUserData().getIslogin());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The name again ends with the last four digits of the bound number, 13612345601.
        AppTestSupport.profileShows(main, "用户5601");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBindingScreensBackMarkIsAnArrowThatGoesBack() {
        System.setProperty("hms.standin.account", "hms-code-" + System.nanoTime());
        HuaweiIdAuthActivity auth = signIn();
        HuaweiMobileBindActivity screen = Robolectric.buildActivity(HuaweiMobileBindActivity.class,
                AppTestSupport.nextStarted(auth)).setup().get();
        ImageView back = screen.findViewById(R.id.iv_left_white);
        // its ink stands out from its ground (it was one flat green square: 1:1)
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(back.getDrawable()), AppTestSupport.ground(back)) >= 3);
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    /** From a screen that needs a login: on a Huawei device LoginUtil opens the Huawei ID sign-in. */
    private static HuaweiIdAuthActivity signIn() {
        // Starts from the main screen so the sign-in is reached through LoginUtil's routing rather
        // than by building the auth activity directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginUtil.login(main, "2", false);
        Intent toAuth = shadowOf(main).getNextStartedActivity();
        assertEquals(HuaweiIdAuthActivity.class.getName(), toAuth.getComponent().getClassName());
        HuaweiIdAuthActivity auth = Robolectric.buildActivity(HuaweiIdAuthActivity.class, toAuth).setup().get();
        ((CheckBox) auth.findViewById(R.id.cb_login)).setChecked(true);
        auth.findViewById(R.id.btn_huawei_login).performClick();
        // Callers read the next started activity from the returned screen to see where the sign-in
        // led.
        return auth;
    }
}
