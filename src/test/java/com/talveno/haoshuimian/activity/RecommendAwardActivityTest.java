/*
 * Checks that the referral page's share button shares the invite the server gives the signed-in
 * account. OpenedShare shadows the share library's ShareAction so that opening the share board
 * does not show anything. Instead it keeps the UMWeb held in the action's "web" field.
 * PostingWebView records the page's posts. The test waits for the post to Personal/commendH5, then
 * calls the page's JavaScript bridge until a share is kept. It compares that share's link, title
 * and description with Personal/commendshare.
 */
package com.talveno.haoshuimian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.talveno.haoshuimian.utils.AndroidInterface;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** The referral reward page and the invite its share button shares. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecommendAwardActivityTest.OpenedShare.class, PostingWebView.class})
public class RecommendAwardActivityTest {

    /** Keeps the web page of the share board last opened. */
    @Implements(ShareAction.class)
    public static class OpenedShare {
        /**
         * The field is static so the test can read what the shadowed open saw; the test clears it
         * before tapping.
         */
        public static UMWeb shared;

        @RealObject
        private ShareAction action;

        @Implementation
        protected void open() throws Exception {
            // The field is read by reflection, with access forced, because ShareAction offers no
            // getter for it here.
            Field web = ShareAction.class.getDeclaredField("web");
            web.setAccessible(true);
            shared = (UMWeb) web.get(action);
        }
    }

    @Test
    public void thePageSharesTheUsersInviteFromTheServer() throws Exception {
        String userid = AppTestSupport.login("13900000701").getUserid();
        JsonObject invite = AppTestSupport.get("Personal/commendshare", "").getAsJsonObject("data");
        // as the profile tab's "share for rewards" opens it
        RecommendAwardActivity award = Robolectric.buildActivity(RecommendAwardActivity.class).setup().get();
        WebView web = award.findViewById(R.id.webview);
        // The shadow of the underlying platform view holds the JavaScript interfaces the page
        // registered.
        android.webkit.WebView page = (android.webkit.WebView) web.getView();

        // the page's share button calls window.android.onShareClick(); a tap once the share data is in
        AppTestSupport.waitFor(() -> !PostingWebView.posts.isEmpty()
                && PostingWebView.posts.get(PostingWebView.posts.size() - 1)[0].endsWith("Personal/commendH5"));
        // Clearing the field means only a share made by the taps below can pass.
        OpenedShare.shared = null;
        // The tap repeats for up to 10000 ms, because the share data may arrive after the page's
        // post.
        assertTrue(AppTestSupport.until(() -> {
            ((AndroidInterface) shadowOf(page).getJavascriptInterface("android")).onShareClick();
            return OpenedShare.shared != null;
        }, 10000));
        // The invite link ends in code= followed by the account's user id.
        assertEquals("https://service.example/v3/patient/Personal/invite?code=" + userid, OpenedShare.shared.toUrl());
        assertEquals(invite.get("title").getAsString(), OpenedShare.shared.getTitle());
        assertEquals(invite.get("desc").getAsString(), OpenedShare.shared.getDescription());
    }
}
