package com.talveno.haoshuimian.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Short text (an option key such as "A") drawn centred on a circle. The circle is outlined in the
 * text colour and filled when the view is selected.
 */
public class CircleTextView extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        circlePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A circle needs equal sides; the larger measured side wins.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - circlePaint.getStrokeWidth();
        circlePaint.setColor(getCurrentTextColor());
        circlePaint.setStyle(isSelected() ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, circlePaint);
        if (isSelected()) {
            int old = getCurrentTextColor();
            getPaint().setColor(Color.WHITE);
            canvas.drawText(getText().toString(), cx - getPaint().measureText(getText().toString()) / 2f,
                    cy - (getPaint().descent() + getPaint().ascent()) / 2f, getPaint());
            getPaint().setColor(old);
        } else {
            super.onDraw(canvas);
        }
    }
}
