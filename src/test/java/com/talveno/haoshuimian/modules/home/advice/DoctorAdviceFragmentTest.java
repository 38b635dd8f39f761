/*
 * Exercises the doctor's-advice tab of MainActivity against server replies: the course and
 * bed-time rows, the evaluation, training and medicine pages inside the tab, and the counts on
 * their labels. Most tests log in a phone number of their own and first set that account's state
 * through server calls: answering scales, ending a lesson, saving a diary entry or paying. Only
 * then do they open the main screen, so the tab loads that state on its first request. Because the
 * tab fills in after replies arrive, assertions wait on text or visibility. Expected values are
 * read from the same endpoints where the test can.
 */
package com.talveno.haoshuimian.modules.home.advice;

import com.talveno.haoshuimian.AppTestSupport;
import static com.talveno.haoshuimian.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.JsonObject;
import com.talveno.haoshuimian.MVP.viewmodel.TrainVideoViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.modules.enquiry.expert.DoctorInfoActivity;
import com.talveno.haoshuimian.modules.home.MainActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.MyVideoInterface;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The doctor's-advice tab of the main screen, filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DoctorAdviceFragmentTest {

    @Before
    public void setUp() throws Exception {
        // A shared logged-in session for every test; tests that need their own account state log
        // in again with another number.
        AppTestSupport.login(AppTestSupport.PHONE);
    }

    @Test
    public void adviceTabShowsTodaysCourseAndBedTime() throws Exception {
        // The expected course title and bed and rise times come from the same Yizhu/train reply
        // the tab requests, so the test follows whatever the server holds.
        JsonObject train = AppTestSupport.get("Yizhu/train", "").getAsJsonObject("data");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        String course = train.getAsJsonObject("nowvideo").get("title").getAsString();
        AppTestSupport.waitFor(() -> course.equals(text(a, R.id.tv_course_title)));
        // the tab strip keeps its own height: the four pages get the rest of the screen
        assertTrue(a.findViewById(R.id.viewPager).getHeight() > 0);
        JsonObject sleep = train.getAsJsonObject("sleep");
        // The tab joins bedtime and uptime with " ~ ", so "23:00" and "07:00" read "23:00 ~
        // 07:00".
        assertEquals(sleep.get("bedtime").getAsString() + " ~ " + sleep.get("uptime").getAsString(),
                text(a, R.id.tv_bedtime_uptime));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_content).getVisibility());
        // ll_content's parent is the advice page; searching from it finds that page's own no-data
        // view rather than another view with the same id.
        View advice = (View) a.findViewById(R.id.ll_content).getParent();
        assertFalse(advice.findViewById(R.id.main_fr_no_data_click_base).isShown());

        // The bed-time row opens the bed-time editor.
        a.findViewById(R.id.bedtime_uptime_layout).performClick();
        // The bed-time row's click must start EditBedTimeActivity.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(EditBedTimeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMedicinePagesAskADoctorOpensTheFirstListedDoctorBeforeOneIsBound() throws Exception {
        // No doctor is bound to this account yet, so the medicine page's consult button falls back
        // to the first listed doctor.
        MainActivity a = AppTestSupport.open(MainActivity.class, null);
        assertTrue(AppTestSupport.clickText(a.getWindow().getDecorView(), "药物"));
        AppTestSupport.waitFor(() -> medicinePage(a) != null && AppTestSupport.find(medicinePage(a), "科学用药") != null);
        AppTestSupport.click(medicinePage(a).findViewById(R.id.iv_go_to_consult));
        DoctorInfoActivity info = AppTestSupport.open(DoctorInfoActivity.class, AppTestSupport.nextStarted(a));
        // DoctorInfoActivity shows the chosen doctor's hospital once its details load.
        AppTestSupport.waitText(info.getWindow().getDecorView(), "市第一人民医院");
    }

    /**
     * Looks one level down, through each top-level fragment's child fragments, because the
     * medicine page is hosted inside the advice tab. It returns that page's view, which is null
     * until the view exists.
     */
    private static View medicinePage(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof DoctorAdviceMedicineFragment) {
                    return page.getView();
                }
            }
        }
        // No medicine page yet: callers keep waiting.
        return null;
    }

    @Test
    public void evaluateTabListsTheScales() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until ll_evaluate exists and holds exactly two scale rows.
        AppTestSupport.waitFor(() -> {
            View list = a.findViewById(R.id.ll_evaluate);
            return list instanceof android.view.ViewGroup && ((android.view.ViewGroup) list).getChildCount() == 2;
        });
        android.view.ViewGroup list = a.findViewById(R.id.ll_evaluate);
        TextView title = list.getChildAt(0).findViewById(R.id.tv_title);
        // The first row should carry the first sleepeva title from Yizhu/evaluate; contains rather
        // than equals lets the row add text around it.
        String first = AppTestSupport.get("Yizhu/evaluate", "").getAsJsonObject("data").getAsJsonArray("sleepeva")
                .get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(title.getText().toString().contains(first));
    }

    @Test
    public void theEvaluateTabCountsTheScalesStillToEvaluate() throws Exception {
        // A fresh account, so no earlier answers change the count.
        AppTestSupport.login("13800008826");
        // ISI done (as the evaluation page sends it), PSQI not yet
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "evaids=2&answers=2,2,2,2,1,1,1");
        MainActivity a = AppTestSupport.open(MainActivity.class, null);
        // The tab's label and its count share a parent, so texts on that parent reads both; with
        // one of two scales answered it reads [评估][1].
        View tab = (View) AppTestSupport.waitText(a.getWindow().getDecorView(), "评估").getParent();
        AppTestSupport.waitFor(() -> "[评估][1]".equals(AppTestSupport.texts(tab)));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aWatchedCourseIsMarkedApartFromOneNotYetWatched() throws Exception {
        AppTestSupport.login("13700520017");
        // Answering the scales makes the account evaluated, so the advice tab shows its pages
        // instead of asking for an evaluation.
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "answers=1,2,1,0");
        // today's course watched to its end (as the player sends it); the medicine page's course not
        AppTestSupport.get("Yizhu/playEnding", "videoid=1&type=1");
        MainActivity a = AppTestSupport.open(MainActivity.class, null);
        // Both pages must be built and show their lesson rows before their marks are read.
        AppTestSupport.waitFor(() -> page(a, DoctorAdviceTrainFragment.class) != null && page(a, DoctorAdviceMedicineFragment.class) != null
                && AppTestSupport.find(page(a, DoctorAdviceTrainFragment.class), "认识失眠") != null
                && AppTestSupport.find(page(a, DoctorAdviceMedicineFragment.class), "科学用药") != null);
        // the marks as drawn (two squares 1.2:1 apart): the watched one apart from the other, and on its ground
        ImageView watched = page(a, DoctorAdviceTrainFragment.class).findViewById(R.id.iv_learn_status);
        ImageView notYet = page(a, DoctorAdviceMedicineFragment.class).findViewById(R.id.iv_learn_status);
        // Both marks are compared as drawn: the watched mark needs contrast of at least 3 against
        // the unwatched mark and against its own ground.
        int ink = AppTestSupport.ink(watched.getDrawable());
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(ink, AppTestSupport.ink(notYet.getDrawable())) >= 3);
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(ink, AppTestSupport.ground(watched)) >= 3);
    }

    @Test
    public void theMedicineCourseWatchedFromItsRowReadsLearned() throws Exception {
        // A fresh account for this test: it answers the scales, then buys a VIP membership so the
        // medicine row plays its lesson.
        AppTestSupport.login("13700520019");
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "answers=1,2,1,0");
        AppTestSupport.payOrder("buytype1=VIP&buytype2=VIP_1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(AppTestSupport.clickText(main.get().getWindow().getDecorView(), "药物"));
        AppTestSupport.waitFor(() -> medicinePage(main.get()) != null && AppTestSupport.find(medicinePage(main.get()), "科学用药") != null);
        // rl_medicine_today is the medicine page's lesson row; its click starts
        // TrainVideoActivity.
        AppTestSupport.click(medicinePage(main.get()).findViewById(R.id.rl_medicine_today));
        // a member's course plays the row's lesson; past its half the course page reports it watched
        TrainVideoActivity course = AppTestSupport.open(TrainVideoActivity.class, AppTestSupport.nextStarted(main.get()));
        AppTestSupport.waitFor(() -> "科学用药".equals(text(course, R.id.train_video_title)));
        // A one-element array lets the observer lambda set a flag that the wait below reads.
        boolean[] ended = {false};
        ViewModelProviders.of(course).get(TrainVideoViewModel.class)
                .sendPlayEnd.observeForever(answer -> ended[0] = true);
        // videoInterface is private in JCVideoPlayer, so reflection reaches it to report playback
        // progress directly, as the player would.
        Field player = JCVideoPlayer.class.getDeclaredField("videoInterface");
        player.setAccessible(true);
        ((MyVideoInterface) player.get(course.findViewById(R.id.train_video_video))).onPlayingProgress(50, 100);
        // Progress 50 of 100 is half the lesson, enough for the course page to send its play-end
        // report.
        AppTestSupport.waitFor(() -> ended[0]);
        // back on the medicine page: its row reads learned
        main.pause().resume();
        // Pausing and resuming the main screen has the medicine page load again; the row counts as
        // learned once its mark is drawn from imgselectnew1.
        AppTestSupport.waitFor(() -> shadowOf(((ImageView) medicinePage(main.get()).findViewById(R.id.iv_learn_status))
                .getDrawable()).getCreatedFromResId() == R.mipmap.imgselectnew1);
    }

    /**
     * The same one-level search as medicinePage, for any page type; null until a page of that type
     * has a view.
     */
    private static View page(MainActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return page.getView();
                }
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theTaskStripTellsTheDaysDoneTaskFromThoseToDo() throws Exception {
        AppTestSupport.login("13700520016");
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "answers=1,2,1,0");
        // today's diary: one task of the day done
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Saving t1 marks one of the day's tasks done.
        AppTestSupport.get("Sleepdiary/saveDiaryes", "date=" + today + "&key=t1&answer=23:00");
        MainActivity a = AppTestSupport.open(MainActivity.class, null);
        View strip = a.findViewById(R.id.stepview);
        // the same answer fills the membership panel and then the strip
        AppTestSupport.waitFor(() -> !text(a, R.id.tv_vip_tips_title).isEmpty());
        // The strip must already be laid out: createBitmap throws IllegalArgumentException for a
        // zero width or height.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(strip.getWidth(), strip.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        strip.draw(new android.graphics.Canvas(drawn));
        // the first step's mark against the second's, a little above their centres (two squares 1.1:1 apart)
        float icon = 20 * strip.getResources().getDisplayMetrics().density;
        // Each step gets a fifth of the width, and y lies 0.45 of a 20dp icon below the top
        // padding. With width 1000 and density 2, slot is 200, the samples sit at x 100 and 300,
        // and y is paddingTop + 18.
        int slot = strip.getWidth() / 5, y = (int) (strip.getPaddingTop() + icon * 0.45f);
        // The first step (done) and the second (to do) must differ by a contrast of at least 3.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(drawn.getPixel(slot / 2, y),
                drawn.getPixel(slot + slot / 2, y)) >= 3);
    }

    @Test
    public void aDoneScaleOpensItsScoreNotALoginPage() throws Exception {
        AppTestSupport.login("13700520011");
        // the PSQI answered on the evaluation page: 1+2+1+0 points
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "evaids=1&answers=1,2,1,0");
        MainActivity a = AppTestSupport.open(MainActivity.class, null);
        android.view.ViewGroup scales = a.findViewById(R.id.ll_evaluate);
        // The first row's status reads 已完成 once the answered scale comes back as done.
        AppTestSupport.waitFor(() -> scales.getChildCount() > 0 && "已完成".contentEquals(
                ((TextView) scales.getChildAt(0).findViewById(R.id.tv_status)).getText()));
        AppTestSupport.click(scales.getChildAt(0));
        // the page it loads (a plain GET of the row's address) shows the score; it read 请重新登录
        String page = PostingWebView.page(new String[] {AppTestSupport.nextStarted(a).getStringExtra("url"), ""});
        // The answers 1, 2, 1 and 0 sum to 4, so the loaded page must state ：4分.
        assertTrue(page, page.contains("：4分"));
    }

    @Test
    public void theImportIsOfferedOnlyToAPhoneTheHospitalHoldsEvaluationsOf() throws Exception {
        // A phone the hospital holds no evaluations of: the evaluation button shows, the import
        // button does not.
        AppTestSupport.login("13800008825");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        de.greenrobot.event.EventBus.getDefault()
                .post(new com.talveno.haoshuimian.model.EventBusModel("refresh_login", ""));
        AppTestSupport.waitFor(() -> a.findViewById(R.id.btn_evaluation) != null && a.findViewById(R.id.btn_evaluation).isShown());
        assertFalse(a.findViewById(R.id.btn_skip).isShown());
    }

    @Test
    public void evaluationsTheHospitalHoldsAreImportedFromTheAdviceTab() throws Exception {
        // The hospital's system holds an evaluation of this phone (stubs/standin/data/20-advice.json hospitalevals).
        AppTestSupport.login("13800008823");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        de.greenrobot.event.EventBus.getDefault()
                .post(new com.talveno.haoshuimian.model.EventBusModel("refresh_login", ""));
        AppTestSupport.waitFor(() -> a.findViewById(R.id.btn_skip) != null && a.findViewById(R.id.btn_skip).isShown());
        // The import button reuses btn_skip, and its label tells the import apart.
        assertEquals("导入医院评估数据", text(a, R.id.btn_skip));
        assertEquals("开始评测", text(a, R.id.btn_evaluation));
        // Before the import the tab shows no advice content.
        assertEquals(View.GONE, a.findViewById(R.id.ll_content).getVisibility());
        a.findViewById(R.id.btn_skip).performClick();
        // Imported: the tab shows the doctor's orders, and its evaluation page the imported scale as done.
        AppTestSupport.waitFor(() -> a.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        android.view.ViewGroup scales = a.findViewById(R.id.ll_evaluate);
        AppTestSupport.waitFor(() -> scales.getChildCount() > 0 && "已完成".contentEquals(
                ((TextView) scales.getChildAt(0).findViewById(R.id.tv_status)).getText()));
    }

    @Test
    public void aMembersAdviceTabShowsTheMembershipItHolds() throws Exception {
        AppTestSupport.login("13912340060");
        // Answers the ISI scale, then buys a VIP membership, so the tab shows the membership
        // panel.
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "evaids=2&answers=2,2,2,2,1,1,1");
        AppTestSupport.payOrder("buytype1=VIP&buytype2=VIP_1");
        // The membership end text expected in the panel is read from Personal/index.
        String until = AppTestSupport.get("Personal/index", "").getAsJsonObject("data").get("viptips").getAsString();
        // the answer comes before the main screen's window shows the tab (a quick answer at a start)
        MainActivity a = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume().get();
        // The window is never made visible, so the reply arrives before the tab is shown; the
        // subtitle must still carry the membership text.
        AppTestSupport.waitFor(() -> until.equals(text(a, R.id.tv_vip_tips_subtitle)));
        // A member's panel offers 续费会员 rather than a first purchase.
        assertEquals("续费会员", text(a, R.id.tv_vip_tips_title));
    }

    @Test
    public void theTrainTabCountsTheOpenLessonsStillToWatch() throws Exception {
        AppTestSupport.login("13912340061");
        AppTestSupport.get("Evaluation/addUserAnswerAndCalculateBaseScore", "evaids=2&answers=2,2,2,2,1,1,1");
        // 第1课 watched to its end (as the player sends it); 第2课 open, 第3课 not yet open
        AppTestSupport.get("Yizhu/playEnding", "videoid=1&type=1");
        MainActivity a = AppTestSupport.open(MainActivity.class, null);
        // Label and count share a parent. Lesson 1 watched and lesson 3 not yet open leave lesson
        // 2 as the only open lesson still to watch.
        View tab = (View) AppTestSupport.waitText(a.getWindow().getDecorView(), "训练").getParent();
        AppTestSupport.waitFor(() -> "[训练][1]".equals(AppTestSupport.texts(tab)));
    }
}
