/*
 * Each test starts from the anonymous session returned by AppTestSupport.deviceStart, kept so that
 * user ids after a login attempt can be compared with it. The tests cover the phone field's
 * backspace over a grouping space, and a LoginUtil.login from MainActivity that starts
 * LoginActivity with loginfrom "2" and stores the account a right SMS code logs into. They also
 * check that a wrong code leaves the anonymous session in place. The last test has the server
 * replace the token; its notice's 知道啦 then finishes MainActivity and opens LoginActivity with
 * loginfrom "switch", and logging in from there starts MainActivity again.
 */
package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Phone + SMS login through LoginUtil, and the forced re-login when the server ends the session. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private UserData anonymous;

    @Before
    public void session() throws Exception {
        anonymous = AppTestSupport.deviceStart();
    }

    @Test
    public void backspaceAfterASpaceOfThePhoneNumberDeletesTheDigitBeforeIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText tel = login.findViewById(R.id.et_tel);
        // The field groups digits 3-4-4, so this shows as "138 0013 8000". Position 4 sits just
        // after the first space; a backspace there removes the 8 before it, leaving 1300138000.
        // That regroups as "130 0138 000", with the cursor at 2, right after "13".
        tel.setText("13800138000");
        tel.setSelection(4);
        tel.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("130 0138 000", tel.getText().toString());
        assertEquals(2, tel.getSelectionEnd());
    }

    @Test
    public void newUserLogsInWithTheSmsCodeTheServerSent() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "2" passed here comes back as the login screen's loginfrom extra.
        LoginUtil.login(main, "2", false);
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals("2", toLogin.getStringExtra("loginfrom"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // The last argument picks whether the submitted SMS code is the one the server sent; the
        // wrong-code test passes false.
        AppTestSupport.submitLogin(login, "13912345678", true);

        assertTrue(AppTestSupport.until(login::isFinishing, 10000));
        assertEquals("Y", App.getUserData().getIslogin());
        assertEquals("Y", UserSPUtil.getString("islogin"));
        // A changed user_id shows the stored session is a server account and no longer the
        // anonymous one.
        assertNotEquals(anonymous.getUserid(), UserSPUtil.getString("user_id"));
        // the stored session is the server's account for that phone, whose name the profile tab shows
        AppTestSupport.profileShows(main, "用户5678");
    }

    @Test
    public void aWrongCodeKeepsTheAnonymousSession() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("loginfrom", "2")).setup().get();
        AppTestSupport.submitLogin(login, "13912340000", false);

        // until's result is ignored here: the wait only gives a wrong login time to finish, and
        // the assertion below checks that it did not.
        AppTestSupport.until(login::isFinishing, 3000);
        assertFalse(login.isFinishing());
        assertEquals(anonymous.getUserid(), UserSPUtil.getString("user_id"));
        assertEquals("N", UserSPUtil.getString("islogin"));
    }

    @Test
    public void anEndedSessionAsksToLogInAgainOnAFreshDeviceSession() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // loaded: Home/index has answered with its pop-up activities
        assertTrue(AppTestSupport.until(() -> main.findViewById(R.id.main_ad_container).getVisibility() == View.VISIBLE,
                10000));
        // the device's session is renewed elsewhere: the token this app holds is replaced (420)
        String held = App.getUserData().getUtoken();
        // Repeats the app's first-enter call with the same device values, the MD5 of the device id
        // plus app version, system version, model and "android", so the server issues a new token
        // for this device. execute() runs the Retrofit call synchronously on the test thread.
        RetrofitSingleton.get().firstEnter(SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())),
                CommentUtil.getAppVersionName(App.getInstance()), CommentUtil.getSystemVersion(),
                CommentUtil.getSystemModel(), "android").execute();
        EventBus.getDefault().post(new EventBusModel("updata_main_is_set", ""));
        assertTrue(AppTestSupport.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog notice = ShadowDialog.getLatestDialog();
        // clickText returns whether a view with that text was found and clicked; 知道啦 dismisses the
        // notice and starts the re-login.
        assertTrue(AppTestSupport.clickText(notice.getWindow().getDecorView(), "知道啦"));

        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity on the
        // next line still receives it.
        assertTrue(AppTestSupport.until(() -> shadowOf(main).peekNextStartedActivity() != null, 10000));
        Intent relogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), relogin.getComponent().getClassName());
        assertEquals("switch", relogin.getStringExtra("loginfrom"));
        assertTrue(main.isFinishing());
        // The app now holds a token other than the one read before the renewal, and the same token
        // is also in its stored preferences.
        assertNotEquals(held, App.getUserData().getUtoken());
        assertEquals(App.getUserData().getUtoken(), UserSPUtil.getString("utoken"));

        // logging in from there is an account switch: the main screen starts again
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, relogin).setup().get();
        AppTestSupport.submitLogin(login, "13912340001", true);
        assertTrue(AppTestSupport.until(login::isFinishing, 10000));
        // Unlike the loginfrom "2" login, which only finishes, a "switch" login also starts
        // MainActivity again.
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Y", UserSPUtil.getString("islogin"));
    }
}
