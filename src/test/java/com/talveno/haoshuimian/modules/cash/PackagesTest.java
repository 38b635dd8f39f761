/*
 * Robolectric tests that drive the VIP and package purchase screens through their activities and
 * read the results from started intents, recorded web posts, drawn colours and the profile tab.
 * Every test begins logged in with the shared test phone, and the purchase tests switch to their
 * own number so their orders land on a separate account. PostingWebView is installed as a shadow,
 * so the POST that the VIP page sends can be read back. Payments are completed by passing the
 * shown order number to Standin.current().paid, or by AppTestSupport.payOrder.
 */
package com.talveno.haoshuimian.modules.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.modules.home.advice.PostingWebView;
import com.talveno.haoshuimian.modules.home.profiler.RowsAndEvents;
import com.talveno.haoshuimian.modules.order.BuyViphistoryActivity;
import com.talveno.haoshuimian.utils.AndroidInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Standin;

/**
 * The VIP page is posted the account; a VIP gift pack; VIP from a music package page, in 我的开通记录. Native
 * graphics: the recommended package's star is checked as drawn.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PostingWebView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackagesTest {

    /**
     * Runs before each test, so every screen opens as a logged-in user.
     */
    @Before
    public void login() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @Test
    public void vipFromTheProfileTabPostsTheAccountToTheVipPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.main_tab_mine));
        main.getSupportFragmentManager().executePendingTransactions();
        // Clears the activities started while the main screen and its tab opened, so nextStarted
        // returns the one that the VIP row starts.
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.click(main.findViewById(R.id.layout_vip));
        Intent toVip = AppTestSupport.nextStarted(main);
        assertEquals(BuyVipActivity.class.getName(), toVip.getComponent().getClassName());
        // The posts list is cleared just before the VIP page is built, so first() returns that
        // page's post and not one left over from earlier screens.
        PostingWebView.posts.clear();
        Robolectric.buildActivity(BuyVipActivity.class, toVip).setup();

        String[] post = PostingWebView.first();
        // post[0] is the posted address and post[1] its body, which must carry the logged-in
        // user's token.
        assertTrue(post[0].endsWith("vip/webBuyVip"));
        assertTrue(post[1].contains(App.getUserData().getUtoken()));
    }

    @Test
    public void aGiftPackIsOrderedUnderItsOwnNameAndOncePaidGivesTheMembershipItLists() throws Exception {
        // A number of its own keeps this account free of earlier months, so the expiry below
        // counts only this test's two purchases.
        AppTestSupport.login("13900000702");
        BuyVipGiftActivity gifts = Robolectric.buildActivity(BuyVipGiftActivity.class).setup().get();
        AppTestSupport.waitFor(() -> AppTestSupport.clickText(gifts.getWindow().getDecorView(), "开通会员"));
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, AppTestSupport.nextStarted(gifts))
                .setup().get();
        TextView name = pay.findViewById(R.id.tv_order_name);
        // The pay screen must name the gift pack itself, not a plain membership; the name loads
        // asynchronously, hence the wait.
        AppTestSupport.waitFor(() -> "睡眠改善礼包".equals(name.getText().toString()));

        // the payment provider's paid event (test hook), then a paid 会员月卡: the profile shows both months
        Standin.current().paid(((TextView) pay.findViewById(R.id.tv_order_num)).getText().toString());
        // A separate paid monthly card is added on top of the gift pack's month.
        AppTestSupport.payOrder("buytype1=VIP&buytype2=VIP_1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.main_tab_mine));
        TextView vip = main.findViewById(R.id.textbuyvip);
        // Both months together must show as an expiry exactly 60 days after today's local date.
        AppTestSupport.waitFor(() -> ("会员有效期至 " + java.time.LocalDate.now().plusDays(60)).contentEquals(vip.getText()));
    }

    @Test
    public void vipBoughtOnAMusicPackagePageIsListedInMyVipRecord() throws Exception {
        AppTestSupport.login("13800000731");
        BuyMusicActivity buy = AppTestSupport.open(BuyMusicActivity.class, new Intent().putExtra("majortype", "1"));
        AppTestSupport.waitText(buy.getWindow().getDecorView(), "开通会员");
        // Selects the VIP package row before pressing buy, so the order is for membership and not
        // for an album.
        assertTrue(AppTestSupport.clickText(buy.getWindow().getDecorView(), "开通会员"));
        AppTestSupport.click(buy.findViewById(R.id.buy_music_buy_click));
        PaymentActivity pay = AppTestSupport.open(PaymentActivity.class, AppTestSupport.nextStarted(buy));
        TextView order = pay.findViewById(R.id.tv_order_num);
        // The order number arrives asynchronously; paying before it appears would mark an empty
        // number as paid.
        AppTestSupport.waitFor(() -> order.getText().length() > 0);
        Standin.current().paid(order.getText().toString());

        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        AppTestSupport.click(main.findViewById(R.id.main_tab_mine));
        main.getSupportFragmentManager().executePendingTransactions();
        // Same reason as in the first test: only the record row's start may be waiting.
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.click(main.findViewById(R.id.layout_buyvip));
        BuyViphistoryActivity records = AppTestSupport.open(BuyViphistoryActivity.class, AppTestSupport.nextStarted(main));
        // The VIP bought from the music page must appear in the record under the monthly card's
        // name.
        AppTestSupport.waitText(records.getWindow().getDecorView(), "会员月卡");
    }

    @Test
    public void theRecommendedPackageShowsItsStar() throws Exception {
        BuyMusicActivity buy = AppTestSupport.open(BuyMusicActivity.class, new Intent().putExtra("majortype", "1"));
        AppTestSupport.waitText(buy.getWindow().getDecorView(), "开通会员");
        // Finds the album card by its text within the package list.
        View album = AppTestSupport.row(buy.findViewById(R.id.buy_music_up), "助眠音乐");
        ImageView star = album.findViewById(R.id.iv_good);
        assertEquals(View.VISIBLE, star.getVisibility());
        // the star (the plain green placeholder square before) reads on its card
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(star.getDrawable()),
                AppTestSupport.ink(album.findViewById(R.id.ll_main).getBackground())) >= 3);
        View vip = AppTestSupport.row(buy.findViewById(R.id.buy_music_up), "开通会员");
        // The VIP card hides its star with INVISIBLE, not GONE, so the card keeps the star's
        // space.
        assertEquals(View.INVISIBLE, vip.findViewById(R.id.iv_good).getVisibility());
    }

    @Test
    public void theVipPageGetsTheAppBridgeAndALoginOnItRefreshesTheApp() {
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
        WebView web = AppTestSupport.first(vip.findViewById(R.id.container), WebView.class);
        // The page's web view must have the app bridge registered under the name android.
        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");

        // Opened before the event is sent so it captures what the bridge raises; the main looper
        // is idled first so queued work runs before closing.
        RowsAndEvents.Events events = new RowsAndEvents.Events();
        bridge.sendEvent("web_vip_login_success");
        shadowOf(Looper.getMainLooper()).idle();
        events.close();
        assertTrue(events.has("updata_all_fr"));
    }

}
