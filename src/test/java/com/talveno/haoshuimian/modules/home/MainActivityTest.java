package com.talveno.haoshuimian.modules.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.MVP.model.IndexModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.GuideMusicActivity;
import com.talveno.haoshuimian.activity.GuideYiZhuActivity;
import com.talveno.haoshuimian.fragment.UpdateVersionFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepDiaryActivity;
import com.talveno.haoshuimian.modules.home.advice.DoctorAdviceFragment;
import com.talveno.haoshuimian.modules.home.discover.DiscoverFragment;
import com.talveno.haoshuimian.modules.home.message.MessageFragment;
import com.talveno.haoshuimian.modules.home.profiler.MyPersonalNewFragment;
import com.talveno.haoshuimian.utils.CacheUtils.EvaluateResultCacheUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;

import de.greenrobot.event.EventBus;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, its tabs, the activity pop-up and update prompt, and what other screens ask of it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void session() throws Exception {
        AppTestSupport.deviceStart();
    }

    @Test
    public void mainScreenHostsTheFourTabsAndTheActivityPopUp() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        assertSame(main, App.mainActivity);
        assertTrue(shown(main) instanceof DoctorAdviceFragment);

        main.findViewById(R.id.main_tab_discover).performClick();
        assertTrue(shown(main) instanceof DiscoverFragment);
        main.findViewById(R.id.main_tab_message).performClick();
        assertTrue(shown(main) instanceof MessageFragment);
        main.findViewById(R.id.main_tab_mine).performClick();
        assertTrue(shown(main) instanceof MyPersonalNewFragment);

        // Home/index lists the server's pop-up activities: shown once over the tabs, closed by its close button
        assertTrue(AppTestSupport.until(() -> main.getSupportFragmentManager().findFragmentByTag("main_ad") != null, 10000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_ad_container).getVisibility());
        main.findViewById(R.id.main_ad_close_click).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.main_ad_container).getVisibility());

        c.pause().stop().destroy();
        assertNull(App.mainActivity);
    }

    @Test
    public void notificationExtrasAndEventsRouteTheMainScreen() {
        // a push119 tap (discover) and a RongCloud push string start the main screen on their tab, the only one shown
        MainActivity pushed = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("notification_discover", "1")
                .putExtra("ispush", 1).putExtra("pushjson", "{\"messagekey\":\"k119\"}")).setup().get();
        assertTrue(shown(pushed) instanceof DiscoverFragment);
        // its advice tab, first shown on the tap, loads as on a plain start: the evaluation it asks for
        pushed.findViewById(R.id.main_tab_advice).performClick();
        assertTrue(AppTestSupport.until(() -> pushed.findViewById(R.id.btn_evaluation) != null, 10000));
        assertTrue(shown(Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pushStr", "push"))
                .setup().get()) instanceof MessageFragment);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // a bedtime or push notification tap brings the running main screen back with new extras
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("notification_discover", "1"));
        assertTrue(shown(main) instanceof DiscoverFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_discover)).isChecked());
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("notification_record", "1"));
        assertEquals(SleepDiaryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        EventBus.getDefault().post(new EventBusModel("goto_doctor_advice", null));
        assertTrue(shown(main) instanceof DoctorAdviceFragment);
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_advice)).isChecked());

        IndexModel.VersionBean version = new IndexModel.VersionBean();
        version.code = "9.9";
        version.url = "https://service.example/static/app-release.apk";
        version.content = Arrays.asList("新版本");
        EventBus.getDefault().post(new EventBusModel("main_version_data", version));
        main.getSupportFragmentManager().executePendingTransactions();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_version") instanceof UpdateVersionFragment);
        assertTrue(main.isShowingVersion());

        EventBus.getDefault().post(new EventBusModel("close_main_activity", ""));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNotificationStartRestoredDoesNotOpenItsScreenAgain() {
        // a bedtime notification tap starts the main screen, which opens the sleep diary
        Intent tapped = new Intent().putExtra("notification_record", "1");
        MainActivity first = Robolectric.buildActivity(MainActivity.class, tapped).setup().get();
        assertEquals(SleepDiaryActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // the same start re-created from its saved state (a rotation or a restored process) opens nothing again
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, tapped).setup(new Bundle()).get();
        assertNull(shadowOf(restored).getNextStartedActivity());
    }

    @Test
    public void firstEvaluationRefreshesTheAdviceTabAndLeadsThroughTheGuides() {
        // the window is attached before the looper runs the advice tab's reply, as a device attaches it in the
        // same step as the resume (setup() runs the looper in between, and the tab drops a reply while unattached)
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create().visible()
                .start().postCreate(null).resume();
        MainActivity main = c.get();
        // not evaluated yet: the advice tab asks for the evaluation, the home index has no guide
        assertTrue(AppTestSupport.until(() -> main.findViewById(R.id.btn_evaluation) != null
                && main.getSupportFragmentManager().findFragmentByTag("main_ad") != null, 10000));
        assertEquals(View.GONE, main.findViewById(R.id.ll_content).getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());

        // evaluated while another tab is shown: the advice tab shown again reloads
        main.findViewById(R.id.main_tab_mine).performClick();
        UserSPUtil.put("evaluate_result", "1,2,1,0");
        EvaluateResultCacheUtils.initLocalEvaluateResult(main);
        assertTrue(AppTestSupport.until(() -> UserSPUtil.getString("evaluate_result").isEmpty(), 10000));
        EventBus.getDefault().post(new EventBusModel("refresh_pinggu", null));
        main.findViewById(R.id.main_tab_advice).performClick();
        assertTrue(AppTestSupport.until(() -> main.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE,
                10000));
        c.pause().stop().destroy();

        // the next start's home index has the guide texts: the advice guide, then the music guide
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent advice = AppTestSupport.nextStarted(next);
        assertEquals(GuideYiZhuActivity.class.getName(), advice.getComponent().getClassName());
        GuideYiZhuActivity yizhu = Robolectric.buildActivity(GuideYiZhuActivity.class, advice).setup().get();
        assertFalse(App.eva_leader.isEmpty());
        assertEquals(App.eva_leader, ((TextView) yizhu.findViewById(R.id.tv_tips)).getText().toString());
        yizhu.findViewById(R.id.doctor_advice_layout).performClick();
        Intent music = shadowOf(next).getNextStartedActivity();
        assertEquals(GuideMusicActivity.class.getName(), music.getComponent().getClassName());
        GuideMusicActivity guide = Robolectric.buildActivity(GuideMusicActivity.class, music).setup().get();
        assertFalse(App.music_leader.isEmpty());
        assertEquals(App.music_leader, ((TextView) guide.findViewById(R.id.tv_tips)).getText().toString());

        // shown once: the home index loaded again has none
        EventBus.getDefault().post(new EventBusModel("updata_main_is_set", ""));
        assertTrue(AppTestSupport.until(() -> App.eva_leader.isEmpty() && App.music_leader.isEmpty(), 10000));
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void anAccountSwitchedBackToAfterItsEvaluationHasItsGuideShownOnceByTheNewMainScreen() throws Exception {
        AppTestSupport.login("13811117801");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppTestSupport.until(() -> c.get().getSupportFragmentManager().findFragmentByTag("main_ad") != null,
                10000));
        // evaluated: the account's next home data carries its guide once
        UserSPUtil.put("evaluate_result", "1,2,1,0");
        EvaluateResultCacheUtils.initLocalEvaluateResult(c.get());
        assertTrue(AppTestSupport.until(() -> UserSPUtil.getString("evaluate_result").isEmpty(), 10000));

        // 切换账号 to another account and back: the settings and login pages cover (stop) the closing main screen
        ActivityController<MainActivity> back = switchTo(switchTo(c, "13811117802"), "13811117801");
        assertEquals(GuideYiZhuActivity.class.getName(),
                AppTestSupport.nextStarted(back.get()).getComponent().getClassName());
        EventBus.getDefault().post(new EventBusModel("updata_main_is_set", ""));
        assertTrue(AppTestSupport.until(() -> App.eva_leader.isEmpty(), 10000));
        assertNull(shadowOf(back.get()).getNextStartedActivity());
    }

    /** 切换账号 from the stopped main screen to the phone's account: the main screen that the login starts. */
    private static ActivityController<MainActivity> switchTo(ActivityController<MainActivity> main, String phone) {
        main.pause().stop();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra("loginfrom", "switch")).setup();
        AppTestSupport.submitLogin(login.get(), phone, true);
        assertTrue(AppTestSupport.until(login.get()::isFinishing, 10000));
        assertTrue(main.get().isFinishing());
        Intent next = shadowOf(login.get()).getNextStartedActivity();
        // the closing screen ends once the new one is shown, as the system ends it
        ActivityController<MainActivity> started = Robolectric.buildActivity(MainActivity.class, next).setup();
        main.destroy();
        login.pause().stop().destroy();
        return started;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnchosenTabShowsARingBesideTheChosenTabsDisc() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        RadioButton chosen = c.get().findViewById(R.id.main_tab_advice);
        RadioButton other = c.get().findViewById(R.id.main_tab_discover);
        int bar = ((ColorDrawable) c.get().findViewById(R.id.main_tab_group).getBackground()).getColor();
        assertEquals(255, Color.alpha(((GradientDrawable) chosen.getCompoundDrawables()[1].getCurrent()).getColor().getDefaultColor()));
        // no fill inside its ring: it was a light grey disc (#C5C4CF, 1.7:1 on white) that hardly showed
        assertEquals(0, Color.alpha(((GradientDrawable) other.getCompoundDrawables()[1].getCurrent()).getColor().getDefaultColor()));
        // and the ring itself shows on the bar, in a colour of its own beside the disc
        int ring = AppTestSupport.ink(other.getCompoundDrawables()[1]);
        assertTrue(ColorUtils.calculateContrast(ring, bar) >= 3);
        assertNotEquals(AppTestSupport.ink(chosen.getCompoundDrawables()[1]), ring);
        c.pause().stop().destroy();
    }

    /** The one tab page shown (null when none or more than one is). */
    private static Fragment shown(MainActivity main) {
        main.getSupportFragmentManager().executePendingTransactions();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.main_tab_container) {
                if (shown != null) {
                    return null;
                }
                shown = f;
            }
        }
        return shown;
    }
}
