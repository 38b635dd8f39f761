package com.talveno.haoshuimian.modules.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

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

import standin.Standin;

/** P3: VIP is bought on its web page, which makes an unpaid order at the server's price; a VIP gift pack. */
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
    public void aGiftPackIsOrderedUnderItsOwnNameAndOncePaidGivesTheMembershipItLists() throws Exception {
        AppTestSupport.login("13900000702");
        BuyVipGiftActivity gifts = Robolectric.buildActivity(BuyVipGiftActivity.class).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.clickText(gifts.getWindow().getDecorView(), "开通会员"));
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, AppTestSupport.nextStarted(gifts))
                .setup().get();
        TextView name = pay.findViewById(R.id.tv_order_name);
        AppTestSupport.waitFor(() -> "睡眠改善礼包".equals(name.getText().toString()));

        // the payment provider's paid event (test hook): the profile then shows the month of membership
        assertTrue(Standin.current().paid(((TextView) pay.findViewById(R.id.tv_order_num)).getText().toString()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.main_tab_mine));
        TextView vip = main.findViewById(R.id.textbuyvip);
        AppTestSupport.waitFor(() -> vip.getText().toString().startsWith("会员有效期至"));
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
