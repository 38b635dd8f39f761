/*
 * Draws the page dots for a MagicIndicator. onPageScrolled and onPageSelected update the current
 * page and drag offset from the pager. onDraw turns each dot's selection weight into a radius
 * between minRadius and maxRadius and a colour between the normal and selected colours.
 * onTouchEvent maps a tap back to a dot index using the same geometry as onDraw.
 */
package com.talveno.haoshuimian.view.myview;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: a centred row of dots where the current page's dot is larger
 * and in the selected colour. While a page is dragged the two dots involved grow and shrink with
 * the drag. With a click listener set, tapping a dot reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private final int minRadius;
    private final int maxRadius;
    private int circleCount;
    private int circleSpacing;
    private int normalCircleColor = Color.LTGRAY;
    private int selectedCircleColor = Color.GRAY;
    private int current;
    private float offset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = (int) (3 * density);
        maxRadius = (int) (4 * density);
        circleSpacing = (int) (8 * density);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
        invalidate();
    }

    /**
     * Distance between neighbouring dots' edges, in pixels.
     */
    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    /**
     * Distance between neighbouring centres: one full-size dot plus the gap.
     */
    private float step() {
        return 2 * maxRadius + circleSpacing;
    }

    /**
     * Centre x of the first dot, with the whole row centred in the view width. Example: minRadius
     * 6, maxRadius 8, spacing 16 and three dots make a row 48 + 32 = 80 wide, so in a 200-pixel
     * view the centres are 68, 92 and 116.
     */
    private float startX() {
        float total = circleCount * 2f * maxRadius + Math.max(0, circleCount - 1) * circleSpacing;
        return (getWidth() - total) / 2f + maxRadius;
    }

    /**
     * 1 for the current page's dot, 0 for the others, in between while dragging.
     */
    private float selection(int index) {
        // Dragging from page 2 with offset 0.3 gives dot 2 a weight of 0.7 and dot 3 a weight of
        // 0.3, so the two trade size and colour smoothly.
        if (index == current) {
            return 1f - offset;
        }
        if (index == current + 1) {
            return offset;
        }
        return 0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for every dot at its largest size, so the selected dot is not clipped.
        int w = (int) (circleCount * 2 * maxRadius + Math.max(0, circleCount - 1) * circleSpacing)
                + getPaddingLeft() + getPaddingRight();
        int h = 2 * maxRadius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x0 = startX();
        float cy = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float s = selection(i);
            // ArgbEvaluator blends the two colours by the weight.
            paint.setColor((Integer) argbEvaluator.evaluate(s, normalCircleColor, selectedCircleColor));
            canvas.drawCircle(x0 + i * step(), cy, minRadius + (maxRadius - minRadius) * s, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) {
            return super.onTouchEvent(event);
        }
        // Only the finger lift reports a click. Returning true below keeps this view receiving the
        // gesture until then.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Rounds to the nearest centre: with the example numbers, a lift at x 100 gives (100 -
            // 68) / 32 = 1, the middle dot.
            int index = Math.round((event.getX() - startX()) / step());
            if (index >= 0 && index < circleCount) {
                circleClickListener.onClick(index);
            }
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount == 0) {
            return;
        }
        // current is clamped to the last dot, and on the last dot the offset is dropped, so a
        // pager with more pages than dots never points at a dot that does not exist.
        current = Math.min(position, circleCount - 1);
        offset = position < circleCount - 1 ? positionOffset : 0f;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // With no dots the position is kept as it is; onDraw draws nothing until a count is set.
        current = circleCount == 0 ? position : Math.min(position, circleCount - 1);
        offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
