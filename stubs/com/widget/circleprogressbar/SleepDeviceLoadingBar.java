// Stand-in for the missing classes of the circleprogressbar module (com.widget.circleprogressbar, not public), whose SleepDeviceProgressBar stands in the tree: only the members this app calls.
package com.widget.circleprogressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring with the device number in the middle: a spinning arc while LOADING, a full green ring on
 * SUCCESS, a full red ring with "重试" (retry) under the number on FAILED.
 */
public class SleepDeviceLoadingBar extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ProgressState state = ProgressState.LOADING;
    private String deviceNum = "";
    private float rotation;
    private ValueAnimator spinner;

    public SleepDeviceLoadingBar(Context context) {
        this(context, null);
    }

    public SleepDeviceLoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(6 * density);
        ring.setStrokeCap(Paint.Cap.ROUND);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        text.setColor(0xFF333333);
    }

    public void setProgressState(ProgressState state) {
        this.state = state;
        if (state == ProgressState.LOADING) {
            startSpinning();
        } else if (spinner != null) {
            spinner.cancel();
        }
        invalidate();
    }

    public void setBindDeviceTextNum(String num) {
        deviceNum = num == null ? "" : num;
        invalidate();
    }

    private void startSpinning() {
        if (spinner != null && spinner.isRunning()) {
            return;
        }
        spinner = ValueAnimator.ofFloat(0f, 360f);
        spinner.setDuration(1200);
        spinner.setRepeatCount(ValueAnimator.INFINITE);
        spinner.setInterpolator(new LinearInterpolator());
        spinner.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        spinner.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (spinner != null) {
            spinner.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        oval.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        ring.setColor(0xFFE5E5E5);
        canvas.drawArc(oval, 0, 360, false, ring);
        if (state == ProgressState.LOADING) {
            ring.setColor(0xFF776BFF);
            canvas.drawArc(oval, rotation - 90, 90, false, ring);
        } else {
            ring.setColor(state == ProgressState.SUCCESS ? 0xFF4CAF50 : 0xFFF44336);
            canvas.drawArc(oval, 0, 360, false, ring);
        }
        float cy = oval.centerY() - (text.ascent() + text.descent()) / 2;
        canvas.drawText(deviceNum, oval.centerX(), cy, text);
        if (state == ProgressState.FAILED) {
            canvas.drawText("重试", oval.centerX(), cy + text.getTextSize() * 1.5f, text);
        }
    }
}
