// Stand-in for EasyGuide (com.yuyh.library:EasyGuide, a modified copy): only the members this app calls.
package com.yuyh.library.bean;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/** Something a guide draws for one view: a hole in the dim layer, a picture next to it, or both. */
public abstract class HighlightArea {

    protected final View view;

    protected HighlightArea(View view) {
        this.view = view;
    }

    /** The view's bounds in the guide overlay's coordinates. */
    public RectF bounds(View overlay) {
        int[] v = new int[2];
        int[] o = new int[2];
        view.getLocationOnScreen(v);
        overlay.getLocationOnScreen(o);
        float left = v[0] - o[0];
        float top = v[1] - o[1];
        return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
    }

    public View getView() {
        return view;
    }

    /** Cuts this area's hole with the clearing paint; areas without a hole do nothing. */
    public void drawHole(Canvas canvas, Paint clear, View overlay) {
    }

    /** Draws this area's picture over the dim layer; areas without one do nothing. */
    public void drawDecoration(Canvas canvas, View overlay) {
    }
}
