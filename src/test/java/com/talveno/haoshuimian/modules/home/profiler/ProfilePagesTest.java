/*
 * Opens the profile's sub-pages under Robolectric for a signed-in account and checks what they
 * load from the server and what they save back. Each test builds or opens one activity, polls with
 * AppTestSupport.waitFor until its views show server data, then acts and compares. Where saved
 * data matters, the check reads it back through a second instance of the activity or a direct
 * server call to the same endpoint. Tests that save data sign in again with their own phone
 * number, so they start from that account's state instead of the shared one. Coupon selection is
 * observed through RowsAndEvents.Events, which records the EventBus post the list makes.
 */
package com.talveno.haoshuimian.modules.home.profiler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The profile's sub-pages on the signed-in account: account info, basic info, coupons, sleep coins, topics. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePagesTest {

    @Before
    public void login() throws Exception {
        // Every test starts signed in with the shared account; some then sign in again with their
        // own number.
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @Test
    public void accountInfoShowsTheAccountsNameAndPhone() {
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TextView phone = info.findViewById(R.id.tv_user_phone);
        // The phone number arrives from the server after setup, so it is polled; the name is read
        // once the phone has shown.
        AppTestSupport.waitFor(() -> AppTestSupport.PHONE.equals(phone.getText().toString()));
        assertEquals("小睡", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void aBasicInfoChoiceIsSavedOnTheServer() throws Exception {
        MyBaseInfoActivity base = Robolectric.buildActivity(MyBaseInfoActivity.class).setup().get();
        TextView sex = base.findViewById(R.id.tv_sex);
        // Waits for the saved sex to load, so the picker opens on server data rather than on an
        // empty field.
        AppTestSupport.waitFor(() -> sex.getText().length() > 0);

        AppTestSupport.click(base.findViewById(R.id.ll_sex));
        // The dialog most recently shown is taken to be the sex picker opened by the click above.
        Dialog picker = ShadowDialog.getLatestDialog();
        // its 取消 and 确定 read on its bar (they read 3.6:1)
        for (String word : new String[] {"取消", "确定"}) {
            TextView button = AppTestSupport.find(picker.getWindow().getDecorView(), word);
            // The bar colour is taken from the button parent's background, which the cast expects
            // to be a plain ColorDrawable.
            int bar = ((ColorDrawable) ((View) button.getParent()).getBackground()).getColor();
            // 4.5:1 is the WCAG contrast minimum for normal-size text.
            assertTrue(word, ColorUtils.calculateContrast(button.getCurrentTextColor(), bar) >= 4.5);
        }
        // Confirming without moving the picker takes the entry it opens on, which the wait below
        // expects to be 男.
        assertTrue(AppTestSupport.clickText(picker.getWindow().getDecorView(), "确定"));
        AppTestSupport.waitFor(() -> "男".equals(sex.getText().toString()));
        // the saved section counts as filled in: no dot on its tab
        assertEquals(View.GONE, base.findViewById(R.id.iv_my_info).getVisibility());

        // a height picked (the picker opens at 160cm) reads back as picked, beside the sex saved before
        AppTestSupport.click(base.findViewById(R.id.ll_height));
        // The height picker is confirmed unchanged, so it saves the value it opens on.
        assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppTestSupport.waitFor(() -> "160cm".contentEquals(((TextView) base.findViewById(R.id.tv_height)).getText()));
        // A second instance loads from the server. The 160cm and the 男 it shows prove both choices
        // were stored, not just shown on the first screen.
        MyBaseInfoActivity again = Robolectric.buildActivity(MyBaseInfoActivity.class).setup().get();
        TextView height = again.findViewById(R.id.tv_height);
        AppTestSupport.waitFor(() -> height.getText().length() > 0);
        assertEquals("160cm", height.getText().toString());
        assertEquals("男", ((TextView) again.findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void anIdNumberTypedInBasicInfoIsKept() throws Exception {
        AppTestSupport.login("13700560011");
        MyBaseInfoActivity base = AppTestSupport.open(MyBaseInfoActivity.class, null);
        AppTestSupport.click(base.findViewById(R.id.ll_idcard));
        // The intent is kept because receiveResult below needs it to match the pending request.
        Intent toEdit = shadowOf(base).getNextStartedActivityForResult().intent;
        ChangeBasicInfoActivity edit = AppTestSupport.open(ChangeBasicInfoActivity.class, toEdit);
        ((EditText) edit.findViewById(R.id.edit_text)).setText("11010519491231002X");
        assertTrue(AppTestSupport.clickText(edit.getWindow().getDecorView(), "保存"));
        // Robolectric does not carry a result from one activity to another by itself. This call
        // hands the editor's result code and intent to the base screen as onActivityResult would.
        shadowOf(base).receiveResult(toEdit, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // saved (it was refused: 不支持的资料项), the number reads dark as the others saved, and the screen opened
        // again shows it
        TextView id = base.findViewById(R.id.tv_idcard);
        // 0xFF333333 is the opaque dark grey the test expects for a saved value.
        AppTestSupport.waitFor(() -> id.getCurrentTextColor() == 0xFF333333);
        MyBaseInfoActivity again = AppTestSupport.open(MyBaseInfoActivity.class, null);
        // A fresh screen must load the typed number back from the server.
        AppTestSupport.waitFor(() -> "11010519491231002X".equals(AppTestSupport.text(again, R.id.tv_idcard)));
    }

    @Test
    public void aRelativeTickedInMedicalHistoryStandsOutFromTheOthersAndBothRead() throws Exception {
        AppTestSupport.login("13700560012");
        MyBaseInfoActivity base = AppTestSupport.open(MyBaseInfoActivity.class, null);
        assertTrue(AppTestSupport.clickText(base.getWindow().getDecorView(), "病史了解"));
        RecyclerView relatives = base.findViewById(R.id.history_rv);
        // The tap ticks 父亲, and the same word is looked up again because its chip may have been
        // rebound after the tap.
        AppTestSupport.click(AppTestSupport.waitText(relatives, "父亲"));
        TextView ticked = AppTestSupport.waitText(relatives, "父亲");
        TextView other = AppTestSupport.find(relatives, "母亲");
        // the chips were a pink and a green square 1.1:1 apart, their words 4.0:1 on them
        int tickedFill = ((GradientDrawable) ticked.getBackground()).getColor().getDefaultColor();
        int otherFill = ((GradientDrawable) other.getBackground()).getColor().getDefaultColor();
        // 3:1 between the two fills is the non-text contrast minimum, so the ticked chip stands
        // apart from the unticked one.
        assertTrue(ColorUtils.calculateContrast(tickedFill, otherFill) >= 3);
        assertTrue(ColorUtils.calculateContrast(ticked.getCurrentTextColor(), tickedFill) >= 4.5);
        assertTrue(ColorUtils.calculateContrast(other.getCurrentTextColor(), otherFill) >= 4.5);
    }

    @Test
    public void theSexOfAVerifiedIdShowsAsTheScreenWritesIt() throws Exception {
        AppTestSupport.login("13700000101");
        // an ID number whose 17th digit is even: a woman's
        AppTestSupport.get("Personal/realNameAuth", "name=" + java.net.URLEncoder.encode("林静", "UTF-8")
                + "&idCard=110105199003070025");
        // The screen is built only after realNameAuth has returned, so its first load already
        // carries the verified ID.
        MyBaseInfoActivity base = Robolectric.buildActivity(MyBaseInfoActivity.class).setup().get();
        TextView sex = base.findViewById(R.id.tv_sex);
        AppTestSupport.waitFor(() -> "女".equals(sex.getText().toString()));
    }

    @Test
    public void aCouponChosenForAPaymentGoesBackToIt() throws Exception {
        // The account's full coupon list from the server gives the count the screen's list must
        // reach.
        JsonArray mine = AppTestSupport.get("Vip/coupons", "").getAsJsonArray("data");
        // The list is opened directly with a ZX/ZX_2 order's extras instead of from a payment
        // page.
        Intent intent = new Intent().putExtra("bustype1", "ZX").putExtra("bustype2", "ZX_2");
        MyCouponsListActivity coupons = Robolectric.buildActivity(MyCouponsListActivity.class,
                intent.setClassName("com.talveno.haoshuimian", MyCouponsListActivity.class.getName())).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerview);
        // The list must show every one of the account's coupons for this order kind, matching the
        // server's count.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == mine.size());
        // the cash coupon with its amount
        AppTestSupport.layout(list);
        // The first row shows 5 as the coupon's amount.
        assertEquals("5", ((TextView) list.getChildAt(0).findViewById(R.id.tv_price_value)).getText().toString());

        // The recorder registers before the click so the list's post is caught, and it is closed
        // right after so it does not keep receiving in other tests.
        RowsAndEvents.Events events = new RowsAndEvents.Events();
        RowsAndEvents.clickRow(list, 0);
        events.close();
        // The coupons_list event carries the couponid of row 0, which is the server's first
        // coupon, so the list keeps the server's order.
        assertEquals(mine.get(0).getAsJsonObject().get("couponid").getAsString(), events.object("coupons_list"));
        assertTrue(coupons.isFinishing());
    }

    @Test
    public void sleepCoinsShowTheBalanceAndTheHistory() throws Exception {
        // The balance and the first page of earned records (maxid=0, type=get) read from the
        // server give the values the screen must show.
        String total = AppTestSupport.get("Smb/coinCensus", "").getAsJsonObject("data").get("total").getAsString();
        int earned = AppTestSupport.get("Smb/coinDetail", "maxid=0&type=get").getAsJsonObject("data").getAsJsonArray("lists").size();
        MySleepCoinActivity coins = Robolectric.buildActivity(MySleepCoinActivity.class).setup().get();
        TextView number = coins.findViewById(R.id.tv_sleep_coin_num);
        RecyclerView list = coins.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor(() -> number.getText().toString().contains(total)
                && list.getAdapter() != null && list.getAdapter().getItemCount() == earned);
    }

    @Test
    public void myTopicsListTheAccountsPosts() throws Exception {
        // An empty maxid asks for the first page of the account's posts.
        int posts = AppTestSupport.get("Personal/mytopic", "maxid=").getAsJsonObject("data").getAsJsonArray("trendlists").size();
        MyTopicActivity topics = Robolectric.buildActivity(MyTopicActivity.class).setup().get();
        RecyclerView list = topics.findViewById(R.id.recyclerview);
        // posts > 0 keeps the check from passing on an empty list matching an empty response.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == posts && posts > 0);
    }

    @Test
    public void aRelativeTickedFirstInMedicalHistoryIsSavedAsThatRelativeAlone() throws Exception {
        AppTestSupport.login("13700560013");
        MyBaseInfoActivity base = AppTestSupport.open(MyBaseInfoActivity.class, null);
        assertTrue(AppTestSupport.clickText(base.getWindow().getDecorView(), "病史了解"));
        RecyclerView relatives = base.findViewById(R.id.history_rv);
        AppTestSupport.click(AppTestSupport.waitText(relatives, "父亲"));
        // the server keeps the one name ticked, with no empty name before it
        AppTestSupport.waitFor(() -> {
            try {
                String t21 = AppTestSupport.get("Personal/basicinfo", "").getAsJsonObject("data").getAsJsonObject("med").get("t21").getAsString();
                return !t21.isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        // The stored value must be exactly 父亲, with no separator or empty entry before it.
        assertEquals("父亲", AppTestSupport.get("Personal/basicinfo", "").getAsJsonObject("data").getAsJsonObject("med").get("t21").getAsString());
    }
}
