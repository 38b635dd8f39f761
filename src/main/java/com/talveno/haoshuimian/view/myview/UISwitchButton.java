package com.talveno.haoshuimian.view.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch drawn as a rounded track with a round thumb: accent-coloured with the thumb on
 * the right when checked, grey with the thumb on the left when not. A tap toggles it and calls
 * the CompoundButton checked-change listener.
 */
public class UISwitchButton extends CompoundButton {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public UISwitchButton(Context context) {
        this(context, null);
    }

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setColor(Color.WHITE);
        setClickable(true);
        setButtonDrawable(null);
        setBackground(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float radius = h / 2f;
        track.set(0, 0, w, h);
        int onColor = Color.parseColor("#6446FA");
        int offColor = Color.parseColor("#E5E5E5");
        trackPaint.setColor(isChecked() ? onColor : offColor);
        if (!isEnabled()) {
            trackPaint.setAlpha(120);
        }
        canvas.drawRoundRect(track, radius, radius, trackPaint);
        float inset = h * 0.1f;
        float thumbRadius = radius - inset;
        float cx = isChecked() ? w - radius : radius;
        canvas.drawCircle(cx, radius, thumbRadius, thumbPaint);
    }
}
