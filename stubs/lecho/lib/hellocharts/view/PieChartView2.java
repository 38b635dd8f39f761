// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

import java.util.List;

/**
 * A pie of the data's slices clockwise from twelve o'clock, with optional centre circle and
 * percentage labels (inside the slices, or outside the pie). With value touch on, a tap selects
 * the slice under it (pulled out a little) and tells the listener.
 */
public class PieChartView2 extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float density;
    private PieChartData data = new PieChartData();
    private PieChartOnValueSelectListener listener;
    private boolean valueTouch = true;
    private boolean valueSelection;
    private float fillRatio = 1f;
    private int selected = -1;

    public PieChartView2(Context context) {
        this(context, null);
    }

    public PieChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPieChartData(PieChartData data) {
        this.data = data == null ? new PieChartData() : data;
        selected = -1;
        invalidate();
    }

    public void setOnValueTouchListener(PieChartOnValueSelectListener listener) {
        this.listener = listener;
    }

    public void setValueTouchEnabled(boolean enabled) {
        valueTouch = enabled;
    }

    /** When on, a selected slice stays selected after the finger lifts. */
    public void setValueSelectionEnabled(boolean enabled) {
        valueSelection = enabled;
    }

    /** The pie's diameter as a part (0..1) of the view's smaller side. */
    public void setCircleFillRatio(float ratio) {
        fillRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    private float total() {
        float sum = 0;
        for (SliceValue v : data.getValues()) {
            sum += Math.abs(v.getValue());
        }
        return sum;
    }

    private float radius() {
        float r = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * fillRatio;
        return data.hasLabelsOutside() && data.hasLabels() ? r * 0.75f : r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<SliceValue> values = data.getValues();
        float total = total();
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        float spacing = data.getSlicesSpacing() * density;
        float angle = -90f;
        for (int i = 0; i < values.size(); i++) {
            SliceValue v = values.get(i);
            float sweep = Math.abs(v.getValue()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            float push = (v.isSeparated() || i == selected ? spacing * 2 : 0) + spacing / 2;
            float dx = (float) Math.cos(mid) * push;
            float dy = (float) Math.sin(mid) * push;
            oval.set(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy);
            slicePaint.setColor(v.getColor());
            canvas.drawArc(oval, angle, sweep, true, slicePaint);
            if (data.hasLabels() && (!data.hasLabelsOnlyForSelected() || i == selected)) {
                float lr = data.hasLabelsOutside() ? r * 1.2f : r * 0.65f;
                labelPaint.setColor(data.hasLabelsOutside() ? v.getColor() : 0xFFFFFFFF);
                // The label is always the slice's rounded percent of the absolute total (values 1
                // and 3 give 25% and 75%); the hellocharts library instead draws a slice's own
                // label, or its value through a value formatter.
                String label = Math.round(Math.abs(v.getValue()) / total * 100) + "%";
                canvas.drawText(label, cx + (float) Math.cos(mid) * lr, cy + (float) Math.sin(mid) * lr - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
            }
            angle += sweep;
        }
        if (data.hasCenterCircle()) {
            slicePaint.setColor(data.getCenterCircleColor());
            canvas.drawCircle(cx, cy, r * data.getCenterCircleScale(), slicePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!valueTouch) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            selected = -1;
            if (Math.hypot(dx, dy) <= radius()) {
                double touchAngle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
                float total = total();
                float start = 0;
                List<SliceValue> values = data.getValues();
                for (int i = 0; i < values.size() && total > 0; i++) {
                    float sweep = Math.abs(values.get(i).getValue()) / total * 360f;
                    if (touchAngle >= start && touchAngle < start + sweep) {
                        selected = i;
                        break;
                    }
                    start += sweep;
                }
            }
            if (listener != null) {
                if (selected >= 0) {
                    listener.onValueSelected(selected, data.getValues().get(selected));
                } else {
                    listener.onValueDeselected();
                }
            }
            invalidate();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !valueSelection) {
            selected = -1;
            invalidate();
        }
        return true;
    }
}
