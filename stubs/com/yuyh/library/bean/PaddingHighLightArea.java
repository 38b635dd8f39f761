// Stand-in for EasyGuide (com.yuyh.library:EasyGuide, a modified copy): only the members this app calls.
package com.yuyh.library.bean;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** A hole around the view grown by the paddings: shape 1 circle, 2 oval, 3 rounded rectangle, else rectangle. */
public class PaddingHighLightArea extends HighlightArea {

    private final int shape;
    private final int radius;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public PaddingHighLightArea(View view, int shape, int radius, int left, int top, int right, int bottom) {
        super(view);
        this.shape = shape;
        this.radius = radius;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void drawHole(Canvas canvas, Paint clear, View overlay) {
        RectF r = bounds(overlay);
        r.set(r.left - left, r.top - top, r.right + right, r.bottom + bottom);
        if (shape == 1) {
            canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
        } else if (shape == 2) {
            canvas.drawOval(r, clear);
        } else if (shape == 3) {
            canvas.drawRoundRect(r, radius, radius, clear);
        } else {
            canvas.drawRect(r, clear);
        }
    }
}
