package com.talveno.haoshuimian.view.span;

import android.content.Context;
import android.graphics.Color;

/**
 * User name inside a community or class comment reply; as NoLineClickSpan, in the darker name
 * colour of those lists.
 */
public class NoLineClickSpan1 extends NoLineClickSpan {

    public NoLineClickSpan1(Context context) {
        super(context);
    }

    @Override
    protected int getNameColor() {
        return Color.parseColor("#576B95");
    }
}
