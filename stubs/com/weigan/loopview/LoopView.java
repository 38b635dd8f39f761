// Stand-in for LoopView (com.weigan:loopView): only the members this app calls.
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker of strings showing seven rows around the selected one, which sits between two
 * divider lines. It loops unless setNotLoop() was called. A drag moves the selection one row per
 * row height; the listener hears the selection when the finger lifts. Setting the position from
 * code does not call the listener.
 */
public class LoopView extends View {

    private static final int ROWS = 7;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final float rowHeight;
    private List<String> items = new ArrayList<>();
    private boolean loop = true;
    private int selected;
    private float dragStartY;
    private int dragStartIndex;
    private OnItemSelectedListener listener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float size = 15 * context.getResources().getDisplayMetrics().scaledDensity;
        centerPaint.setTextSize(size * 1.1f);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(0xFF313131);
        outerPaint.setTextSize(size);
        outerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(0xFFAFAFAF);
        dividerPaint.setColor(0xFFD5D5D5);
        rowHeight = size * 2.4f;
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        selected = Math.max(0, Math.min(selected, this.items.size() - 1));
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setNotLoop() {
        loop = false;
        invalidate();
    }

    public void setInitPosition(int position) {
        setCurrentPosition(position);
    }

    public void setCurrentPosition(int position) {
        if (position >= 0 && position < items.size()) {
            selected = position;
            invalidate();
        }
    }

    public int getSelectedItem() {
        return selected;
    }

    public void setCenterTextColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setOuterTextColor(int color) {
        outerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * ROWS), heightMeasureSpec));
    }

    /** The item shown at the given offset from the selected row, or -1 for none. */
    private int itemAt(int offset) {
        int n = items.size();
        int index = selected + offset;
        if (n == 0) {
            return -1;
        }
        if (loop) {
            return ((index % n) + n) % n;
        }
        return index < 0 || index >= n ? -1 : index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        canvas.drawLine(0, mid - rowHeight / 2, getWidth(), mid - rowHeight / 2, dividerPaint);
        canvas.drawLine(0, mid + rowHeight / 2, getWidth(), mid + rowHeight / 2, dividerPaint);
        for (int offset = -ROWS / 2; offset <= ROWS / 2; offset++) {
            int index = itemAt(offset);
            if (index < 0) {
                continue;
            }
            Paint paint = offset == 0 ? centerPaint : outerPaint;
            // Rows are drawn flat and evenly spaced here, while the library's LoopView bends its
            // rows onto a drum and shrinks them towards the edges.
            float y = mid + offset * rowHeight - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(items.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragStartY = event.getY();
                dragStartIndex = selected;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each move sets the selection straight from the drag distance, one row per
                // rowHeight, with no fling or easing. The library's LoopView keeps scrolling with
                // inertia after the finger lifts and settles on a row before it calls the
                // listener.
                int rows = Math.round((dragStartY - event.getY()) / rowHeight);
                int n = items.size();
                if (n > 0) {
                    int target = dragStartIndex + rows;
                    selected = loop ? ((target % n) + n) % n : Math.max(0, Math.min(n - 1, target));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null && !items.isEmpty()) {
                    listener.onItemSelected(selected);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
