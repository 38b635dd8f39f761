package com.talveno.haoshuimian.modules.diary.sleeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.auth.NoHmsAuthActivity;
import com.talveno.haoshuimian.bean.BodyHashMap;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Authorising Huawei Health from the sleep diary (on a device without HMS: the OAuth web page of
 * NoHmsAuthActivity), after which the night the account's health data holds fills the day's diary.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiHealthImportTest {

    @After
    public void closeScreens() {
        AppTestSupport.closeAll();
    }

    @Before
    public void session() throws Exception {
        AppTestSupport.deviceStart();
    }

    @Test
    public void authorisingOnTheWebPageImportsTheNightTheHealthDataHolds() throws Exception {
        AppTestSupport.login("13811110003");
        // the Huawei Health side holds last night of this account
        String today = new DateTime().toString("yyyy-MM-dd");
        standin.Standin.healthSleep(App.getUserData().getUserid(), today, "23:40", "06:55");
        ActivityController<SleepDiaryActivity> c = Robolectric.buildActivity(SleepDiaryActivity.class).setup();
        SleepDiaryActivity diary = c.get();
        View healthAuth = todayPage(diary).findViewById(R.id.health_auth);
        assertTrue(AppTestSupport.until(() -> healthAuth.getVisibility() == View.VISIBLE
                && "5题待完成".contentEquals(num(diary).getText()), 10000));
        // the entry beside the date reads its word
        assertTrue(reads(todayPage(diary), "华为健康"));

        AppTestSupport.click(healthAuth);
        assertTrue(AppTestSupport.until(() -> shadowOf(diary).peekNextStartedActivityForResult() != null, 10000));
        ShadowActivity.IntentForResult toAuth = shadowOf(diary).getNextStartedActivityForResult();
        assertEquals(NoHmsAuthActivity.class.getName(), toAuth.intent.getComponent().getClassName());
        c.pause().stop();

        // the web page asks the server where the OAuth page returns to, then the user authorises there
        NoHmsAuthActivity auth = AppTestSupport.open(NoHmsAuthActivity.class, toAuth.intent);
        WebView web = auth.findViewById(R.id.noHmsAuthWebView);
        assertTrue(AppTestSupport.until(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        String url = shadowOf(web).getLastLoadedUrl();
        String back = url.substring(url.indexOf("redirect_uri=") + "redirect_uri=".length());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back + "?code=hw-auth-code");
        assertTrue(AppTestSupport.until(auth::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        // back on the diary, the night is imported: bed and rising time answered, three questions left
        shadowOf(diary).receiveResult(toAuth.intent, Activity.RESULT_OK, new Intent());
        c.restart().resume();
        assertTrue(AppTestSupport.until(() -> healthAuth.getVisibility() == View.GONE
                && "3题待完成".contentEquals(num(diary).getText()), 10000));
        RecyclerView rows = todayPage(diary).findViewById(R.id.record_child_rcy);
        assertTrue(AppTestSupport.until(() -> AppTestSupport.row(rows, "23时40分") != null
                && AppTestSupport.row(rows, "06时55分") != null, 10000));
        c.pause().stop().destroy();
    }

    @Test
    public void anAuthorisedAccountWithoutHealthDataIsToldSoAndTheDiaryStaysEmpty() throws Exception {
        AppTestSupport.login("13811110007");
        // authorised as the web page does, but the health data holds no night
        RetrofitSingleton.get().healthKitPower(new BodyHashMap(true).put("code", "hw-auth-code").build()).blockingFirst();
        SleepDiaryActivity diary = AppTestSupport.open(SleepDiaryActivity.class, null);
        assertTrue(AppTestSupport.until(() -> "华为运动健康暂无当天的睡眠数据".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.GONE, todayPage(diary).findViewById(R.id.health_auth).getVisibility());
        assertEquals("5题待完成", num(diary).getText().toString());
        // in its place the wearable-device check, with its word
        assertTrue(reads(todayPage(diary), "穿戴设备"));
        assertFalse(reads(todayPage(diary), "华为健康"));
    }

    /** Today's page of the diary, once the calendar's first selection has slid the pager back onto it. */
    private static View todayPage(SleepDiaryActivity diary) {
        ViewPager pager = diary.findViewById(R.id.record_view_pager);
        View loading = diary.findViewById(R.id.ll_loading);
        assertTrue(AppTestSupport.until(() -> {
            pager.computeScroll();
            return loading.getVisibility() == View.GONE && pager.getCurrentItem() == 1;
        }, 10000));
        return AppTestSupport.page(diary, "2").requireView();
    }

    /** Whether the word stands on the laid-out page with room to show (a word sized to its hidden icon has none). */
    private static boolean reads(View page, String word) {
        AppTestSupport.layout(page);
        TextView v = AppTestSupport.find(page, word);
        return v != null && v.getWidth() > 0 && v.getHeight() > 0;
    }

    private static TextView num(SleepDiaryActivity diary) {
        return AppTestSupport.page(diary, "2").requireView().findViewById(R.id.record_child_num);
    }
}
