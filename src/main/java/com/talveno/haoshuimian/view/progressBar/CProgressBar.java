/*
 * Draws two stroked arcs in one square centred in the view: a full ring in the background paint,
 * then a round-capped arc in the primary paint whose sweep is progress over max. The setters only
 * store a value and call invalidate, so each change shows on the next onDraw.
 */
package com.talveno.haoshuimian.view.progressBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress bar of the call-back waiting screen: a full background ring with the progress arc
 * over it, starting at twelve o'clock.
 */
public class CProgressBar extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public CProgressBar(Context context) {
        this(context, null);
    }

    public CProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default ring width is 4 dp turned into pixels; setCircleWidth later replaces it on both
        // paints with a raw pixel value.
        float width = 4 * context.getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(width);
        backgroundPaint.setColor(Color.parseColor("#EDEBF1"));
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setStrokeWidth(width);
        primaryPaint.setStrokeCap(Paint.Cap.ROUND);
        primaryPaint.setColor(Color.parseColor("#6446FA"));
    }

    /**
     * Colour of the background ring (not of the view).
     */
    @Override
    public void setBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setPrimaryColor(int color) {
        primaryPaint.setColor(color);
        invalidate();
    }

    /**
     * Ring width in pixels.
     */
    public void setCircleWidth(float width) {
        backgroundPaint.setStrokeWidth(width);
        primaryPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is inset by half the widest stroke; without
        // it half the ring would be cut off at the view edge. Example: a 100x60 view with a 4 px
        // stroke gives size 60, left 20 + 2 = 22, top 2, and an oval from 22 to 78 across and 2 to
        // 58 down.
        float stroke = Math.max(backgroundPaint.getStrokeWidth(), primaryPaint.getStrokeWidth());
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f + stroke / 2f;
        float top = (getHeight() - size) / 2f + stroke / 2f;
        oval.set(left, top, left + size - stroke, top + size - stroke);
        canvas.drawArc(oval, 0, 360, false, backgroundPaint);
        // A max of zero or less draws no arc, which also avoids dividing by zero.
        if (max > 0) {
            // Progress above max is clamped to a full circle. Example: progress 25 of max 100
            // sweeps 90 degrees, from -90 to 0.
            float sweep = 360f * Math.min(progress, max) / max;
            canvas.drawArc(oval, -90, sweep, false, primaryPaint);
        }
    }
}
