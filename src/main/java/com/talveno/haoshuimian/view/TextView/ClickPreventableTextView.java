package com.talveno.haoshuimian.view.TextView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Comment text with clickable name spans. When a span handles a tap (see
 * CustomLinkMovementMethod), the click of the whole text view is skipped for that tap.
 */
public class ClickPreventableTextView extends AppCompatTextView {

    private boolean preventClick;

    public ClickPreventableTextView(Context context) {
        super(context);
    }

    public ClickPreventableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickPreventableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Marks the current tap as already handled by a span.
     */
    public void preventNextClick() {
        preventClick = true;
    }

    @Override
    public boolean performClick() {
        if (preventClick) {
            preventClick = false;
            return false;
        }
        return super.performClick();
    }
}
