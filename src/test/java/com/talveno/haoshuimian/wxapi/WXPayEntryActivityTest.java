/*
 * Builds WXPayEntryActivity without starting it and calls onResp with each result code. An Events
 * object, created just before the call and closed right after it, is checked for the
 * "on_payment_successed" event. Every result finishes the page; only ERR_OK reports the payment,
 * while the other codes leave a toast instead.
 */
package com.talveno.haoshuimian.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.modules.home.profiler.RowsAndEvents;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** WeChat's pay result page tells the payment screen of a paid order only when WeChat reports it paid. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Before
    public void start() throws Exception {
        // Runs before each test to start the app's device state that the page depends on.
        AppTestSupport.deviceStart();
    }

    @Test
    public void onlyAPaidResultReportsThePayment() {
        // A user cancel and a communication error each give their own toast and report nothing.
        assertFalse(result(BaseResp.ErrCode.ERR_USER_CANCEL).has("on_payment_successed"));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertFalse(result(BaseResp.ErrCode.ERR_COMM).has("on_payment_successed"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(result(BaseResp.ErrCode.ERR_OK).has("on_payment_successed"));
    }

    @Test
    public void aStartNotFromWeChatClosesThePage() {
        // setup runs the full lifecycle with an intent that carries nothing from WeChat, and the
        // page closes itself.
        assertTrue(Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().isFinishing());
    }

    private static RowsAndEvents.Events result(int errCode) {
        // get() without setup skips onCreate, so onResp is called directly, bypassing the intent
        // handling.
        WXPayEntryActivity page = Robolectric.buildActivity(WXPayEntryActivity.class).get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // Opened before onResp and closed after it, so the check covers only what that single call
        // reported.
        RowsAndEvents.Events events = new RowsAndEvents.Events();
        page.onResp(resp);
        events.close();
        // The page closes itself whatever the result.
        assertTrue(page.isFinishing());
        return events;
    }
}
