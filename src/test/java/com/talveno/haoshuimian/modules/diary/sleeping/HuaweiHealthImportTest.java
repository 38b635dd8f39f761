package com.talveno.haoshuimian.modules.diary.sleeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.model.RecordIndexModel;
import com.talveno.haoshuimian.MVP.model.RecordModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.auth.NoHmsAuthActivity;
import com.talveno.haoshuimian.modules.diary.DiaryTestSupport;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * D4: authorising Huawei Health from the sleep diary (on a device without HMS: the OAuth web page of
 * NoHmsAuthActivity), after which the day's sleep from the health platform fills the diary.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaweiHealthImportTest {

    @BeforeClass
    public static void server() throws Exception {
        standin.Standin.startIfNeeded();
    }

    @After
    public void closeScreens() {
        DiaryTestSupport.closeAll();
    }

    @Before
    public void session() throws Exception {
        AppTestSupport.freshApp();
        AppTestSupport.deviceSession();
        DiaryTestSupport.logIn("13811110003");
    }

    @Test
    public void authorisingOnTheWebPageImportsTodaysSleepIntoTheDiary() throws Exception {
        ActivityController<SleepDiaryActivity> c = Robolectric.buildActivity(SleepDiaryActivity.class).setup();
        SleepDiaryActivity diary = c.get();
        Fragment today = DiaryTestSupport.page(diary, "2");
        View healthAuth = today.requireView().findViewById(R.id.health_auth);
        TextView num = today.requireView().findViewById(R.id.record_child_num);
        // the calendar's first selection slides the pager and it settles back on today's page (the
        // scroll runs as frames are drawn)
        ViewPager pager = diary.findViewById(R.id.record_view_pager);
        View loading = diary.findViewById(R.id.ll_loading);
        assertTrue(AppTestSupport.until(() -> {
            pager.computeScroll();
            return loading.getVisibility() == View.GONE && pager.getCurrentItem() == 1
                    && healthAuth.getVisibility() == View.VISIBLE && "5题待完成".contentEquals(num.getText());
        }, 10000));

        DiaryTestSupport.click(healthAuth);
        assertTrue(AppTestSupport.until(() -> shadowOf(diary).peekNextStartedActivityForResult() != null, 10000));
        ShadowActivity.IntentForResult toAuth = shadowOf(diary).getNextStartedActivityForResult();
        assertEquals(NoHmsAuthActivity.class.getName(), toAuth.intent.getComponent().getClassName());
        c.pause().stop();

        // the web page asks the server where the OAuth page returns to, then the user authorises there
        NoHmsAuthActivity auth = DiaryTestSupport.open(NoHmsAuthActivity.class, toAuth.intent);
        WebView web = auth.findViewById(R.id.noHmsAuthWebView);
        assertTrue(AppTestSupport.until(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        String url = shadowOf(web).getLastLoadedUrl();
        String back = url.substring(url.indexOf("redirect_uri=") + "redirect_uri=".length());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, back + "?code=hw-auth-code");
        assertTrue(AppTestSupport.until(auth::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());

        shadowOf(diary).receiveResult(toAuth.intent, Activity.RESULT_OK, new Intent());
        c.restart().resume();
        assertTrue(AppTestSupport.until(() -> healthAuth.getVisibility() == View.GONE
                && "3题待完成".contentEquals(num.getText()), 10000));
        RecordIndexModel day = RetrofitSingleton.get().getRecordData(new DateTime().toString("yyyy-MM-dd"), "", "sm")
                .execute().body();
        assertEquals("23:10", answer(day, "上床时间"));
        assertEquals("07:02", answer(day, "起床时间"));
        c.pause().stop().destroy();
    }

    private static String answer(RecordIndexModel day, String title) {
        for (RecordModel q : day.titleary) {
            if (title.equals(q.title)) {
                return q.answer;
            }
        }
        return null;
    }
}
