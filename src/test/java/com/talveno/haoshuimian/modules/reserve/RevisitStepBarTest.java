package com.talveno.haoshuimian.modules.reserve;

import static com.talveno.haoshuimian.AppTestSupport.open;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The revisit's step bar as drawn (native graphics, apart from OnlineRevisitTest, whose payments need the legacy sandbox's stand-in). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RevisitStepBarTest {

    @Test
    public void theStepBarTellsTheStepReachedFromThoseAhead() throws Exception {
        AppTestSupport.login("13700540011");
        // the step screen as the doctor's page opens it for a new revisit: 信息 reached, 审核 ahead
        MedicalRevisitStepActivity steps = open(MedicalRevisitStepActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MedicalRevisitStepActivity.class)
                        .putExtra(MedicalRevisitStepActivity.TAG_OF_REVISIT_STEP, "step1"));
        // a filled disc against an empty ring on the white page, where both were plain squares of nearly one colour
        int reached = AppTestSupport.ink(((ImageView) steps.findViewById(R.id.img_step1)).getDrawable());
        int ahead = AppTestSupport.ink(((ImageView) steps.findViewById(R.id.img_step2)).getDrawable());
        assertTrue(ColorUtils.calculateContrast(reached, Color.WHITE) >= 3);
        assertTrue(ColorUtils.calculateContrast(reached, ahead) >= 3);
        // and the ring's grey shows on white
        assertTrue((1 + 0.05) / (AppTestSupport.darkest(steps.findViewById(R.id.img_step2)) + 0.05) >= 3);
    }
}
