// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.ChartSingleData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.renderer.AxesRenderer;
import lecho.lib.hellocharts.renderer.LineChartRenderer;

/**
 * A line chart. A horizontal drag scrolls the visible viewport within the maximum one; with value
 * selection on, touching selects the nearest point. There is no zoom.
 */
public class LineChartView extends View implements Chart {

    private final ChartComputator computator = new ChartComputator();
    private final LineChartRenderer renderer;
    private final AxesRenderer axesRenderer;
    private final int touchSlop;
    private LineChartData data = new LineChartData(null);
    private boolean viewportCalculation = true;
    private boolean valueSelection;
    private float downX;
    private float lastX;
    private boolean scrolling;

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new LineChartRenderer(context);
        axesRenderer = new AxesRenderer(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLineChartData(LineChartData data) {
        // A null data set becomes an empty chart in this stub, whereas hellocharts fills in its
        // generated dummy data instead.
        this.data = data == null ? new LineChartData(null) : data;
        renderer.clearSelection();
        if (viewportCalculation) {
            Viewport v = null;
            for (Line line : this.data.getLines()) {
                for (PointValue p : line.getValues()) {
                    if (v == null) {
                        v = new Viewport(p.getX(), p.getY(), p.getX(), p.getY());
                    }
                    v.set(Math.min(v.left, p.getX()), Math.max(v.top, p.getY()), Math.max(v.right, p.getX()), Math.min(v.bottom, p.getY()));
                }
            }
            if (v != null) {
                computator.setMaxViewport(v);
                computator.setCurrentViewport(v);
            }
        }
        updateContentRect();
        invalidate();
    }

    public LineChartRenderer getChartRenderer() {
        return renderer;
    }

    public ChartComputator getChartComputator() {
        return computator;
    }

    public Viewport getMaximumViewport() {
        return computator.getMaximumViewport();
    }

    public void setMaximumViewport(Viewport viewport) {
        computator.setMaxViewport(viewport);
        invalidate();
    }

    public void setCurrentViewport(Viewport viewport) {
        computator.setCurrentViewport(viewport);
        invalidate();
    }

    /** When on, setting data sets both viewports to fit the data. */
    public void setViewportCalculationEnabled(boolean enabled) {
        viewportCalculation = enabled;
    }

    public void setValueSelectionEnabled(boolean enabled) {
        valueSelection = enabled;
        if (!enabled) {
            renderer.clearSelection();
        }
    }

    /**
     * Ignored: this stub never zooms, while in hellocharts this call turns pinch and double-tap
     * zoom on or off.
     */
    public void setZoomEnabled(boolean enabled) {
    }

    /** Grows the values from the base value over the duration. */
    public void startDataAnimation(long duration, boolean fromBase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                renderer.setAnimationFraction((Float) animation.getAnimatedValue());
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void animationSingleDataUpdate(ChartSingleData singleData, float scale) {
        singleData.onAnimationFraction(scale);
        invalidate();
    }

    @Override
    public void animationSingleDataFinished(ChartSingleData singleData) {
        singleData.onAnimationFinish();
        invalidate();
    }

    private void updateContentRect() {
        int left = getPaddingLeft() + axesRenderer.leftMargin(data.getAxisYLeft());
        int bottom = getHeight() - getPaddingBottom() - axesRenderer.bottomMargin(data.getAxisXBottom());
        computator.setContentRect(left, getPaddingTop(), getWidth() - getPaddingRight(), Math.max(getPaddingTop(), bottom));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateContentRect();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateContentRect();
        axesRenderer.drawLines(canvas, computator, data.getAxisXBottom(), data.getAxisYLeft());
        renderer.draw(canvas, computator, data);
        axesRenderer.drawLabels(canvas, computator, data.getAxisXBottom(), data.getAxisYLeft());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                scrolling = false;
                if (valueSelection) {
                    renderer.select(computator, data, event.getX(), event.getY());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling && Math.abs(event.getX() - downX) > touchSlop) {
                    scrolling = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Only horizontal drags scroll here and movement stops with the finger;
                // hellocharts also scrolls vertically and keeps moving after a fling.
                if (scrolling) {
                    Viewport current = new Viewport(computator.getVisibleViewport());
                    float shift = (lastX - event.getX()) / Math.max(1, computator.getContentRectMinusAllMargins().width()) * current.width();
                    current.left += shift;
                    current.right += shift;
                    computator.setCurrentViewport(current);
                    invalidate();
                }
                lastX = event.getX();
                return true;
            default:
                return true;
        }
    }
}
