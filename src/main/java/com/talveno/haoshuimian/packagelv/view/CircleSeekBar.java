/*
 * Custom view drawing a grey ring with a darker progress arc and a round thumb, all sized from
 * screen density. Progress ranges from 0 to progressMax and is clamped on every set. A touch on
 * the view jumps the progress to the touched angle and dragging keeps following the finger; the
 * listener hears start on down, a change only when the integer progress really moves, and stop
 * once on up or cancel. Stroke widths and thumb size are fixed in dp in the constructor.
 */
package com.talveno.haoshuimian.packagelv.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Round seek bar of the music player: a ring whose arc, clockwise from three o'clock in the view's
 * own frame (the player turns the bar to start at twelve), shows the progress, with a thumb at the
 * arc's end. Dragging the thumb around the ring changes the progress and reports start, change and
 * stop to the listener.
 */
public class CircleSeekBar extends View {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(int progress);

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Thumb size in pixels, also used as the inset that keeps the thumb inside the view's bounds.
     */
    private final float thumbRadius;
    /**
     * Never below 1 through the setter, so the division in onDraw and the angle-to-progress
     * scaling never divide by zero.
     */
    private int progressMax = 100;
    private int progress;
    private boolean tracking;
    /**
     * May be null; every call site checks before calling.
     */
    private OnSeekBarChangeListener listener;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 8 * density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.parseColor("#888888"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#333333"));
        thumbPaint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public void setProgressMax(int progressMax) {
        // A zero or negative maximum becomes 1.
        this.progressMax = Math.max(1, progressMax);
        invalidate();
    }

    public int getProgressMax() {
        return progressMax;
    }

    public void setProgress(int progress) {
        // Clamped to 0..progressMax, so callers may pass out-of-range values, such as a position
        // past the track's end.
        this.progress = Math.max(0, Math.min(progress, progressMax));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    private float radius() {
        // Half the shorter side minus the thumb radius: a 200x200 px view at density 2 has
        // thumbRadius 16 and a ring radius of 84.
        return Math.min(getWidth(), getHeight()) / 2f - thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // The full 360-degree grey ring is drawn first so the progress arc paints over it.
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Sweep grows clockwise in screen coordinates: progress 25 of 100 gives 90 degrees, which
        // puts the thumb straight below the centre in the view's frame.
        float sweep = 360f * progress / progressMax;
        canvas.drawArc(oval, 0, sweep, false, progressPaint);
        double angle = Math.toRadians(sweep);
        // Thumb centre is the arc's end point; sin is added to y because screen y grows downward,
        // which keeps it on the clockwise end.
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touches, so they pass on to views behind it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracking = true;
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
                // Progress jumps to where the finger lands, not only where the thumb was.
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored unless this view saw the down, such as after a cancel.
                if (tracking) {
                    moveTo(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Guards so onStopTrackingTouch fires once per gesture even if both up and cancel
                // arrive.
                if (tracking) {
                    tracking = false;
                    if (listener != null) {
                        listener.onStopTrackingTouch();
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, fall back to View's default handling.
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x, float y) {
        // Angle clockwise from three o'clock, 0..360 (the player turns the bar -90 degrees to start at twelve).
        double degrees = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // atan2 returns -180..180; adding 360 maps the upper half to 180..360, so -90 (straight
        // above the centre) becomes 270.
        if (degrees < 0) {
            degrees += 360;
        }
        // Rounds angle to progress: a touch straight below the centre is 90 degrees, 90 / 360 *
        // 100 = 25; a touch just above three o'clock rounds up to progressMax.
        int newProgress = (int) Math.round(degrees / 360 * progressMax);
        // Listener fires only when the integer value really changes, and it receives the clamped
        // value.
        if (newProgress != progress) {
            setProgress(newProgress);
            if (listener != null) {
                listener.onProgressChanged(progress);
            }
        }
    }
}
