/*
 * Opens the training course in TrainVideoActivity (type "1", isTrain) and taps the test button on
 * the 认识失眠 lesson row. The intent that tap starts is fed to CbtiQuestionActivity. The answer
 * helper builds the quiz, waits for its two options, taps one and waits for the score dialog. Each
 * test then rebuilds the quiz from the same intent to check what an answered quiz shows: the mark
 * on the chosen option, or a next button whose text has moved on from "Next".
 */
package com.talveno.haoshuimian.MVP.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.modules.course.TrainVideoActivity;
import com.talveno.haoshuimian.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The quiz after a lesson (the lesson row's test button): answers are sent and scored. */
@RunWith(RobolectricTestRunner.class)
public class CbtiQuestionActivityTest {

    /** The texts of the dialog shown last. */
    private static String dialog() {
        // Callers must make sure a dialog has been shown first; otherwise getLatestDialog returns
        // null and this throws.
        return AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /**
     * Builds a fresh quiz from the intent, taps the row holding the option's text, and returns the
     * activity once its score dialog is up.
     */
    private static CbtiQuestionActivity answer(Intent quiz, String option) {
        CbtiQuestionActivity a = Robolectric.buildActivity(CbtiQuestionActivity.class, quiz).setup().get();
        // The wait holds only for a question list with exactly two options, as the seeded lesson
        // has.
        AppTestSupport.waitFor(() -> a.findViewById(R.id.question_list) != null
                && ((RecyclerView) a.findViewById(R.id.question_list)).getAdapter().getItemCount() == 2);
        AppTestSupport.row(a.findViewById(R.id.question_list), option).performClick();
        // The 正确率 (accuracy) dialog is the sign that the answer was sent and scored. Callers read
        // the score from it.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && dialog().contains("正确率"));
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aWrongAnswerIsMarkedWrongAndTheRightOneRight() throws Exception {
        AppTestSupport.login("13700520018");
        TrainVideoActivity course = Robolectric.buildActivity(TrainVideoActivity.class,
                new Intent().putExtra("type", "1").putExtra("isTrain", true)).setup().get();
        RecyclerView lessons = course.findViewById(R.id.video_rcy);
        AppTestSupport.waitFor(() -> lessons.getAdapter() != null && AppTestSupport.row(lessons, "认识失眠") != null);
        AppTestSupport.row(lessons, "认识失眠").findViewById(R.id.tv_test).performClick();
        Intent quiz = shadowOf(course).getNextStartedActivity();
        RecyclerView options = answer(quiz, "继续躺在床上").findViewById(R.id.question_list);
        View wrongRow = AppTestSupport.row(options, "继续躺在床上");
        // AppTestSupport.ink turns each status drawable into one colour int, so the two marks can
        // be compared with each other and with the row.
        int wrong = AppTestSupport.ink(((ImageView) wrongRow.findViewById(R.id.iv_status)).getDrawable());
        int right = AppTestSupport.ink(((ImageView) AppTestSupport.row(options, "起床做些放松的事").findViewById(R.id.iv_status)).getDrawable());
        // each shows on its white row, in colours of their own, where they were a mint and a beige square
        int ground = ((ColorDrawable) wrongRow.getBackground()).getColor();
        // A contrast ratio of at least 3:1 is the usual threshold for non-text graphics against
        // their background.
        assertTrue(ColorUtils.calculateContrast(wrong, ground) >= 3);
        assertTrue(ColorUtils.calculateContrast(right, ground) >= 3);
        assertNotEquals(wrong, right);
        // opened again, the answer given keeps its wrong mark beside the right one's tick
        CbtiQuestionActivity again = Robolectric.buildActivity(CbtiQuestionActivity.class, quiz).setup().get();
        AppTestSupport.waitFor(() -> again.findViewById(R.id.question_list) != null
                && AppTestSupport.row(again.findViewById(R.id.question_list), "继续躺在床上") != null);
        View given = AppTestSupport.row(again.findViewById(R.id.question_list), "继续躺在床上");
        // The chosen wrong option still shows its status icon after reopening, so the quiz
        // remembers the answer given.
        assertEquals(View.VISIBLE, given.findViewById(R.id.iv_status).getVisibility());
    }

    @Test
    public void theRightAnswerScoresFull() throws Exception {
        AppTestSupport.login("13800008807");
        TrainVideoActivity course = Robolectric.buildActivity(TrainVideoActivity.class,
                new Intent().putExtra("type", "1").putExtra("isTrain", true)).setup().get();
        RecyclerView lessons = course.findViewById(R.id.video_rcy);
        AppTestSupport.waitFor(() -> lessons.getAdapter() != null && lessons.getAdapter().getItemCount() > 0);
        AppTestSupport.row(lessons, "认识失眠").findViewById(R.id.tv_test).performClick();
        Intent quiz = shadowOf(course).getNextStartedActivity();
        // The lesson row passes its video's id, "1", which the quiz uses to fetch its questions.
        assertEquals("1", quiz.getStringExtra("videoId"));

        answer(quiz, "起床做些放松的事");
        // Passing dialog() as the message puts the dialog's full text in any failure report.
        assertTrue(dialog(), dialog().contains("正确率：100%"));
        // done: the quiz opened again shows its answers, paged through with its next button
        CbtiQuestionActivity again = Robolectric.buildActivity(CbtiQuestionActivity.class, quiz).setup().get();
        TextView next = again.findViewById(R.id.tv_cbti_next);
        // "Next" is the button's text before the answered quiz loads. Waiting for it to change
        // shows that the saved answers have arrived.
        AppTestSupport.waitFor(() -> !"Next".contentEquals(next.getText()));
        assertEquals(View.VISIBLE, next.getVisibility());
    }
}
