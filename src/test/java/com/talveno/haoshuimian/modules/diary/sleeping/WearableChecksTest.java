/*
 * Checks, in Robolectric with native graphics so drawables really render, that the sleep diary's
 * wearable check list gives passed, failed and not-made checks three different icons, each
 * standing out from the white list. The test signs in and authorises the health kit through the
 * Retrofit client. It then opens the diary, waits for page "2" to show its device icon, clicks it,
 * and reads the rows of the latest popup.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.bean.BodyHashMap;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The wearable device's checks, from the sleep diary of an account that has authorised Huawei Health (pixels: a class of its own). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WearableChecksTest {

    @After
    public void closeScreens() {
        // Runs after every test, so screens one test opened are closed before the next.
        AppTestSupport.closeAll();
    }

    @Test
    public void theChecksShowPassedFailedAndNotCheckedApart() throws Exception {
        AppTestSupport.login("13811110017");
        RetrofitSingleton.get().healthKitPower(new BodyHashMap(true).put("code", "hw-auth-code").build()).blockingFirst();
        SleepDiaryActivity diary = AppTestSupport.open(SleepDiaryActivity.class, null);
        // Page "2" may not exist yet when the diary opens, so both lookups sit inside the poll;
        // the second argument bounds the wait.
        assertTrue(AppTestSupport.until(() -> AppTestSupport.page(diary, "2") != null
                && AppTestSupport.page(diary, "2").requireView().findViewById(R.id.iv_device).getVisibility() == View.VISIBLE, 10000));
        AppTestSupport.page(diary, "2").requireView().findViewById(R.id.iv_device).performClick();
        // the checks passed down to the Bluetooth one, which failed; the two after it not made
        Drawable[] marks = new Drawable[6];
        assertTrue(AppTestSupport.until(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            RecyclerView checks = popup == null ? null : popup.getContentView().findViewById(R.id.rv_status);
            if (checks != null) {
                // Forces a layout pass so the popup's RecyclerView has child rows to read.
                AppTestSupport.layout(checks);
            }
            // The marks are filled only once all six rows are bound; until then the array keeps
            // nulls and the check below stays false.
            for (int i = 0; checks != null && checks.getChildCount() == 6 && i < 6; i++) {
                marks[i] = ((TextView) checks.getChildAt(i).findViewById(R.id.hw_check)).getCompoundDrawablesRelative()[0];
            }
            // Index 0 is a passed check, 3 the failed one and 5 one not made; comparing constant
            // states tells the three icons apart without drawing them.
            return marks[0] != null && marks[3].getConstantState() != marks[0].getConstantState()
                    && marks[5].getConstantState() != marks[3].getConstantState();
        }, 10000));
        for (int i : new int[] {0, 3, 5}) {
            // three pale squares, 1.5 to 2.1:1 against the white list
            Bitmap drawn = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
            drawn.eraseColor(Color.WHITE);
            marks[i].setBounds(0, 0, 48, 48);
            marks[i].draw(new Canvas(drawn));
            // This is the WCAG contrast ratio of white (luminance 1) against the darkest value
            // found in the drawn square; a ratio of at least 3 needs that value to be at most 1.05
            // / 3 − 0.05 = 0.30.
            assertTrue("check " + i, (1 + 0.05) / (AppTestSupport.darkest(drawn, 0, 48) + 0.05) >= 3);
        }
    }
}
