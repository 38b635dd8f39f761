package com.talveno.haoshuimian.view.span;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * User name inside a video comment reply: drawn in the name colour with no underline. Tapping
 * the name is swallowed so it does not open a reply to the comment.
 */
public class NoLineClickSpan extends ClickableSpan {

    protected final Context context;

    public NoLineClickSpan(Context context) {
        this.context = context;
    }

    protected int getNameColor() {
        return Color.parseColor("#6446FA");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(getNameColor());
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
    }
}
