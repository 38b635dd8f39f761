/*
 * Runs one 0-to-1 ValueAnimator per ChartSingleData object and passes each frame's fraction to the
 * chart, then tells the chart when that data's animation ends. Two weak maps link the data to its
 * animator and the animator back to the data. A data object can therefore be collected without
 * this class keeping it alive. One animator is created per data object and reused on later starts.
 */
package lecho.lib.hellocharts.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

import lecho.lib.hellocharts.model.ChartSingleData;
import lecho.lib.hellocharts.view.Chart;

public class ChartSingleDataAnimatorV14 implements ChartSingleDataAnimator, ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    private static final String TAG = "ChartSingleDataAnimatorV14";
    private Chart chart;
    private WeakHashMap<ChartSingleData, ValueAnimator> animatorsMap = new WeakHashMap<ChartSingleData, ValueAnimator>();
    /**
     * The values are WeakReferences because a strong value here would keep the data reachable and
     * stop its weak key in animatorsMap from ever clearing.
     */
    private WeakHashMap<ValueAnimator, WeakReference<ChartSingleData>> singleDataMap = new WeakHashMap<ValueAnimator, WeakReference<ChartSingleData>>();

    public ChartSingleDataAnimatorV14(Chart chart) {
        this.chart = chart;
    }

    @Override
    public void startAnimation(ChartSingleData data, long duration) {
        ValueAnimator animator = animatorsMap.get(data);
        if (null == animator) {
            animator = ValueAnimator.ofFloat(0, 1.0f);
            animator.addUpdateListener(this);
            animator.addListener(this);
            animatorsMap.put(data, animator);
            singleDataMap.put(animator, new WeakReference<ChartSingleData>(data));
        }
        // A zero or negative duration falls back to the 500 ms default.
        if (duration <= 0) {
            duration = DEFAULT_ANIMATION_DURATION;
        }
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void cancelAnimation(ChartSingleData data) {
        ValueAnimator animator = animatorsMap.get(data);
        if (null != animator) {
            // ValueAnimator.cancel also calls onAnimationEnd, so a cancelled animation still
            // reports its data to the chart as finished.
            animator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (singleDataMap.containsKey(animation)) {
            // If the data has already been collected, the reference yields null and the frame is
            // skipped.
            ChartSingleData dataToAnimate = singleDataMap.get(animation).get();
            if (null != dataToAnimate) {
                final float scale = (Float) animation.getAnimatedValue();
                chart.animationSingleDataUpdate(dataToAnimate, scale);
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animation instanceof ValueAnimator && singleDataMap.containsKey((ValueAnimator) animation)) {
            ChartSingleData dataToAnimate = singleDataMap.get(animation).get();
            if (null != dataToAnimate) {
                chart.animationSingleDataFinished(dataToAnimate);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        //Do nothing
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        //Do nothing
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        //Do nothing
    }
}
