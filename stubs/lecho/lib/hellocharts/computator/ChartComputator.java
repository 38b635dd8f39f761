// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.computator;

import android.graphics.Rect;

import lecho.lib.hellocharts.model.Viewport;

/** Maps chart values of the visible viewport onto the content rectangle in pixels. */
public class ChartComputator {

    private final Rect contentRect = new Rect();
    private final Viewport currentViewport = new Viewport(0, 1, 1, 0);
    private final Viewport maxViewport = new Viewport(0, 1, 1, 0);

    /** The area for the data: the view minus padding and the axes' label margins. */
    public Rect getContentRectMinusAllMargins() {
        return contentRect;
    }

    public void setContentRect(int left, int top, int right, int bottom) {
        contentRect.set(left, top, right, bottom);
    }

    public Viewport getVisibleViewport() {
        return currentViewport;
    }

    public Viewport getMaximumViewport() {
        return maxViewport;
    }

    public void setMaxViewport(Viewport viewport) {
        maxViewport.set(viewport.left, viewport.top, viewport.right, viewport.bottom);
    }

    /** Sets the visible viewport, kept inside the maximum one. */
    public void setCurrentViewport(Viewport viewport) {
        float width = Math.min(viewport.width(), maxViewport.width());
        float left = Math.max(maxViewport.left, Math.min(viewport.left, maxViewport.right - width));
        currentViewport.set(left, viewport.top, left + width, viewport.bottom);
    }

    public float computeRawX(float valueX) {
        float w = currentViewport.width();
        return contentRect.left + (w == 0 ? 0 : (valueX - currentViewport.left) / w * contentRect.width());
    }

    public float computeRawY(float valueY) {
        float h = currentViewport.height();
        return contentRect.bottom - (h == 0 ? 0 : (valueY - currentViewport.bottom) / h * contentRect.height());
    }
}
