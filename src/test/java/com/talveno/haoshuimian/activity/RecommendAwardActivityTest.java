package com.talveno.haoshuimian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.discover.PartV;
import com.talveno.haoshuimian.utils.AndroidInterface;
import com.tencent.smtt.sdk.WebView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V4: the referral reward page and the invite its share button shares. */
@RunWith(RobolectricTestRunner.class)
public class RecommendAwardActivityTest {

    private static String field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(o);
    }

    @Test
    public void thePageSharesTheUsersInviteFromTheServer() throws Exception {
        String userid = PartV.login("13900000701").getUserid();
        // as the profile tab's "share for rewards" opens it
        RecommendAwardActivity award = Robolectric.buildActivity(RecommendAwardActivity.class).setup().get();
        WebView web = award.findViewById(R.id.webview);
        android.webkit.WebView page = (android.webkit.WebView) web.getView();

        assertTrue(AppTestSupport.until(() -> {
            try {
                return field(award, "url") != null;
            } catch (Exception e) {
                return false;
            }
        }, 10000));
        assertEquals("https://service.example/v3/patient/Personal/invite?code=" + userid, field(award, "url"));
        // the page's share button calls window.android.onShareClick()
        ((AndroidInterface) shadowOf(page).getJavascriptInterface("android")).onShareClick();
        AppTestSupport.until(() -> false, 300);
    }
}
