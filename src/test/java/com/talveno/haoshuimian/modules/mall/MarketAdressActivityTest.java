package com.talveno.haoshuimian.modules.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The address form's marks and its region picker, and the order's quantity marks, as drawn (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarketAdressActivityTest {

    @Test
    public void theRegionPickersOuterRowsReadOnWhite() throws Exception {
        // the province wheel drawn on white (4x): its chosen row 北京 in the middle, 广东省 below it
        View wheel = MallTest.picker(MallTest.newAddressForm("13700000207")).findViewById(R.id.market_adress_loop_one);
        Bitmap drawn = Bitmap.createBitmap(wheel.getWidth() * 4, wheel.getHeight() * 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawn);
        canvas.drawColor(Color.WHITE);
        canvas.scale(4, 4);
        wheel.draw(canvas);
        int h = drawn.getHeight();
        float chosen = AppTestSupport.darkest(drawn, h * 2 / 5, h * 3 / 5);
        float outer = AppTestSupport.darkest(drawn, h * 3 / 4, h);
        assertTrue("outer row on white", 1.05 / (outer + 0.05) >= 4.5);
        assertTrue("the chosen row is darker", chosen < outer);
    }

    @Test
    public void theDefaultMarkShowsWhetherItIsTicked() throws Exception {
        MarketAdressActivity add = MallTest.newAddressForm("13700000208");
        ImageView mark = add.findViewById(R.id.imgselect);
        // a new form starts un-ticked: as after a tick and an un-tick; ticked reads apart from it and on its ground
        int fresh = AppTestSupport.ink(mark.getDrawable());
        AppTestSupport.click(add.findViewById(R.id.layout_select));
        int ticked = AppTestSupport.ink(mark.getDrawable());
        AppTestSupport.click(add.findViewById(R.id.layout_select));
        assertEquals(fresh, AppTestSupport.ink(mark.getDrawable()));
        assertTrue("ticked against un-ticked", ColorUtils.calculateContrast(ticked, fresh) >= 3);
        assertTrue("ticked on its ground", ColorUtils.calculateContrast(ticked, AppTestSupport.ground(mark)) >= 3);
    }

    @Test
    public void theOrdersMinusLooksOffAtOneAndOnAboveIt() throws Exception {
        AppTestSupport.login("13700560016");
        AffirmActivity affirm = AppTestSupport.open(AffirmActivity.class, new Intent().putExtra("productid", "1"));
        AppTestSupport.waitFor(() -> "智能睡眠监测床垫".equals(AppTestSupport.text(affirm, R.id.affirm_product_name)));
        ImageView minus = affirm.findViewById(R.id.affirm_product_jian_img);
        // at 1 the minus takes no tap; at 2 it does, as the plus: its mark was the same plain square either way
        float off = AppTestSupport.darkest(minus);
        AppTestSupport.click(affirm.findViewById(R.id.affirm_product_jia_click));
        assertTrue(affirm.findViewById(R.id.affirm_product_jian_click).isEnabled());
        float on = AppTestSupport.darkest(minus);
        assertTrue("on against off", (off + 0.05) / (on + 0.05) >= 3);
        assertEquals(on, AppTestSupport.darkest(affirm.findViewById(R.id.affirm_product_jia_img)), 0.01);
    }
}
