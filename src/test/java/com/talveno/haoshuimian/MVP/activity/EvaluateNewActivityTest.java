package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.graphics.ColorUtils;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.AppTestSupport;
import com.talveno.haoshuimian.utils.AndroidInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The sleep evaluation of a new account, from the advice tab's evaluation prompt: the page the server names
 * is loaded, the page's "android" bridge guards leaving, and once answered the tab shows the doctor's orders.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateNewActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.login("13800008808");
    }

    private static boolean back(EvaluateNewActivity a) {
        return a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePromptsVideoButtonIsAPlayMarkThatPlaysTheVideo() throws Exception {
        AppTestSupport.login("13700520014");
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        de.greenrobot.event.EventBus.getDefault().post(new com.talveno.haoshuimian.model.EventBusModel("refresh_login", ""));
        AppTestSupport.waitFor(() -> main.findViewById(R.id.iv_eva_video_play) != null);
        android.widget.ImageView play = main.findViewById(R.id.iv_eva_video_play);
        // a mark that reads on the prompt's white, where it was a bare green square beside the words 播放视频
        assertTrue(ColorUtils.calculateContrast(AppTestSupport.ink(play.getDrawable()), Color.WHITE) >= 3);
        AppTestSupport.click(play);
        assertEquals(com.talveno.haoshuimian.activity.VideoPlayerActivity.class.getName(),
                AppTestSupport.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void newAccountIsEvaluatedFromTheAdviceTab() throws Exception {
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        // the account logged in behind the app's back (AppTestSupport.login): tell the tab, as the login screen does
        de.greenrobot.event.EventBus.getDefault().post(new com.talveno.haoshuimian.model.EventBusModel("refresh_login", ""));
        AppTestSupport.waitFor(() -> main.findViewById(R.id.btn_evaluation) != null);
        assertEquals(View.GONE, main.findViewById(R.id.ll_content).getVisibility());
        main.findViewById(R.id.btn_evaluation).performClick();
        Intent eva = shadowOf(main).getNextStartedActivity();
        assertEquals("1,2", eva.getStringExtra("evaids"));

        EvaluateNewActivity a = Robolectric.buildActivity(EvaluateNewActivity.class, eva).setup().get();
        WebView web = AppTestSupport.first(a.getWindow().getDecorView(), WebView.class);
        AppTestSupport.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("Evaluation/page?evaids=1,2"));

        // The page says the questionnaire has begun: leaving now asks first.
        AndroidInterface page = (AndroidInterface) shadowOf(web).getJavascriptInterface("android");
        page.sendEvent("evaluate_start");
        AppTestSupport.waitFor(() -> true);
        assertTrue(back(a));
        assertFalse(a.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The page sends the answers, then says it has ended: back leaves, and the tab shows the orders.
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "answers=1,2,1,0");
        page.sendEvent("evaluate_end");
        AppTestSupport.waitFor(() -> true);
        back(a);
        assertTrue(a.isFinishing());
        mc.pause().resume();
        AppTestSupport.waitFor(() -> main.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
    }
}
