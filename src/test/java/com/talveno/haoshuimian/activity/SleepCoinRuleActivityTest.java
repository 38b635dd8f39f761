package com.talveno.haoshuimian.activity;

import static org.junit.Assert.assertTrue;

import com.talveno.haoshuimian.modules.home.advice.PartA;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A2: the sleep-coin rules page (from the sleep-coin screen) is the server's page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class SleepCoinRuleActivityTest {

    @Before
    public void setUp() throws Exception {
        PartA.login("13800008804");
        PostingWebView.posts.clear();
    }

    @Test
    public void coinRulesComeFromTheServer() throws Exception {
        Robolectric.buildActivity(SleepCoinRuleActivity.class).setup();
        PartA.waitFor(() -> !PostingWebView.posts.isEmpty());
        assertTrue(PostingWebView.posts.get(0)[0].endsWith("Smb/smbRule"));
        assertTrue(PostingWebView.page(PostingWebView.posts.get(0)).contains("睡眠币规则"));
    }
}
