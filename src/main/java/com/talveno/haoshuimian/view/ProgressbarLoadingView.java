/*
 * Inflates a progress-bar layout into the loading view and shows an optional message read from the
 * ProgressbarLoadingView styleable. Without a message, the text view keeps the visibility set by
 * the layout.
 */
package com.talveno.haoshuimian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talveno.haoshuimian.R;

public class ProgressbarLoadingView extends LoadingView {
    private TextView textView;

    public ProgressbarLoadingView(Context context) {
        this(context, null);
    }

    public ProgressbarLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.simple_progress_bar, this, true);
        textView = findViewById(R.id.tv_msg);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProgressbarLoadingView);
        // Index 0 is the first attribute of the styleable; an unset attribute gives null, which
        // isEmpty treats like an empty message.
        String text = array.getString(0);
        array.recycle();
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }
}
