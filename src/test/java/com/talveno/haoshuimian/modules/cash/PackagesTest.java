package com.talveno.haoshuimian.modules.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.talveno.haoshuimian.modules.home.profiler.PartP;
import com.talveno.haoshuimian.utils.AndroidInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** P3: VIP is bought on its web page, which makes an unpaid order at the server's price. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
public class PackagesTest {

    @Before
    public void login() throws Exception {
        PartP.start();
        AppTestSupport.freshApp();
        PartP.login();
    }

    @Test
    public void vipBoughtFromTheProfileTabStaysAnUnpaidOrderOfTheServersPrice() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.main_tab_mine));
        main.getSupportFragmentManager().executePendingTransactions();
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.click(main.findViewById(R.id.layout_vip));
        Intent toVip = AppTestSupport.nextStarted(main);
        assertEquals(BuyVipActivity.class.getName(), toVip.getComponent().getClassName());
        Robolectric.buildActivity(BuyVipActivity.class, toVip).setup();

        PayPages.buyUnpaid("vip/webBuyVip", "会员月卡 ¥30");
        assertEquals("N", AppTestSupport.get("Personal/index", "").getAsJsonObject("data").get("isfree").getAsString());
    }

    @Test
    public void theVipPageGetsTheAppBridgeAndALoginOnItRefreshesTheApp() {
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        WebView web = webView(vip.findViewById(R.id.container));
        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");

        PartP.Events events = new PartP.Events();
        bridge.sendEvent("web_vip_login_success");
        shadowOf(Looper.getMainLooper()).idle();
        events.close();
        assertTrue(events.has("updata_all_fr"));
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
