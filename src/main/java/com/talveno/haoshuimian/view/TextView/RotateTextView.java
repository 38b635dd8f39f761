package com.talveno.haoshuimian.view.TextView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Axis label of the bar chart. Long labels are drawn tilted so neighbouring bars' labels do not
 * run into each other; setMove(true) (used for labels of four characters or fewer) draws the text
 * level.
 */
public class RotateTextView extends AppCompatTextView {

    private static final float DEGREES = -30f;
    private boolean move;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMove(boolean move) {
        if (this.move != move) {
            this.move = move;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (move) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
