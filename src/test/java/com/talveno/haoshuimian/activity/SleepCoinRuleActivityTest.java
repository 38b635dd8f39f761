/*
 * Checks which rules page the rules screen loads, and what it posts. PostingWebView records each
 * post as an array: the URL first, then the body. Opened from the coin screen's right-hand icon,
 * the screen posts to Smb/smbRule with the session token. A "fromWhere" extra of "MissionActivity"
 * switches it to Index/taskDescHtml with its own title. setUp signs in and empties the recorded
 * posts, so the first recorded post is the one the screen makes.
 */
package com.talveno.haoshuimian.activity;

import static com.talveno.haoshuimian.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.talveno.haoshuimian.modules.home.profiler.MySleepCoinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The rules page of the sleep-coin screen's "about" button: the app picks the page by where it was opened
 * from, and posts the account's session with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class SleepCoinRuleActivityTest {
    /**
     * The account is kept so its token can be matched in the posted body.
     */
    private UserData account;

    @Before
    public void setUp() throws Exception {
        account = AppTestSupport.login("13800008804");
        PostingWebView.posts.clear();
    }

    @Test
    public void theCoinScreensAboutButtonOpensTheCoinRulesOfTheAccount() throws Exception {
        MySleepCoinActivity coins = Robolectric.buildActivity(MySleepCoinActivity.class).setup().get();
        coins.findViewById(R.id.iv_right_image).performClick();
        // Building the rules screen from the intent the icon started keeps whatever extras the
        // coin screen set.
        Intent rules = shadowOf(coins).getNextStartedActivity();
        assertEquals(SleepCoinRuleActivity.class.getName(), rules.getComponent().getClassName());

        SleepCoinRuleActivity a = Robolectric.buildActivity(SleepCoinRuleActivity.class, rules).setup().get();
        String[] post = PostingWebView.first();
        assertTrue(post[0].endsWith("Smb/smbRule"));
        // The body is JSON carrying "utoken" equal to the signed-in account's token.
        assertTrue(post[1].contains("\"utoken\":\"" + account.getUtoken() + "\""));
        assertEquals("睡眠币规则", text(a, R.id.tv_center_title));
    }

    @Test
    public void fromTheTaskScreenItOpensTheTaskDescription() throws Exception {
        SleepCoinRuleActivity a = Robolectric.buildActivity(SleepCoinRuleActivity.class,
                new Intent().putExtra("fromWhere", "MissionActivity")).setup().get();
        String[] post = PostingWebView.first();
        assertTrue(post[0].endsWith("Index/taskDescHtml"));
        assertEquals("赢福利说明", text(a, R.id.tv_center_title));
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideThePage() throws Exception {
        SleepCoinRuleActivity a = Robolectric.buildActivity(SleepCoinRuleActivity.class).setup().get();
        PostingWebView.first();
        android.webkit.WebView view = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.webView)).getView();
        // The client is called directly, as if the page followed a link to another site.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://www.other-site.example/");
        // No URL loads in the view; instead an intent carrying the link is started from the
        // application.
        assertNull(shadowOf(view).getLastLoadedUrl());
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://www.other-site.example/", out.getDataString());
    }
}
