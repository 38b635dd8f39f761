/*
 * Draws a fixed-size round button with a translucent disc, a white ring and centred text.
 * startCountDown animates progress from 1 to 0 over DURATION, and each frame redraws the ring as a
 * shrinking arc. A natural end calls the listener, while stopCountDown, a restart or detaching
 * cancels the count without calling it.
 */
package com.talveno.haoshuimian.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Round "skip" button of the advert page. A ring runs down over the count-down time and the
 * finish listener fires when it is empty; stopCountDown cancels it without firing.
 */
public class CountDownView extends View {

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }

    /**
     * Count-down length in milliseconds: three seconds.
     */
    private static final long DURATION = 3000;

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private String text = "跳过";
    /**
     * Starts at 1, so a full ring shows before startCountDown is called.
     */
    private float progress = 1f;
    private ValueAnimator animator;
    private OnCountDownFinishListener listener;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        bgPaint.setColor(Color.parseColor("#66000000"));
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        // Cancelling the previous animator first keeps a restart from firing the old animator's
        // listener.
        stopCountDown();
        animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel also calls onAnimationEnd, so this per-animator flag is what
            // keeps a cancel from reaching the listener.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && listener != null) {
                    listener.countDownFinished();
                }
            }
        });
        animator.start();
    }

    public void stopCountDown() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        // Asks for 44 dp, limited by the parent. At density 3 that is 132 px, unless an exact or
        // smaller size is imposed.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float stroke = ringPaint.getStrokeWidth();
        // The stroke width is subtracted so the ring is not clipped at the edge of the view.
        float r = Math.min(cx, cy) - stroke;
        canvas.drawCircle(cx, cy, r, bgPaint);
        ringRect.set(cx - r, cy - r, cx + r, cy + r);
        // Starts at 12 o'clock and sweeps clockwise through 360 * progress degrees, so at progress
        // 0.5 half the ring is left.
        canvas.drawArc(ringRect, -90, 360 * progress, false, ringPaint);
        // Shifting the baseline by half of descent plus ascent centres the text vertically on cy.
        canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels the count, so the listener does not fire for a removed view.
        stopCountDown();
    }
}
