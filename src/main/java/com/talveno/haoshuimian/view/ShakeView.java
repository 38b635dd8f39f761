/*
 * Rocks its content back and forth in bursts. Each burst is a 2-second rotation animation, and the
 * next burst is posted on a main-thread Handler shakeInterval milliseconds after it ends. shake
 * and stop only flip isShaking; shakeOrStop reads that flag at each burst, so a stop takes effect
 * when the pending callback next runs, and the animator field is cleared at that point. Detaching
 * from the window stops the loop.
 */
package com.talveno.haoshuimian.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.animation.CycleInterpolator;
import android.widget.FrameLayout;

public class ShakeView extends FrameLayout {

    private static final long DURATION = 2000;
    private static final float SHAKE_ANGLE = 15;
    private static final int CYCLE = 4;

    private Handler handler;
    private boolean isShaking;
    private ValueAnimator animator;
    private long shakeInterval = 10_000;

    public ShakeView(Context context) {
        this(context, null);
    }

    public ShakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new Handler(Looper.getMainLooper());
    }


    public void shake(long interval) {
        if (isShaking) {
            return;
        }
        isShaking = true;
        // A non-positive interval keeps the previous value, which is 10 seconds by default.
        if (interval > 0) {
            shakeInterval = interval;
        }
        // If a loop from an earlier shake is still pending, its next callback sees isShaking true
        // again and carries on, so a second loop is not started.
        if (animator == null) {
            handler.removeCallbacksAndMessages(null);
            shakeOrStop();
        }
    }

    public void stop() {
        if (!isShaking) {
            return;
        }
        isShaking = false;
    }


    private void shakeOrStop() {
        if (isShaking) {
            animator = ValueAnimator.ofFloat(SHAKE_ANGLE);
            // CycleInterpolator(4) runs the fraction through four sine cycles between -1 and 1, so
            // the rotation swings up to 15 degrees each way, four times per burst.
            animator.setInterpolator(new CycleInterpolator(CYCLE));
            animator.setDuration(DURATION);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float angle = (float)animation.getAnimatedValue();
                    setRotation(angle);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shakeOrStop();
                        }
                    }, shakeInterval);
                }
            });
            animator.start();
        } else {
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
