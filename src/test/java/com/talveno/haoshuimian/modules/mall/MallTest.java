/*
 * Drives the mall under Robolectric with native graphics, so drawables really rasterize and their
 * pixels can be counted. The tests walk from the sleep-coin product grid through the product page
 * and the confirm-order page to the payment intent. They also cover coin accounting while an order
 * waits for payment, the sales count after a paid order, and the status marks on an order's detail
 * page. Others cover the address list (add, edit, delete, default), the region picker's wheels and
 * size, and the revisit address step that reads the same addresses. Helpers reach each form
 * through the click that opens it and the intent it started, using AppTestSupport.nextStarted.
 */
package com.talveno.haoshuimian.modules.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.MVP.medical.viewmodel.PatientAddressViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.PaymentData;
import com.talveno.haoshuimian.modules.cash.PaymentActivity;
import com.talveno.haoshuimian.modules.home.profiler.MyOrderActivity;
import com.talveno.haoshuimian.modules.home.profiler.MySleepCoinActivity;
import com.talveno.haoshuimian.modules.order.OrderInfoActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitAddressActivity;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

/**
 * The shop: a product, the confirm-order page, payment, the account's orders and its addresses. Native graphics: its
 * marks are checked as drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MallTest {

    @Test
    public void aProductOrderedGoesToPaymentAndShowsInMyOrders() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        // The product grid is opened with type 1 in its intent.
        SMBProductActivity shop = Robolectric.buildActivity(SMBProductActivity.class,
                new Intent().setClassName("com.talveno.haoshuimian", SMBProductActivity.class.getName()).putExtra("type", 1))
                .setup().get();
        GridView grid = shop.findViewById(R.id.market_smb_grid);
        AppTestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0);
        // performItemClick(null, 0, 0) fires the grid's item listener for position 0 with no row
        // view and id 0.
        grid.performItemClick(null, 0, 0);
        Intent toProduct = AppTestSupport.nextStarted(shop);

        MarketProductInfoActivity product = Robolectric.buildActivity(MarketProductInfoActivity.class, toProduct).setup().get();
        // The null check guards against the name view not having been inflated yet while the
        // product page loads.
        AppTestSupport.waitFor(() -> product.findViewById(R.id.product_info_one_name) != null
                && "智能睡眠监测床垫".equals(((TextView) product.findViewById(R.id.product_info_one_name)).getText().toString()));
        AppTestSupport.click(product.findViewById(R.id.product_info_bug_click));

        AffirmActivity affirm = Robolectric.buildActivity(AffirmActivity.class, AppTestSupport.nextStarted(product)).setup().get();
        TextView name = affirm.findViewById(R.id.affirm_name);
        AppTestSupport.waitFor(() -> "小睡".equals(name.getText().toString()));
        // One tap on plus raises the count from 1 to 2.
        AppTestSupport.click(affirm.findViewById(R.id.affirm_product_jia_click));
        assertEquals("2", ((TextView) affirm.findViewById(R.id.affirm_product_number)).getText().toString());
        AppTestSupport.click(affirm.findViewById(R.id.affirm_product_ok_click));

        Intent toPay = AppTestSupport.nextStarted(affirm);
        assertEquals(PaymentActivity.class.getName(), toPay.getComponent().getClassName());
        // The payment page receives a PaymentData parcel; its pay type and amount are what the
        // confirm page computed for two items.
        PaymentData data = toPay.getParcelableExtra("paymentData");
        assertEquals("buything", data.getPayType());
        assertEquals("3998", data.getAmount());

        // The order list shows the mattress even though it is not paid, so ordering alone creates
        // the order.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        AppTestSupport.waitText(orders.findViewById(R.id.recyclerview), "床垫");
    }

    @Test
    public void coinsOfAnOrderWaitingForPaymentAreNotSpentAgain() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        com.google.gson.JsonObject census = AppTestSupport.get("Smb/coinCensus", "").getAsJsonObject("data");
        int total = census.get("total").getAsInt();
        // monthout is the month's spending before this test, so the later check can add exactly 50
        // to it.
        int spent = census.get("monthout").getAsInt();
        // 助眠香薰 (50 coins + ¥9.9) waits for its money part
        AffirmActivity scent = AppTestSupport.open(AffirmActivity.class, new Intent().putExtra("productid", "3"));
        AppTestSupport.waitFor(() -> "助眠香薰".equals(AppTestSupport.text(scent, R.id.affirm_product_name)));
        AppTestSupport.click(scent.findViewById(R.id.affirm_product_ok_click));
        // The parcel's extra identifies this pending order, and it is sent back later to pay it.
        PaymentData pay = AppTestSupport.nextStarted(scent).getParcelableExtra("paymentData");

        // the seeded 120 coins less the 50 of that order don't cover the 100 of 遮光睡眠眼罩
        AffirmActivity mask = AppTestSupport.open(AffirmActivity.class, new Intent().putExtra("productid", "2"));
        AppTestSupport.waitFor(() -> "遮光睡眠眼罩".equals(AppTestSupport.text(mask, R.id.affirm_product_name)));
        AppTestSupport.click(mask.findViewById(R.id.affirm_product_ok_click));
        // The second button of the first dialog confirms the mask order; the third dialog
        // appearing is the shortfall answer this test expects.
        AppTestSupport.click(mask.findViewById(R.id.affirm_dialog1_click2));
        AppTestSupport.waitFor(() -> mask.findViewById(R.id.affirm_dialog3).getVisibility() == View.VISIBLE);

        // The pending scent order is paid through the server, with its extra URL-encoded because
        // it goes into a query string.
        AppTestSupport.payOrder("buytype1=MALL&buytype2=MALL&couponid=0&extra=" + URLEncoder.encode(pay.getExtra(), "UTF-8"));
        MySleepCoinActivity coins = AppTestSupport.open(MySleepCoinActivity.class, null);
        // With the seeded 120 coins, the screen must read 70: only the paid order's 50 left the
        // balance.
        AppTestSupport.waitFor(() -> String.valueOf(total - 50).equals(AppTestSupport.text(coins, R.id.tv_sleep_coin_num)));
        // The month's spend also rises by exactly 50, so the refused mask order spent nothing.
        assertEquals("兑换商品 " + (spent + 50), AppTestSupport.text(coins, R.id.tv_month_spend));
    }

    @Test
    public void aPaidOrderCountsInTheProductsSales() throws Exception {
        AppTestSupport.login("13700000204");
        // The product's sales count before the purchase is the baseline.
        int sold = AppTestSupport.get("Mall/productInfo", "productid=4").getAsJsonObject("data").get("salenum").getAsInt();
        AffirmActivity affirm = AppTestSupport.open(AffirmActivity.class, new Intent().putExtra("productid", "4"));
        AppTestSupport.waitFor(() -> "一对一睡眠咨询".equals(AppTestSupport.text(affirm, R.id.affirm_product_name)));
        AppTestSupport.click(affirm.findViewById(R.id.affirm_product_ok_click));
        PaymentData pay = AppTestSupport.nextStarted(affirm).getParcelableExtra("paymentData");

        AppTestSupport.payOrder("buytype1=MALL&buytype2=MALL&couponid=0&extra=" + URLEncoder.encode(pay.getExtra(), "UTF-8"));
        MarketProductInfoActivity product = AppTestSupport.open(MarketProductInfoActivity.class, new Intent().putExtra("productid", "4"));
        // The product page opened after payment must show one more sale than the baseline.
        AppTestSupport.waitText(product.getWindow().getDecorView(), "销量 " + (sold + 1) + " 件");
    }

    @Test
    public void anOrdersDetailMarksWhetherItIsDone() throws Exception {
        AppTestSupport.login("13700560018");
        AffirmActivity affirm = AppTestSupport.open(AffirmActivity.class, new Intent().putExtra("productid", "4"));
        AppTestSupport.waitFor(() -> "一对一睡眠咨询".equals(AppTestSupport.text(affirm, R.id.affirm_product_name)));
        AppTestSupport.click(affirm.findViewById(R.id.affirm_product_ok_click));
        PaymentData pay = AppTestSupport.nextStarted(affirm).getParcelableExtra("paymentData");
        // The marks are read before payment; statusMarks opens a fresh order list each time, so
        // the second read sees the paid state.
        Drawable[] waiting = statusMarks();
        AppTestSupport.payOrder("buytype1=MALL&buytype2=MALL&couponid=0&extra=" + URLEncoder.encode(pay.getExtra(), "UTF-8"));
        Drawable[] done = statusMarks();
        // 订单状态 was two plain squares, waiting or done: each reads on the white page, and the second step waiting
        // apart from done
        for (Drawable mark : new Drawable[] {waiting[0], waiting[1], done[0], done[1]}) {
            // 3:1 against white is the non-text contrast minimum, applied to both marks in both
            // states.
            assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(mark), Color.WHITE) >= 3);
        }
        // Only the second mark has to change between waiting and done.
        assertTrue(apart(waiting[1], done[1]));
    }

    /** Whether two states of a mark read apart: by colour, or by shape (a ring covers under half of what a disc does). */
    private static boolean apart(Drawable a, Drawable b) {
        // For example, a ring covering 300 pixels and a disc covering 900 read apart even in one
        // colour, since 900 >= 2 × 300.
        int ca = cover(a), cb = cover(b);
        return ColorUtils.calculateContrast(AppTestSupport.ink(a), AppTestSupport.ink(b)) >= 3
                || Math.max(ca, cb) >= 2 * Math.min(ca, cb);
    }

    /** How many pixels the mark covers, drawn alone on a clear 48-pixel square. */
    private static int cover(Drawable mark) {
        // The mark is drawn alone and the 48×48 loop below reads every pixel of it.
        Bitmap drawn = AppTestSupport.alone(mark);
        int covered = 0;
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                // Only pixels more than half opaque (alpha above 127) count, so faint anti-aliased
                // edges do not inflate the cover.
                covered += Color.alpha(drawn.getPixel(x, y)) > 127 ? 1 : 0;
            }
        }
        return covered;
    }

    @Test
    public void aProductOnOfferShowsItsOfferTagInTheSleepCoinShop() throws Exception {
        AppTestSupport.login("13700560019");
        SMBProductActivity shop = AppTestSupport.open(SMBProductActivity.class, null);
        GridView grid = shop.findViewById(R.id.market_smb_grid);
        // The shop holds exactly two products for this account, the one on offer first.
        AppTestSupport.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        // getView(0, null, grid) builds a fresh cell for position 0 outside the grid's own layout
        // pass.
        View onOffer = grid.getAdapter().getView(0, null, grid);
        assertEquals("遮光睡眠眼罩", ((TextView) onOffer.findViewById(R.id.item_market_grid_bottom_name)).getText().toString());
        ImageView tag = onOffer.findViewById(R.id.xstj_img);
        assertEquals(View.VISIBLE, tag.getVisibility());
        // the tag (the plain green placeholder square before) reads on its cell
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(tag.getDrawable()), AppTestSupport.ink(onOffer.getBackground())) >= 3);
        assertEquals(View.GONE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.xstj_img).getVisibility());
    }

    /** From 商城订单, the first order's detail once loaded: its two 订单状态 marks. */
    private static Drawable[] statusMarks() {
        // Opens the order list, clicks the consultation order's row and opens its detail page,
        // then returns both status images once the detail names the product.
        MyOrderActivity orders = AppTestSupport.open(MyOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.recyclerview);
        AppTestSupport.waitFor(() -> AppTestSupport.row(list, "一对一睡眠咨询") != null);
        AppTestSupport.click(AppTestSupport.row(list, "一对一睡眠咨询"));
        OrderInfoActivity info = AppTestSupport.open(OrderInfoActivity.class, AppTestSupport.nextStarted(orders));
        AppTestSupport.waitText(info.getWindow().getDecorView(), "一对一睡眠咨询");
        return new Drawable[] {
            ((ImageView) info.findViewById(R.id.order_info_status_img1)).getDrawable(),
            ((ImageView) info.findViewById(R.id.order_info_status_img2)).getDrawable()};
    }

    @Test
    public void goodsNeedAnAddressBeforeTheOrder() throws Exception {
        AppTestSupport.login("13700000201");
        // Product 2 is a physical item, so it needs a delivery address, and this account has none.
        AffirmActivity affirm = Robolectric.buildActivity(AffirmActivity.class,
                new Intent().setClassName("com.talveno.haoshuimian", AffirmActivity.class.getName()).putExtra("productid", "2"))
                .setup().get();
        TextView product = affirm.findViewById(R.id.affirm_product_name);
        AppTestSupport.waitFor(() -> "遮光睡眠眼罩".equals(product.getText().toString()));
        assertEquals(View.VISIBLE, affirm.findViewById(R.id.affirm_no_adress_show).getVisibility());
        // While the no-address prompt shows, the order confirmation dialog is not on screen.
        assertFalse(affirm.findViewById(R.id.affirm_dialog1_click1).isShown());
        AppTestSupport.click(affirm.findViewById(R.id.affirm_product_ok_click));
        // Ordering without an address is refused with a toast, and the confirm dialog stays
        // hidden.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, affirm.findViewById(R.id.affirm_dialog_show).getVisibility());
    }

    @Test
    public void anAddressAddedWithTheRegionPickerIsListedEditedAndDeleted() throws Exception {
        AppTestSupport.login("13700000202");
        MarketAdressListActivity addresses = Robolectric.buildActivity(MarketAdressListActivity.class).setup().get();
        // The address is saved without 设为默认, yet the checks below find it marked as the default,
        // so a sole address becomes the default.
        addAddress(addresses, "小眠", false);

        RecyclerView list = addresses.findViewById(R.id.adress_list_rcy);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // the row shows the name, the region picked and the street typed
        assertTrue(AppTestSupport.row(list, "小眠") != null);
        // The row joins province, city, district and street with no separators.
        assertTrue(AppTestSupport.row(list, "北京北京市朝阳区中山路100号") != null);

        // an edit saved without touching 设为默认 keeps the address the default
        MarketAdressActivity edit = edit(addresses, "小眠");
        ((EditText) edit.findViewById(R.id.market_adress_add_address_edit)).setText("中山路200号");
        AppTestSupport.click(edit.findViewById(R.id.market_adress_add_save_click));
        // The form finishes only after the save has gone through, so the wait keeps the list check
        // from running early.
        AppTestSupport.waitFor(edit::isFinishing);
        AppTestSupport.waitFor(() -> AppTestSupport.row(list, "北京北京市朝阳区中山路200号") != null);
        assertTrue(AppTestSupport.find(AppTestSupport.row(list, "小眠"), "默认地址") != null);

        // With one address, its holder is at position 0, and its delete button asks for
        // confirmation.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        AppTestSupport.click(row.itemView.findViewById(R.id.item_adress_delete));
        assertTrue(AppTestSupport.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anAddressSavedAsDefaultIsTheOnlyDefault() throws Exception {
        AppTestSupport.login("13700000203");
        MarketAdressListActivity addresses = Robolectric.buildActivity(MarketAdressListActivity.class).setup().get();
        addAddress(addresses, "小眠", false);
        addAddress(addresses, "小睡", true);

        RecyclerView list = addresses.findViewById(R.id.adress_list_rcy);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The address saved as default is marked 默认地址, and the earlier one now offers 设为默认, so
        // there is a single default.
        assertTrue(AppTestSupport.find(AppTestSupport.row(list, "小睡"), "默认地址") != null);
        assertTrue(AppTestSupport.find(AppTestSupport.row(list, "小眠"), "设为默认") != null);
    }

    @Test
    public void anAddressUntickedAsDefaultIsNotTheRevisitsAddress() throws Exception {
        AppTestSupport.login("13700000205");
        MarketAdressListActivity addresses = Robolectric.buildActivity(MarketAdressListActivity.class).setup().get();
        addAddress(addresses, "小眠", false);

        // the first address, the default, edited with 设为默认 un-ticked; then a second one saved as the default
        MarketAdressActivity edit = edit(addresses, "小眠");
        // On an address that is already the default, tapping the tick unticks it before saving.
        AppTestSupport.click(edit.findViewById(R.id.layout_select));
        AppTestSupport.click(edit.findViewById(R.id.market_adress_add_save_click));
        AppTestSupport.waitFor(edit::isFinishing);
        addAddress(addresses, "小睡", true);
        RecyclerView list = addresses.findViewById(R.id.adress_list_rcy);
        AppTestSupport.waitFor(() -> AppTestSupport.find(AppTestSupport.row(list, "小睡"), "默认地址") != null);

        // the revisit's address step, after the mall's address form cached its region table, loads the default
        // of the address list
        MedicalRevisitAddressActivity step = AppTestSupport.open(MedicalRevisitAddressActivity.class,
                new Intent().putExtra("revisitid", "1"));
        // ViewModelProviders.of(fragment) gives the view model kept for the step's fragment, the
        // same instance the step fills.
        PatientAddressViewModel address = ViewModelProviders.of(
                step.getSupportFragmentManager().findFragmentById(R.id.framelayout)).get(PatientAddressViewModel.class);
        AppTestSupport.waitFor(() -> address.getData().getValue() != null);
        // The step loads the list's current default, 小睡, not the address whose tick was removed.
        assertEquals("小睡", address.getData().getValue().nickname);
    }

    @Test
    public void theRegionPickersLowestWheelIsTheDistrict() throws Exception {
        AppTestSupport.login("13911590056");
        MarketAdressListActivity addresses = Robolectric.buildActivity(MarketAdressListActivity.class).setup().get();
        AppTestSupport.click(addresses.findViewById(R.id.market_adress_add_click));
        MarketAdressActivity add = Robolectric.buildActivity(MarketAdressActivity.class, AppTestSupport.nextStarted(addresses))
                .setup().get();
        // the picker reads province, city, district from the top: a move of its lowest wheel picks 北京's second district
        TextView region = add.findViewById(R.id.market_adress_add_address_text);
        // Each pass taps the region field again, because the picker shows only once the region
        // table has arrived; a pass with no dialog just returns false.
        AppTestSupport.waitFor(() -> {
            AppTestSupport.click(add.findViewById(R.id.market_adress_add_address_click));
            Dialog picker = ShadowDialog.getLatestDialog();
            if (picker != null && picker.isShowing()) {
                // The wheels share the parent of loop_one, and the last LoopView child in that
                // parent is taken as the lowest wheel.
                ViewGroup wheels = (ViewGroup) picker.findViewById(R.id.market_adress_loop_one).getParent();
                View lowest = null;
                for (int i = 0; i < wheels.getChildCount(); i++) {
                    if (wheels.getChildAt(i) instanceof LoopView) {
                        lowest = wheels.getChildAt(i);
                    }
                }
                // A 40-pixel upward drag from y=300 to y=260 turns the wheel one step, which the
                // expected text needs to land on 北京's second district.
                lowest.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 300, 0));
                lowest.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 260, 0));
                lowest.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 260, 0));
                AppTestSupport.click(picker.findViewById(R.id.market_adress_ok));
            }
            // The wait ends only when the region text names that district.
            return "北京北京市海淀区".equals(region.getText().toString());
        });
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theRegionPickersWheelsAndButtonsShowInTheWindow() throws Exception {
        // The form is opened for a fresh account and the region picker shown on it.
        Dialog picker = picker(newAddressForm("13700000206"));
        // on a 360x640dp window each wheel and both buttons lie inside it, each at least 40dp tall (确定 was 2px)
        float dp = picker.getContext().getResources().getDisplayMetrics().density;
        int window = picker.getContext().getResources().getDisplayMetrics().heightPixels;
        for (int id : new int[] {R.id.market_adress_loop_one, R.id.market_adress_loop_two, R.id.market_adress_loop_thress,
                R.id.market_adress_no, R.id.market_adress_ok}) {
            View v = picker.findViewById(id);
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            // Each view must be at least 40dp tall, with top >= 0 and bottom <= the window height;
            // at density 2 that is at least 80 pixels.
            assertTrue(v.getHeight() >= 40 * dp && at[1] >= 0 && at[1] + v.getHeight() <= window);
        }
    }

    @Test
    public void theRevisitsRegionPickerTakesOkBeforeAnyWheelMoved() throws Exception {
        AppTestSupport.login("13700000210");
        MedicalRevisitAddressActivity step = AppTestSupport.open(MedicalRevisitAddressActivity.class,
                new Intent().putExtra("revisitid", "1"));
        // 所在地区 tapped until the region table has come and its picker shows; 确定 at once gives the first province
        AppTestSupport.waitFor(() -> {
            // The section view may not exist until the step has loaded, so it is clicked only once
            // found.
            View section = step.findViewById(R.id.framelayout_address_cection);
            if (section != null) {
                AppTestSupport.click(section);
            }
            Dialog picker = ShadowDialog.getLatestDialog();
            // The wait also needs the picker's OK button, which the picker holds only once its
            // layout is inflated.
            return picker != null && picker.isShowing() && picker.findViewById(R.id.market_adress_ok) != null;
        });
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.market_adress_ok));
        // OK with no wheel moved picks the first province, which reads 北京.
        assertEquals("北京", AppTestSupport.text(step, R.id.tv_address_section));
    }

    /** On a new address list: 新增地址, the empty form. */
    static MarketAdressActivity newAddressForm(String phone) throws Exception {
        // Signs in with the given number, opens the address list, taps 新增地址, and builds the form
        // from the intent that tap started.
        AppTestSupport.login(phone);
        MarketAdressListActivity addresses = Robolectric.buildActivity(MarketAdressListActivity.class).setup().get();
        AppTestSupport.click(addresses.findViewById(R.id.market_adress_add_click));
        return Robolectric.buildActivity(MarketAdressActivity.class, AppTestSupport.nextStarted(addresses)).setup().get();
    }

    /** On the form: 所在地区 tapped (again) until the region list has come, and its picker shown. */
    static Dialog picker(MarketAdressActivity add) {
        AppTestSupport.waitFor(() -> {
            // Re-tapped on each pass, because the picker shows only after the region list has
            // loaded.
            AppTestSupport.click(add.findViewById(R.id.market_adress_add_address_click));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        return ShadowDialog.getLatestDialog();
    }

    /** On the address list: 编辑 of the named address, and its form once the address has loaded. */
    private static MarketAdressActivity edit(MarketAdressListActivity addresses, String name) {
        RecyclerView list = addresses.findViewById(R.id.adress_list_rcy);
        // Waits for the named row, clicks its edit button, and waits until the form shows the
        // street that addAddress saved.
        AppTestSupport.waitFor(() -> AppTestSupport.row(list, name) != null);
        AppTestSupport.click(AppTestSupport.row(list, name).findViewById(R.id.item_adress_edit));
        MarketAdressActivity edit = AppTestSupport.open(MarketAdressActivity.class, AppTestSupport.nextStarted(addresses));
        // The wait matches only 中山路100号, so this helper finds only addresses whose street has not
        // been changed.
        AppTestSupport.waitFor(() -> "中山路100号".equals(AppTestSupport.text(edit, R.id.market_adress_add_address_edit)));
        return edit;
    }

    /** On the address list: 新增地址, the form filled in (设为默认 ticked or not), the region picked, and saved. */
    private static void addAddress(MarketAdressListActivity addresses, String name, boolean asDefault) {
        // Taps 新增地址, fills name, phone and street, ticks 设为默认 if asked, and saves.
        AppTestSupport.click(addresses.findViewById(R.id.market_adress_add_click));
        MarketAdressActivity add = Robolectric.buildActivity(MarketAdressActivity.class, AppTestSupport.nextStarted(addresses))
                .setup().get();
        ((EditText) add.findViewById(R.id.market_adress_add_name)).setText(name);
        ((EditText) add.findViewById(R.id.market_adress_add_number)).setText("13700000202");
        ((EditText) add.findViewById(R.id.market_adress_add_address_edit)).setText("中山路100号");
        if (asDefault) {
            AppTestSupport.click(add.findViewById(R.id.layout_select));
        }
        AppTestSupport.click(add.findViewById(R.id.market_adress_add_save_click));
        // The first save without a region is refused with this toast, so the form stays open for
        // the region step.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());

        // the region picker: the first province and, once the server's lists came, its first city and district
        TextView region = add.findViewById(R.id.market_adress_add_address_text);
        // Each pass reopens the picker and confirms it unmoved, until the first province's first
        // city and district fill the field.
        AppTestSupport.waitFor(() -> {
            AppTestSupport.click(add.findViewById(R.id.market_adress_add_address_click));
            Dialog picker = ShadowDialog.getLatestDialog();
            if (picker != null && picker.isShowing()) {
                AppTestSupport.click(picker.findViewById(R.id.market_adress_ok));
            }
            return "北京北京市朝阳区".equals(region.getText().toString());
        });
        AppTestSupport.click(add.findViewById(R.id.market_adress_add_save_click));
        // The second save succeeds and the form finishes, so the list can be checked next.
        AppTestSupport.waitFor(add::isFinishing);
    }

    @Test
    public void aCountRaisedBeforeTheAddressIsAddedCanStillBeLowered() throws Exception {
        AppTestSupport.login("13700000209");
        AffirmActivity affirm = AppTestSupport.open(AffirmActivity.class, new Intent().putExtra("productid", "1"));
        AppTestSupport.waitFor(() -> "智能睡眠监测床垫".equals(AppTestSupport.text(affirm, R.id.affirm_product_name)));
        // The count is raised to 2 before any address exists.
        AppTestSupport.click(affirm.findViewById(R.id.affirm_product_jia_click));
        // no address yet: 添加地址, the form filled in with a region, and saved
        AppTestSupport.click(affirm.findViewById(R.id.affirm_no_adress_show));
        MarketAdressActivity add = AppTestSupport.open(MarketAdressActivity.class, AppTestSupport.nextStarted(affirm));
        ((EditText) add.findViewById(R.id.market_adress_add_name)).setText("小眠");
        ((EditText) add.findViewById(R.id.market_adress_add_number)).setText("13700000209");
        ((EditText) add.findViewById(R.id.market_adress_add_address_edit)).setText("中山路100号");
        TextView region = add.findViewById(R.id.market_adress_add_address_text);
        AppTestSupport.waitFor(() -> {
            AppTestSupport.click(add.findViewById(R.id.market_adress_add_address_click));
            Dialog picker = ShadowDialog.getLatestDialog();
            if (picker != null && picker.isShowing()) {
                AppTestSupport.click(picker.findViewById(R.id.market_adress_ok));
            }
            return "北京北京市朝阳区".equals(region.getText().toString());
        });
        // This save returns to the order page, so the test waits there instead of on the form.
        AppTestSupport.click(add.findViewById(R.id.market_adress_add_save_click));
        // back on the order: the address shows, the count is still 2 and the minus still lowers it
        AppTestSupport.waitFor(() -> "收货人： 小眠".equals(AppTestSupport.text(affirm, R.id.affirm_name)));
        assertEquals("2", AppTestSupport.text(affirm, R.id.affirm_product_number));
        // The minus stays enabled with the count at 2, so the count can still be lowered.
        assertTrue(affirm.findViewById(R.id.affirm_product_jian_click).isEnabled());
    }
}
