package com.talveno.haoshuimian.view.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background that fills the view in a colour, with rounded corners of rx/ry, and draws a soft
 * shadow on the sides chosen in the ShadowProperty. The content is inset on those sides so the
 * shadow has room. The view needs a software layer for the blur.
 */
public class ShadowViewDrawable extends Drawable {

    private final ShadowProperty shadowProperty;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawRect = new RectF();
    private final float rx;
    private final float ry;

    public ShadowViewDrawable(ShadowProperty shadowProperty, int color, float rx, float ry) {
        this.shadowProperty = shadowProperty;
        this.rx = rx;
        this.ry = ry;
        paint.setColor(color);
        paint.setShadowLayer(shadowProperty.getShadowRadius(), shadowProperty.getShadowDx(),
                shadowProperty.getShadowDy(), shadowProperty.getShadowColor());
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int offset = shadowProperty.getShadowOffset();
        int side = shadowProperty.getShadowSide();
        drawRect.set(bounds.left + ((side & ShadowProperty.LEFT) != 0 ? offset : 0),
                bounds.top + ((side & ShadowProperty.TOP) != 0 ? offset : 0),
                bounds.right - ((side & ShadowProperty.RIGHT) != 0 ? offset : 0),
                bounds.bottom - ((side & ShadowProperty.BOTTOM) != 0 ? offset : 0));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(drawRect, rx, ry, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
