package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.activity.RecommendAwardActivityTest;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.URLEncoder;


/** An activity's H5 page, its alert("needlogin" | "buyactive") bridge, and the page once the sign-up is paid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {PostingWebView.class, RecommendAwardActivityTest.OpenedShare.class})
public class ActivityInfoActivityTest {

    @Test
    public void pageAlertsAskForLoginOrOpenThePaymentAtTheServersPriceWhosePaidSignUpThePageShows() throws Exception {
        AppTestSupport.login("13900000501");
        // as the discover tab's activity list opens it
        Intent open = new Intent().putExtra("id", "2").putExtra("title", "睡眠健康讲座").putExtra("key", "0");
        ActivityInfoActivity page = Robolectric.buildActivity(ActivityInfoActivity.class, open).setup().get();
        WebView web = page.findViewById(R.id.activity_info_webview);
        // the price comes from Discovery/activeResult before the page's buttons are served
        assertTrue(AppTestSupport.until(() -> web.getWebChromeClient() != null
                && web.getWebChromeClient().getClass().getName().contains("ActivityInfoActivity"), 10000));
        // the title bar's 分享 reads its word, which opens the share board as its arrow does
        RecommendAwardActivityTest.OpenedShare.shared = null;
        AppTestSupport.click(AppTestSupport.waitText(page.findViewById(R.id.rl_base_titlebar), "分享"));
        AppTestSupport.waitFor(() -> RecommendAwardActivityTest.OpenedShare.shared != null);

        web.getWebChromeClient().onJsAlert(web, "", "needlogin", PostingWebView.ALERT);
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("15", login.getStringExtra("loginfrom"));

        web.getWebChromeClient().onJsAlert(web, "", "buyactive", PostingWebView.ALERT);
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        PaymentData data = pay.getParcelableExtra("paymentData");
        assertEquals("9.9", data.getAmount());
        assertEquals("ACTIVE", data.getBuytype1());

        // the sign-up's order is paid (the provider's event, a test hook) and WeChat's result page tells the payment
        // screen so: the activity's page is posted again and shows the sign-up
        Robolectric.buildActivity(PaymentActivity.class, pay).setup();
        AppTestSupport.payOrder("buytype1=ACTIVE&buytype2=ACTIVE&couponid=0&extra="
                + URLEncoder.encode(data.getExtra(), "UTF-8"));
        PostingWebView.posts.clear();
        EventBus.getDefault().post(new EventBusModel("on_payment_successed", ""));
        String paid = PostingWebView.page(PostingWebView.first());
        assertTrue(paid, paid.contains("您已报名"));
    }

    @Test
    @Config(qualifiers = "w320dp-h640dp-mdpi")
    public void aLongTitleInA320PixelWindowStaysOnOneLineAndEndsBeforeTheShareWord() throws Exception {
        AppTestSupport.deviceStart();
        // the seeded article's title, as the article list opens it
        Intent open = new Intent().putExtra("id", "101").putExtra("title", "为什么越想睡越睡不着？").putExtra("key", "1");
        ActivityInfoActivity page = Robolectric.buildActivity(ActivityInfoActivity.class, open).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = page.findViewById(R.id.tv_center_title);
        TextView share = AppTestSupport.waitText(page.findViewById(R.id.rl_base_titlebar), "分享");
        assertEquals(320, page.getResources().getDisplayMetrics().widthPixels);
        // one line, clear of the back mark and of 分享, ending in … where it doesn't fit
        assertEquals(1, title.getLineCount());
        assertTrue(title.getLeft() > page.findViewById(R.id.iv_left).getRight() && title.getRight() < share.getLeft());
        assertTrue(title.getLayout().getEllipsisCount(0) > 0);
    }
}
