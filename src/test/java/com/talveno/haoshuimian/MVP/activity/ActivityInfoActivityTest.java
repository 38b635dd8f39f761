package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.talveno.haoshuimian.modules.home.discover.PartV;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;


/** V1: an activity's H5 page and its alert("needlogin" | "buyactive") bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class ActivityInfoActivityTest {

    private static final JsResult RESULT = new JsResult() {
        @Override
        public void cancel() {
        }

        @Override
        public void confirm() {
        }
    };

    @Test
    public void pageAlertsAskForLoginOrOpenThePaymentAtTheServersPrice() throws Exception {
        AppTestSupport.deviceStart();
        // as the discover tab's activity list opens it
        Intent open = new Intent().putExtra("id", "2").putExtra("title", "睡眠健康讲座").putExtra("key", "0");
        ActivityInfoActivity page = Robolectric.buildActivity(ActivityInfoActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.activity_info_webview);
        // the price comes from Discovery/activeResult before the page's buttons are served
        assertTrue(AppTestSupport.until(() -> web.getWebChromeClient() != null
                && web.getWebChromeClient().getClass().getName().contains("ActivityInfoActivity"), 10000));

        web.getWebChromeClient().onJsAlert(web, "", "needlogin", RESULT);
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("15", login.getStringExtra("loginfrom"));

        web.getWebChromeClient().onJsAlert(web, "", "buyactive", RESULT);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        PaymentData data = pay.getParcelableExtra("paymentData");
        assertEquals("9.9", data.getAmount());
        assertEquals("ACTIVE", data.getBuytype1());
    }

    @Test
    public void aPaidSignUpShowsOnThePageInsteadOfTheButton() throws Exception {
        AppTestSupport.login("13900000501");
        Intent open = new Intent().putExtra("id", "2").putExtra("title", "睡眠健康讲座").putExtra("key", "0");
        assertTrue(page(open).contains("立即报名（¥9.9）"));

        // the sign-up's order, paid by the payment provider (test hook)
        String extra = URLEncoder.encode("{\"activeid\":\"2\"}", "UTF-8");
        AppTestSupport.payOrder("buytype1=ACTIVE&buytype2=ACTIVE&couponid=0&extra=" + extra);
        String paid = page(open);
        assertTrue(paid.contains("您已报名"));
        assertTrue(paid.contains("已有343人参加"));
        assertFalse(paid.contains("<button"));
    }

    /** What the activity's page shows when the screen opens it. */
    private static String page(Intent open) throws Exception {
        PostingWebView.posts.clear();
        Robolectric.buildActivity(ActivityInfoActivity.class, open).setup();
        AppTestSupport.waitFor(() -> !PostingWebView.posts.isEmpty());
        return PostingWebView.page(PostingWebView.posts.get(0));
    }
}
