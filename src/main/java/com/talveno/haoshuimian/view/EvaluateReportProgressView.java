/*
 * Shows an evaluation score on a bar, with a row of level labels beneath it and an indicator that
 * slides to the score. `setLevelData` turns the cumulative `section` boundaries into per-level
 * widths. It then posts one label per option, plus split arrows, into `llLevel`, with each label
 * sized by its share of `maxscore`. It also posts an animation that moves `frMoveProgress` from
 * the start of the bar to the score position. Work is posted to `llLevel` so that it runs after
 * layout, when `getWidth()` returns a real size. `onDetachedFromWindow` clears the generated
 * labels.
 */
package com.talveno.haoshuimian.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.EvaluateReportInfoDetail;
import com.talveno.haoshuimian.MVP.model.InfoSelectModel;
import com.talveno.haoshuimian.R;

import java.util.List;

public class EvaluateReportProgressView extends ConstraintLayout {
    private static final String TAG = "EvaluateReportProgressV";
    @BindView(R.id.tv_progress_start)
    TextView tvProgressStart;
    @BindView(R.id.tv_progress_end)
    TextView tvProgressEnd;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.fr_move_progress)
    LinearLayout frMoveProgress;
    @BindView(R.id.img_progress)
    ImageView imgProgress;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private int arrow = R.drawable.eva_report_split;
    private Context context;

    public EvaluateReportProgressView(Context context) {
        super(context);
        init(context);
    }

    public EvaluateReportProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // 将View添加到本类中
        LayoutInflater.from(context).inflate(R.layout.view_evaluate_report_progress, this);
        // Fills the `@BindView` fields from the layout just inflated into this view.
        ButterKnife.bind(this);
    }

    public void setLevelData(EvaluateReportInfoDetail infoDetailModel) {

        List<InfoSelectModel> options = infoDetailModel.options;
        // Converts the cumulative boundaries into level widths, so "3|7" becomes [3, 4].
        Float[] realScores = selectRealScore(infoDetailModel.section);//准备值
        if (!CommentUtil.isEmpty(options)) {
            for (int i = 0; i < options.size(); i++) {
                // An option gets a proportional width only if it has a matching segment and is not
                // the last; the last option, and any extra options, get weight 1 to fill what
                // remains. For section "3|7", maxscore "10" and three options, the widths are 30%,
                // 40% and the rest.
                if (realScores.length > i && i != options.size() - 1) {
                    addTextView(options.get(i), infoDetailModel.maxscore, realScores[i], false);

                } else {
                    addTextView(options.get(i), "", null, true);
                }
            }
        }


        // The end label shows maxscore only when it is present; otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(infoDetailModel.maxscore)) {
            tvProgressEnd.setText(infoDetailModel.maxscore);
        }

        if (!TextUtils.isEmpty(infoDetailModel.score)) {

            // Posted so that the widths of `llLevel` and `frMoveProgress` are measured before the
            // target position is computed.
            llLevel.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(infoDetailModel.maxscore)) {
                        float halfIndicatorWidth = frMoveProgress.getWidth() / 2;
                        // Target x is the bar's left margin plus the score's fraction of the label
                        // row width, minus half the indicator width and 5dp. With margin 30, row
                        // width 300 and score 6 of 10, that is 30+180-half-5. Non-numeric score or
                        // maxscore throws here.
                        Float endPoint = ((ConstraintLayout.LayoutParams) imgProgress.getLayoutParams()).leftMargin + llLevel.getWidth() * Float.parseFloat(infoDetailModel.score) / Float.parseFloat(infoDetailModel.maxscore) - halfIndicatorWidth - CommentUtil.dip2px(context, 5);
                        // Starts at the offset position computed from the `my30dp` dimension
                        // rather than from the measured margin, and uses the same half-width and
                        // 5dp corrections.
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(context.getResources().getDimension(R.dimen.my30dp) - halfIndicatorWidth - CommentUtil.dip2px(context, 5), endPoint);
                        valueAnimator.setDuration(500);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float currentPoint = (float) animation.getAnimatedValue();
                                // Each frame moves the indicator by absolute x, not by
                                // translation.
                                frMoveProgress.setX(currentPoint);
                            }
                        });
                        valueAnimator.start();
                    }
                    // The score text is set even when maxscore is empty and no animation runs.
                    tvScore.setText(infoDetailModel.score);
                }

            });


        }

    }


    /**
     * Turns "a|b|c" boundaries into differences: "2|5|9" gives [2, 3, 4]. The pipe is escaped
     * because `split` takes a regex. A non-numeric part throws `NumberFormatException`.
     */
    private Float[] selectRealScore(String section) {
        Float[] scoreArray;
        String[] result = section.split("\\|");
        scoreArray = new Float[result.length];
        for (int i = 0; i < result.length; i++) {
            float score = Float.parseFloat(result[i]);
            if (i == 0) {
                scoreArray[0] = score;
            } else {
                scoreArray[i] = score - Float.parseFloat(result[i - 1]);
            }
        }
        return scoreArray;
    }

    public void setCommentMsg(String content) {
        // Guards against calls made when the binding has not set the field.
        if (tvContent != null) {
            tvContent.setText(content);
        }
    }

    private void addTextView(InfoSelectModel infoSelectModel, String maxScore, Float currentScore, boolean isLastText) {

        // An isselect of "1" marks the highlighted level, which is styled larger and darker below.
        final boolean finalIsSpecial = TextUtils.equals(infoSelectModel.isselect, "1");
        // A one-element array, so the runnable can assign the params that it builds.
        LinearLayout.LayoutParams[] layoutParams = new LinearLayout.LayoutParams[1];

        // Posts run in order, so labels and arrows are appended in option order once `llLevel` has
        // been laid out.
        llLevel.post(new Runnable() {
            @Override
            public void run() {
                if (isLastText || TextUtils.isEmpty(maxScore)) {
                    layoutParams[0] = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams[0].weight = 1;
                } else {
                    int progressWidth = llLevel.getWidth();
                    float maxpo = Float.parseFloat(maxScore);
                    // Label width is the row width scaled by segment/max; a width of 300 with
                    // segment 3 of 10 gives 90 px, truncated to int below.
                    float textPo = progressWidth * currentScore / maxpo;
                    Log.d(TAG, "addTextView: max=" + maxpo + ", current=" + currentScore + ", textWidth=" + textPo + ", progressWidth=" + progressWidth);
                    layoutParams[0] = new LinearLayout.LayoutParams((int) textPo, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                TextView textView = new TextView(context);
                layoutParams[0].topMargin = CommentUtil.dip2px(context, 6);

                if (finalIsSpecial) {
                    textView.setTextColor(Color.parseColor("#603FF2"));

                    textView.setTextSize(12);
                    // The highlighted label gets a smaller bottom margin than the others (2dp
                    // against 5dp), which offsets its larger 12sp text.
                    layoutParams[0].bottomMargin = CommentUtil.dip2px(context, 2);
                } else {
                    textView.setTextColor(Color.parseColor("#9B9B9B"));
                    textView.setTextSize(10);
                    layoutParams[0].bottomMargin = CommentUtil.dip2px(context, 5);
                }
                if (!TextUtils.isEmpty(infoSelectModel.title)) {
                    textView.setText(infoSelectModel.title);
                }
                textView.setGravity(Gravity.CENTER);
                llLevel.addView(textView, layoutParams[0]);
                // An arrow follows every label except the last, so arrows sit only between levels.
                if (!isLastText) {
                    addSplitArrow();
                }
            }

        });
    }

    private void addSplitArrow() {

        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView imageView = new ImageView(context);
        // Uses the split drawable directly; the `arrow` field is not read here.
        imageView.setImageResource(R.drawable.eva_report_split);
        imageLayoutParams.topMargin = CommentUtil.dip2px(context, 4);
        llLevel.addView(imageView, imageLayoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the generated labels and arrows, so that a later `setLevelData` does not append a
        // second set.
        llLevel.removeAllViews();
    }

}
