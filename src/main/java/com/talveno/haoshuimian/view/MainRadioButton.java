/*
 * A radio button that can draw a red dot at the upper right of its top compound drawable.
 * setHasRedDot changes the flag and requests a redraw. onDraw paints the dot after the normal
 * drawing, so it sits above the icon and text.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;

public class MainRadioButton extends AppCompatRadioButton {

    private boolean hasRedDot;
    /**
     * Reused on each draw, so onDraw does not allocate.
     */
    private Rect rect = new Rect();
    private Drawable redDot;

    public MainRadioButton(Context context) {
        this(context, null);
    }

    public MainRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        redDot = ContextCompat.getDrawable(context, R.drawable.red_dot);
    }

    public void setHasRedDot(boolean hasRedDot) {
        // Skips the redraw when the flag is unchanged.
        if (this.hasRedDot == hasRedDot)
            return;
        this.hasRedDot = hasRedDot;
        invalidate();
    }

    public boolean isHasRedDot() {
        return hasRedDot;
    }

    /**
     * Index 1 of getCompoundDrawables is the top drawable. TOP and RIGHT are the values passed to
     * dpToPx for the dot's offsets.
     */
    private static final int TOP_INDEX = 1;
    private static final int TOP = 4;
    private static final int RIGHT = 8;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasRedDot)
            return;

        Drawable icon = getCompoundDrawables()[TOP_INDEX];
        // Without a top drawable, no dot is drawn.
        if (icon != null) {
            int IconDrawableWidth = icon.getIntrinsicWidth();
            int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int contentCenter = contentWidth / 2 + getPaddingLeft();
            // Example: width 120, side paddings 10 and an icon 48 wide give a center of 60, so
            // right = 60 + 24 + dpToPx(8). If that last term is 16, right is 100, and a dot 16 px
            // wide spans 84 to 100.
            rect.right = (int) (contentCenter + IconDrawableWidth / 2 + CommentUtil.dpToPx(getContext(), RIGHT));
            rect.top = (int) (getPaddingTop() - CommentUtil.dpToPx(getContext(), TOP));
            rect.left = rect.right - redDot.getIntrinsicWidth();
            rect.bottom = rect.top + redDot.getIntrinsicHeight();
            redDot.setBounds(rect);
            redDot.draw(canvas);
        }
    }
}
