// Stand-in for EasyGuide (com.yuyh.library:EasyGuide, a modified copy): only the members this app calls.
package com.yuyh.library.bean;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

/** A rounded hole around the view grown by the paddings, framed by a drawable stretched over it. */
public class DrawableHightlightArea extends HighlightArea {

    private final int drawableRes;
    private final float radius;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public DrawableHightlightArea(View view, int drawableRes, float radius, int left, int top, int right, int bottom) {
        super(view);
        this.drawableRes = drawableRes;
        this.radius = radius;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    private RectF area(View overlay) {
        RectF r = bounds(overlay);
        r.set(r.left - left, r.top - top, r.right + right, r.bottom + bottom);
        return r;
    }

    @Override
    public void drawHole(Canvas canvas, Paint clear, View overlay) {
        canvas.drawRoundRect(area(overlay), radius, radius, clear);
    }

    @Override
    public void drawDecoration(Canvas canvas, View overlay) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (drawable != null) {
            RectF r = area(overlay);
            drawable.setBounds((int) r.left, (int) r.top, (int) r.right, (int) r.bottom);
            drawable.draw(canvas);
        }
    }
}
