/*
 * Tests the challenge page that opens from the discover banner. The first test runs without a
 * login: it clicks the challenge banner and fires the page's needlogin alert to reach the login
 * screen. It then posts the login event and checks that the page loads again. The second test runs
 * signed in and follows the sign-up link found in the page HTML that the PostingWebView shadow
 * recorded. It answers the result dialog, then checks that the page posted again shows the user as
 * signed up.
 */
package com.talveno.haoshuimian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.talveno.haoshuimian.modules.home.discover.DiscoverTestSupport;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A challenge's H5 page from the discover banner: its alert("needlogin") bridge, and taking part once logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class ChallengeInfosActivityTest {

    @Test
    public void bannerOpensTheChallengeWhosePageAsksForLoginAndReloadsAfter() throws Exception {
        AppTestSupport.deviceStart();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View discover = DiscoverTestSupport.discoverTab(main);
        // Waits for this server text on the discover tab before looking at the banners.
        AppTestSupport.waitText(discover, "睡前喝牛奶有助睡眠吗？");
        // the third banner of the server's list is the challenge
        RecyclerView banners = discover.findViewById(R.id.banner_recyclerview);
        View challenge = null;
        for (int i = 0; i < banners.getChildCount(); i++) {
            // Only the children that are laid out are checked. The adapter position modulo 3 picks
            // the third banner, and if several children match, the last one found is kept.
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
        // Calls the chrome client's alert hook directly with the needlogin message, as the page's
        // script would.
        first.onJsAlert(web, "", "needlogin", PostingWebView.ALERT);
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is told it was opened from here with code 17; the event posted below is
        // what follows such a login.
        assertEquals("17", login.getStringExtra("loginfrom"));

        // once logged in (LoginPresenterImpl posts this for login code 17) the page is loaded again
        EventBus.getDefault().post(new EventBusModel("finish_login_challenge", null));
        // A different chrome client instance is taken as the sign that the page was loaded again.
        assertNotSame(first, web.getWebChromeClient());
    }

    @Test
    public void aSignedInUserTakesPartThroughThePageWhichShowsItOnceReloaded() throws Exception {
        AppTestSupport.login("13900000901");
        // posts is a static list shared across tests; clearing it makes first() and the count
        // below refer to this page only.
        PostingWebView.posts.clear();
        // as the discover banner opens it
        ChallengeInfosActivity page = Robolectric.buildActivity(ChallengeInfosActivity.class,
                new Intent().putExtra("challengeid", "1")).setup().get();
        WebView web = page.findViewById(R.id.activity_challenge_web);
        String first = PostingWebView.page(PostingWebView.first());
        // Finds the sign-up link in the first posted page's HTML; the whole page is the failure
        // message.
        Matcher link = Pattern.compile("href=\"([^\"]+)\">立即报名").matcher(first);
        assertTrue(first, link.find());

        // the tap on the link: the screen's web client loads it (fetched here, as the web view would), and its page
        // alerts the result
        android.webkit.WebView view = (android.webkit.WebView) web.getView();
        // Calls shouldOverrideUrlLoading as a tap on the link would, and getLastLoadedUrl confirms
        // that the screen's client loaded the URL itself.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link.group(1));
        assertEquals(link.group(1), shadowOf(view).getLastLoadedUrl());
        // Fetches the linked URL with an empty body, as the web view would have.
        PostingWebView.page(new String[] {link.group(1), ""});
        web.getWebChromeClient().onJsAlert(web, link.group(1), "报名成功", PostingWebView.ALERT);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppTestSupport.find(dialog, "报名成功") instanceof TextView);

        // its OK posts the challenge page again, with the session the server knows the user by
        int posts = PostingWebView.posts.size();
        assertTrue(AppTestSupport.clickText(dialog, "确定"));
        AppTestSupport.waitFor(() -> PostingWebView.posts.size() > posts);
        // The page posted again says the user has signed up, so the server tied the post to this
        // user's session.
        String again = PostingWebView.page(PostingWebView.posts.get(posts));
        assertTrue(again, again.contains("您已报名"));
    }
}
