package com.talveno.haoshuimian.view.TextView;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that lets a tap on a ClickableSpan run only the span, and a tap elsewhere fall
 * through to the text view's own click listener. It also keeps the text from scrolling.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod instance;

    public static CustomLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length != 0 && x <= layout.getLineRight(line)) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(widget);
                        if (widget instanceof ClickPreventableTextView) {
                            ((ClickPreventableTextView) widget).preventNextClick();
                        }
                    }
                    return true;
                }
            }
        }
        // Not on a span: no scrolling and no selection, so the view's click handling proceeds.
        return false;
    }
}
