package com.talveno.haoshuimian.modules.enquiry;

import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.enquiry.fast.NowCallWaitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** What the call-back wait's turning mark shows (native graphics, apart from NowCallTest, whose payments need the legacy sandbox's stand-in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NowCallWaitMarkTest {

    @Test
    public void theWaitsTurningMarkShowsOnItsPage() throws Exception {
        AppTestSupport.login(AppTestSupport.PHONE);
        // a call back as the describe screen saves it, its wait as payment opens it
        String busid = AppTestSupport.get("Rcall/saveStep1", "type=phone&symdesc=%E6%95%B4%E5%A4%9C%E5%81%9A%E6%A2%A6"
                + "&symptom=%5B%22%E5%A4%9A%E6%A2%A6%22%5D").get("data").getAsString();
        NowCallWaitActivity wait = open(NowCallWaitActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NowCallWaitActivity.class).putExtra("busid", busid).putExtra("type", "phone"));
        // a violet ring on the white page, where a green square spun
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(
                ((ImageView) wait.findViewById(R.id.iv_rotate_wait)).getDrawable()), Color.WHITE) >= 3);
    }
}
