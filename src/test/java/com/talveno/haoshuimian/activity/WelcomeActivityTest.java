/*
 * Walks the app's start-up after a fresh install. WelcomeActivity shows a consent popup. Agreeing
 * stores Privacy_Policy, obtains a device session (a user_id with islogin "N") and starts the
 * guide; refusing finishes the screen with nothing stored. A later launch, with consent and a
 * session already stored, goes to the advert screen, whose skip button passes the launch's pushStr
 * extra on to MainActivity. The server runs once per class, and AppTestSupport.freshApp resets the
 * app before each test.
 */
package com.talveno.haoshuimian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.utils.UserSPUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Launch, privacy consent, the anonymous device session, guide or advert, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Being in @BeforeClass, this runs once for all the tests in the class.
        standin.Standin.startIfNeeded();
    }

    @Before
    public void freshInstall() {
        AppTestSupport.freshApp();
    }

    @Test
    public void firstLaunchAgreesGetsDeviceSessionThenGuideThenMainScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The consent dialog is the application's latest popup window, and it shows as soon as the
        // welcome screen is set up.
        PopupWindow consent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(consent.isShowing());
        consent.getContentView().findViewById(R.id.yes).performClick();

        Intent guide = AppTestSupport.nextStarted(welcome);
        assertEquals(FirstLoadingActivity.class.getName(), guide.getComponent().getClassName());
        // Agreeing stores Privacy_Policy, so later launches skip the popup.
        assertTrue(UserSPUtil.getSharedPreference().getBoolean("Privacy_Policy", false));
        String userId = UserSPUtil.getString("user_id");
        // The server gives a non-empty user id, and islogin "N" marks it as a device session
        // rather than a sign-in.
        assertFalse(userId.isEmpty());
        assertEquals("N", UserSPUtil.getString("islogin"));
        // The app's in-memory user data carries the same id that was stored.
        assertEquals(userId, App.getUserData().getUserid());

        FirstLoadingActivity guideScreen = Robolectric.buildActivity(FirstLoadingActivity.class, guide).setup().get();
        // The guide may hold several pages; shownStart finds the one start button that is visible
        // and wired.
        View start = shownStart(guideScreen.getWindow().getDecorView());
        assertNotNull(start);
        start.performClick();
        Intent main = AppTestSupport.nextStarted(guideScreen);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Once set up, MainActivity is registered on App.mainActivity.
        assertSame(home, App.mainActivity);
        assertEquals(4, ((RadioGroup) home.findViewById(R.id.main_tab_group)).getChildCount());
    }

    @Test
    public void laterLaunchShowsTheAdvertAndItsSkipPassesThePushOn() {
        // These preferences are preset as an earlier signed-in launch would leave them, so no
        // consent popup appears.
        UserSPUtil.getSharedPreference().edit().putBoolean("Privacy_Policy", true).apply();
        UserSPUtil.put("user_id", "1");
        UserSPUtil.put("utoken", "t");
        UserSPUtil.put("islogin", "Y");
        Intent launch = new Intent().putExtra("pushStr", "{\"pushtype\":\"push119\"}");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        // The session is read back from the stored preferences.
        assertEquals("1", App.getUserData().getUserid());

        Intent advert = AppTestSupport.nextStarted(welcome);
        assertEquals(SecondLoadingActivity.class.getName(), advert.getComponent().getClassName());
        SecondLoadingActivity ad = Robolectric.buildActivity(SecondLoadingActivity.class, advert).setup().get();
        ad.findViewById(R.id.splshjumpView).performClick();
        Intent main = shadowOf(ad).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The push string reaches the main screen unchanged.
        assertEquals("{\"pushtype\":\"push119\"}", main.getStringExtra("pushStr"));
    }

    @Test
    public void refusingConsentClosesWithoutASession() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.no).performClick();
        // Refusing finishes the screen before any session is requested, so user_id stays empty and
        // consent stays false.
        assertTrue(welcome.isFinishing());
        assertTrue(UserSPUtil.getString("user_id").isEmpty());
        assertFalse(UserSPUtil.getSharedPreference().getBoolean("Privacy_Policy", false));
    }

    @Test
    public void theGuidesStartButtonReadsOnItsArt() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.yes).performClick();
        FirstLoadingActivity guide = Robolectric.buildActivity(FirstLoadingActivity.class,
                AppTestSupport.nextStarted(welcome)).setup().get();
        ImageView start = (ImageView) shownStart(guide.getWindow().getDecorView());
        TextView word = AppTestSupport.find((View) start.getParent(), "立即体验");
        // the word on the button's art: black, 11.4:1 (the default ink read 3.9:1)
        int art = ((GradientDrawable) start.getDrawable()).getColor().getDefaultColor();
        // 4.5:1 is the WCAG AA minimum contrast for normal-size text.
        assertTrue(ColorUtils.calculateContrast(word.getCurrentTextColor(), art) >= 4.5);
    }

    /**
     * The search is depth-first and returns the first match. A hidden view returns null without
     * searching its children, so buttons on hidden guide pages are never found.
     */
    private static View shownStart(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // Checking for a click listener as well as the id ensures the match is the working button.
        if (v.getId() == R.id.tv_start && v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownStart(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
