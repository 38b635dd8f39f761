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

import androidx.viewpager.widget.ViewPager;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.home.profiler.PartP;
import com.talveno.haoshuimian.utils.AndroidInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** P3: the training-video package and the VIP gift packs lead to payment at the server's price; VIP is bought on its web page. */
@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    @Before
    public void login() throws Exception {
        PartP.login();
    }

    @Test
    public void theVideoPackageIsPricedByTheServer() {
        BuyVideoActivity buy = Robolectric.buildActivity(BuyVideoActivity.class).setup().get();
        TextView price = buy.findViewById(R.id.buy_music_price);
        AppTestSupport.waitFor(() -> "199".equals(price.getText().toString()));
        PartP.click(buy.findViewById(R.id.buy_music_buy_click));
        PaymentActivity pay = payment(AppTestSupport.nextStarted(buy), "buytvideo");
        TextView name = pay.findViewById(R.id.tv_order_name);
        AppTestSupport.waitFor(() -> "CBT-I训练课程".equals(name.getText().toString()));
        assertEquals("¥ 199", ((TextView) pay.findViewById(R.id.tv_real_price)).getText().toString());
    }

    @Test
    public void aGiftPackGoesToPaymentWithItsPrice() {
        BuyVipGiftActivity gifts = Robolectric.buildActivity(BuyVipGiftActivity.class).setup().get();
        ViewPager pager = gifts.findViewById(R.id.myviewpager);
        AppTestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1920);
        assertEquals("¥68", ((TextView) pager.findViewById(R.id.tv_pocket)).getText().toString());
        PartP.click(pager.findViewById(R.id.tv_buy_vip));
        PaymentActivity pay = payment(shadowOf(gifts).getNextStartedActivity(), "kfb");
        TextView realPrice = pay.findViewById(R.id.tv_real_price);
        AppTestSupport.waitFor(() -> "¥ 68".equals(realPrice.getText().toString()));
        assertEquals("康复包", ((TextView) pay.findViewById(R.id.tv_order_name)).getText().toString());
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

    private static PaymentActivity payment(Intent intent, String payType) {
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(payType, ((PaymentData) intent.getParcelableExtra("paymentData")).getPayType());
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }
}
