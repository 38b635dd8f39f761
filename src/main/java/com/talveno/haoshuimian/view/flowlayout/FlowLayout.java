/*
 * Arranges children in rows. onMeasure and onLayout walk the children in the same order with the
 * same wrap rule: a child starts a new row when its width plus margins would pass the right edge
 * of a row that already holds something. heightStatus caps the number of rows; measuring stops at
 * the cap, and layout gives every child past it an empty frame. The generate and check overrides
 * make every child carry MarginLayoutParams, which both passes cast to.
 */
package com.talveno.haoshuimian.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays children (tags, chips) left to right and wraps to a new line when a row is full. Child
 * margins are honoured. setHeightStatus(1) keeps the layout to its first line; the children that
 * do not fit there are not shown.
 */
public class FlowLayout extends ViewGroup {

    /**
     * 0: as many lines as the children need; 1: a single line.
     */
    private int heightStatus = 0;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Changing the line cap needs a new measure pass, so layout is requested only when the value
     * actually changes.
     */
    public void setHeightStatus(int heightStatus) {
        if (this.heightStatus != heightStatus) {
            this.heightStatus = heightStatus;
            requestLayout();
        }
    }

    private int maxLines() {
        return heightStatus == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit nothing wraps, since no row can pass Integer.MAX_VALUE.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins subtracts this layout's padding and the child's margins from
            // the spec, so each child is measured against the inner width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps a child wider than the whole row on a row of its own
            // instead of opening empty rows. Example: with 300 available and widths 120, 120, 100,
            // the third child gives 340 > 300, so it starts row two, or measuring stops if one row
            // is the cap.
            if (lineWidth > 0 && lineWidth + cw > available) {
                if (lines >= maxLines()) {
                    break;
                }
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The loop never closes the last row, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY keeps the given width. AT_MOST shrinks to the widest row plus padding but stays
        // within the limit. UNSPECIFIED takes the widest row plus padding.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(usedWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = totalHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 1;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same wrap test as in onMeasure, but x starts at the left padding instead
            // of 0, so the rows match what was measured.
            if (x > getPaddingLeft() && x + cw > right) {
                lines++;
                // lines only grows, so once a row past the cap is reached, every later child stays
                // hidden.
                hidden = lines > maxLines();
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (hidden) {
                // Beyond the allowed lines: laid out empty so nothing is drawn.
                child.layout(0, 0, 0, 0);
                continue;
            }
            // Margins shift the child inside its slot, while x and the row height advance by the
            // full size including margins.
            int cl = x + lp.leftMargin;
            int ct = y + lp.topMargin;
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margins are copied when the given params have them; other params keep only their width
        // and height.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
