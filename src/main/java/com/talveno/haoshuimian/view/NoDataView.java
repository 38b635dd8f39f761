/*
 * Shows an empty-state message with an optional icon above it, set up from XML attributes and
 * later through setText, and it swallows all touches on its area.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.talveno.haoshuimian.R;

public class NoDataView extends ConstraintLayout {

    private TextView textView;

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater
                .from(context)
                .inflate(R.layout.no_data_view, this, true);
        textView = findViewById(R.id.tv_no_data);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.NoDataView);
        // These indices are positions in the R.styleable.NoDataView array, so editing that
        // styleable can change which attribute each index reads.
        Drawable drawable = typedArray.getDrawable(2);
        String text = typedArray.getString(1);
        // Falls back to the text_color_no_data color when the attribute is absent.
        int textColor = typedArray.getColor(0, ContextCompat
                .getColor(context, R.color.text_color_no_data));
        typedArray.recycle();//回收。

        // Without a drawable attribute, the text view keeps whatever compound drawables the layout
        // gives it.
        if (drawable != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        textView.setText(text);
        textView.setTextColor(textColor);
    }

    /**
     * 设置文字
     *
     * @param text
     */
    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * 拦截 触屏事件
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true consumes every touch, so taps on the empty state do not reach views
        // beneath it or the parent.
        return true;
    }

}
