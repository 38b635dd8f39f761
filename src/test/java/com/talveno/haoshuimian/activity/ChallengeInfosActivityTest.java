package com.talveno.haoshuimian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.discover.PartV;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V4: a challenge's H5 page from the discover banner, and its alert("needlogin") bridge. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeInfosActivityTest {

    @Test
    public void bannerOpensTheChallengeWhosePageAsksForLoginAndReloadsAfter() throws Exception {
        PartV.device();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View discover = PartV.discoverTab(main);
        assertTrue(PartV.waitText(discover, "睡前喝牛奶有助睡眠吗？"));
        // the third banner of the server's list is the challenge
        RecyclerView banners = discover.findViewById(R.id.banner_recyclerview);
        View challenge = null;
        for (int i = 0; i < banners.getChildCount(); i++) {
            if (banners.getChildAdapterPosition(banners.getChildAt(i)) % 3 == 2) {
                challenge = banners.getChildAt(i).findViewById(R.id.banner_img);
            }
        }
        challenge.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChallengeInfosActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("challengeid"));

        ChallengeInfosActivity page = Robolectric.buildActivity(ChallengeInfosActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.activity_challenge_web);
        WebChromeClient first = web.getWebChromeClient();
        first.onJsAlert(web, "", "needlogin", new JsResult() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
            }
        });
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("17", login.getStringExtra("loginfrom"));

        // once logged in (LoginPresenterImpl posts this for login code 17) the page is loaded again
        EventBus.getDefault().post(new EventBusModel("finish_login_challenge", null));
        assertNotSame(first, web.getWebChromeClient());
    }
}
