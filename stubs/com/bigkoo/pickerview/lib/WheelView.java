// Stand-in for Android-PickerView 2.x (com.bigkoo:pickerview, a modified copy): only the members this app calls.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: five rows, the middle one is the current item, drawn darker between two
 * lines with the label after it. Dragging moves the items row by row; on release the listener
 * hears the new current index.
 */
public class WheelView extends View {

    private static final int VISIBLE = 5;

    private final Paint outer = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint center = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint divider = new Paint();
    private final float itemHeight;
    private List<?> items = new ArrayList<>();
    private String label;
    private boolean cyclic;
    private boolean emptyMiddle;
    private int current;
    private int startIndex;
    private float offset;
    private float lastY;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        outer.setTextSize(textSize);
        outer.setColor(0xFF666666);
        outer.setTextAlign(Paint.Align.CENTER);
        center.setTextSize(textSize);
        center.setColor(0xFF2A2A2A);
        center.setTextAlign(Paint.Align.CENTER);
        divider.setColor(0xFFD5D5D5);
        itemHeight = textSize * 2.2f;
    }

    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        current = Math.max(0, Math.min(current, this.items.size() - 1));
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Draws no lines around the middle row. */
    public void setEmptyMiddleBg() {
        emptyMiddle = true;
        invalidate();
    }

    public void setCurrentItem(int index) {
        current = items.isEmpty() ? 0 : Math.max(0, Math.min(index, items.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight * VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private int indexAt(int i) {
        int size = items.size();
        if (cyclic && size > 0) {
            return ((i % size) + size) % size;
        }
        return i >= 0 && i < size ? i : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (!emptyMiddle) {
            canvas.drawLine(0, cy - itemHeight / 2, getWidth(), cy - itemHeight / 2, divider);
            canvas.drawLine(0, cy + itemHeight / 2, getWidth(), cy + itemHeight / 2, divider);
        }
        Paint.FontMetrics fm = center.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int row = -VISIBLE / 2 - 1; row <= VISIBLE / 2 + 1; row++) {
            int index = indexAt(current + row);
            if (index < 0) {
                continue;
            }
            // Rows here sit flat at even spacing, while the library bends them as on a drum and
            // shrinks the rows toward the top and bottom edges.
            float y = cy + row * itemHeight + offset;
            String text = String.valueOf(items.get(index));
            boolean middle = row == 0;
            if (middle && label != null && !label.isEmpty()) {
                text = text + label;
            }
            canvas.drawText(text, cx, y + baseline, middle ? center : outer);
        }
    }

    private boolean canMove(int step) {
        return cyclic && !items.isEmpty() || indexAt(current + step) >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                startIndex = current;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2 && canMove(-1)) {
                    current = indexAt(current - 1);
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && canMove(1)) {
                    current = indexAt(current + 1);
                    offset += itemHeight;
                }
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the stub snaps straight back to the row with no fling or easing,
                // unlike the library, which keeps scrolling with inertia and then eases onto a
                // row.
                offset = 0;
                invalidate();
                if (current != startIndex && listener != null) {
                    listener.onItemSelected(current);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }
}
