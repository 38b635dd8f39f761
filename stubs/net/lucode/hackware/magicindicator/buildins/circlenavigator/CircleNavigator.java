// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, a modified copy): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/** A row of dots, centred; the current page's dot takes the selected colour. */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int circleCount;
    private int radius;
    private int circleSpacing;
    private int unselectedColor = Color.LTGRAY;
    private Integer selectedColor;
    private boolean hollow;
    private boolean followTouch = true;
    private int current;
    private float offset;
    private OnCircleClickListener circleClickListener;

    public CircleNavigator(Context context) {
        super(context);
        radius = (int) (3 * context.getResources().getDisplayMetrics().density);
        // Spacing defaults to three radii (about 9dp) in this stub, whereas the library's default
        // is 8dp.
        circleSpacing = radius * 3;
        paint.setStrokeWidth(Math.max(1, radius / 3f));
    }

    public void setCircleCount(int count) {
        circleCount = count;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setCircleSpacing(int spacing) {
        circleSpacing = spacing;
        invalidate();
    }

    public void setCircleColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setUnSelectedCircleColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedColor = color;
        invalidate();
    }

    /** Unselected dots are drawn as rings. */
    public void setHollow() {
        hollow = true;
        invalidate();
    }

    public void setFollowTouch(boolean follow) {
        followTouch = follow;
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
    }

    private float startX() {
        float total = circleCount * 2f * radius + Math.max(0, circleCount - 1) * circleSpacing;
        return (getWidth() - total) / 2f + radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = circleCount * 2 * radius + Math.max(0, circleCount - 1) * circleSpacing + getPaddingLeft() + getPaddingRight();
        int h = 2 * radius + getPaddingTop() + getPaddingBottom() + (int) paint.getStrokeWidth() * 2;
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x0 = startX();
        float cy = getHeight() / 2f;
        paint.setColor(unselectedColor);
        paint.setStyle(hollow ? Paint.Style.STROKE : Paint.Style.FILL);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(x0 + i * (2 * radius + circleSpacing), cy, radius, paint);
        }
        if (circleCount > 0) {
            float pos = current + (followTouch ? offset : 0f);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(selectedColor != null ? selectedColor : unselectedColor);
            canvas.drawCircle(x0 + pos * (2 * radius + circleSpacing), cy, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A tap picks the dot by rounding its offset from the first centre; the library finds
            // the closest dot, and only when the finger moved less than the touch slop.
            int index = Math.round((event.getX() - startX()) / (2 * radius + circleSpacing));
            if (index >= 0 && index < circleCount) {
                circleClickListener.onClick(index);
            }
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (followTouch && circleCount > 0) {
            current = Math.min(position, circleCount - 1);
            offset = position < circleCount - 1 ? positionOffset : 0f;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        current = circleCount == 0 ? position : Math.min(position, circleCount - 1);
        offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
