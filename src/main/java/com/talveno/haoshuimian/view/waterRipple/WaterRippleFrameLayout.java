/*
 * Draws three rings around the centre, behind the children. One repeating 2.4 s linear animator
 * drives them, and each ring offsets its progress by a third, so a new ring starts every 0.8 s
 * while older ones widen and fade. Start and stop create and drop that animator, and rings are
 * drawn only while it exists.
 */
package com.talveno.haoshuimian.view.waterRipple;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Frame that draws water ripples behind its children: rings of the ripple colour grow from the
 * centre and fade out, over and over, once startRippleAnimation has been called.
 */
public class WaterRippleFrameLayout extends FrameLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION = 2400;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rippleColor = Color.parseColor("#998350EA");
    private float fraction;
    private ValueAnimator animator;

    public WaterRippleFrameLayout(Context context) {
        this(context, null);
    }

    public WaterRippleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this the rings would never paint.
        setWillNotDraw(false);
    }

    /**
     * Colour as "#AARRGGBB" or "#RRGGBB".
     */
    public void setRippleColor(String color) {
        rippleColor = Color.parseColor(color);
        invalidate();
    }

    public void startRippleAnimation() {
        // A second start while running keeps the current animator instead of stacking another.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopRippleAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Resetting fraction and invalidating clears the rings at once, since onDraw returns early
        // when there is no animator.
        fraction = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        int baseAlpha = Color.alpha(rippleColor);
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            // Each ring's progress is the shared fraction shifted by i/3 and wrapped; at fraction
            // 0.5 the rings sit at 0.5, 0.83 and 0.17 of maxRadius, with alpha baseAlpha times
            // 0.5, 0.17 and 0.83.
            float f = (fraction + (float) i / RIPPLE_COUNT) % 1f;
            // setColor resets alpha to the colour's own, so it must come before setAlpha on every
            // ring.
            paint.setColor(rippleColor);
            paint.setAlpha((int) (baseAlpha * (1f - f)));
            canvas.drawCircle(cx, cy, maxRadius * f, paint);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
