/*
 * Drives the profile tab of MainActivity under Robolectric, against the server state that
 * deviceStart prepares before each test. The signed-in test compares the tab with the data.smb
 * field of Personal/index, then clicks the wallet, coupon and settings entries in turn and checks
 * which page each one starts. The signed-out test checks that the wallet entry routes to login
 * instead. The membership test pays a VIP_1 order before the main screen is built and expects the
 * header to show the day the 30-day membership ends. The helper next returns the class name of the
 * latest activity the main screen started.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.account.MySettingActivity;
import com.talveno.haoshuimian.modules.cash.wallet.MyWalletNewActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The profile tab of the main screen, with the account's summary from the server, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class MyPersonalNewFragmentTest {

    @Before
    public void server() throws Exception {
        AppTestSupport.deviceStart();
    }

    @Test
    public void profileTabShowsTheAccountAndOpensItsPages() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the tab shows the account's nickname, so the later reads see loaded data
        // rather than placeholders.
        AppTestSupport.profileShows(main, "小睡");
        // The sleep-coin figure shown must equal the smb string the server returns for the same
        // account.
        assertEquals(AppTestSupport.get("Personal/index", "").getAsJsonObject("data").get("smb").getAsString(),
                AppTestSupport.text(main, R.id.text_smb));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_account_not_authenticated).getVisibility());

        // Clearing the started activities first means each next() returns the page opened by the
        // click just before it, not an activity the main screen started during setup.
        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.click(main.findViewById(R.id.layout_wallet));
        assertEquals(MyWalletNewActivity.class.getName(), next(main));
        AppTestSupport.click(main.findViewById(R.id.layout_coupon));
        assertEquals(MyCouponsListActivity.class.getName(), next(main));
        AppTestSupport.click(main.findViewById(R.id.img_setting));
        assertEquals(MySettingActivity.class.getName(), next(main));
    }

    @Test
    public void signedOutEntriesAskForLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no login, the tab shows the sign-in prompt in place of a nickname.
        AppTestSupport.profileShows(main, "点击登录");
        assertEquals(View.GONE, main.findViewById(R.id.tv_account_authenticated).getVisibility());

        shadowOf(main).clearNextStartedActivities();
        AppTestSupport.click(main.findViewById(R.id.layout_wallet));
        // A signed-out tap on the wallet starts LoginActivity instead of the wallet page.
        assertEquals(LoginActivity.class.getName(), next(main));
    }

    @Test
    public void aMembersHeaderSaysUntilWhenTheMembershipRuns() throws Exception {
        AppTestSupport.login("13800008852");
        // The order is paid before MainActivity is built, so the tab's first load already sees an
        // active membership.
        AppTestSupport.payOrder("buytype1=VIP&buytype2=VIP_1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.click(main.findViewById(R.id.main_tab_mine));
        // The expected text is today plus 30 days in LocalDate's ISO yyyy-MM-dd form, after the
        // fixed prefix.
        String until = "会员有效期至 " + java.time.LocalDate.now().plusDays(30);
        AppTestSupport.waitFor(() -> until.equals(AppTestSupport.text(main, R.id.textbuyvip)));
        // The login notice line must carry the same end date as the buy-VIP line.
        assertEquals(until, AppTestSupport.text(main, R.id.tv_my_login_notice));
    }

    private static String next(MainActivity main) {
        return AppTestSupport.nextStarted(main).getComponent().getClassName();
    }
}
