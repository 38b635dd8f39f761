// Stand-in for EasyGuide (com.yuyh.library:EasyGuide, a modified copy): only the members this app calls.
package com.yuyh.library.bean;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

/** No hole: a drawable at its own size placed on one side of the view (gravity), offset pixels away. */
public class RelativeHighlightArea extends HighlightArea {

    private final int drawableRes;
    private final int gravity;
    private final int offset;

    public RelativeHighlightArea(View view, int drawableRes, int gravity, int offset) {
        super(view);
        this.drawableRes = drawableRes;
        this.gravity = gravity;
        this.offset = offset;
    }

    @Override
    public void drawDecoration(Canvas canvas, View overlay) {
        Drawable d = ContextCompat.getDrawable(view.getContext(), drawableRes);
        if (d == null) {
            return;
        }
        RectF r = bounds(overlay);
        int w = d.getIntrinsicWidth();
        int h = d.getIntrinsicHeight();
        float x = r.centerX() - w / 2f;
        float y = r.centerY() - h / 2f;
        switch (gravity) {
            case Gravity.TOP:
                y = r.top - offset - h;
                break;
            case Gravity.BOTTOM:
                y = r.bottom + offset;
                break;
            case Gravity.LEFT:
            case Gravity.START:
                x = r.left - offset - w;
                break;
            case Gravity.RIGHT:
            case Gravity.END:
                x = r.right + offset;
                break;
            default:
                break;
        }
        d.setBounds((int) x, (int) y, (int) x + w, (int) y + h);
        d.draw(canvas);
    }
}
