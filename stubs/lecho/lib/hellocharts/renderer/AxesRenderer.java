// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisGridSpec;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Viewport;

/** Draws the bottom and left axes of a line chart: grid lines, separation lines and labels. */
public class AxesRenderer {

    /**
     * TOP and RIGHT only name positions here, because this stub draws just the bottom and left
     * axes, while hellocharts-library's AxesRenderer also draws the top and right axes.
     */
    public static final int LEFT = 0;
    public static final int TOP = 1;
    public static final int RIGHT = 2;
    public static final int BOTTOM = 3;

    private final float scaledDensity;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AxesRenderer(Context context) {
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
    }

    private void useText(Axis axis) {
        textPaint.setTextSize(axis.getTextSize() * scaledDensity);
        textPaint.setColor(axis.getTextColor());
    }

    /** Width the left axis's labels take, margin included. */
    public int leftMargin(Axis axis) {
        if (axis == null) {
            return 0;
        }
        useText(axis);
        float widest = 0;
        for (AxisValue value : axis.getValues()) {
            char[] label = value.getLabelAsChars();
            widest = Math.max(widest, textPaint.measureText(label, 0, label.length));
        }
        return (int) Math.ceil(widest) + axis.getAxisMargin();
    }

    /** Height the bottom axis's labels take, margin included. */
    public int bottomMargin(Axis axis) {
        if (axis == null) {
            return 0;
        }
        useText(axis);
        return (int) Math.ceil(textPaint.descent() - textPaint.ascent()) + axis.getAxisMargin();
    }

    /** Grid and separation lines, drawn under the data. */
    public void drawLines(Canvas canvas, ChartComputator computator, Axis bottom, Axis left) {
        Rect c = computator.getContentRectMinusAllMargins();
        Viewport v = computator.getVisibleViewport();
        if (bottom != null) {
            use(bottom);
            for (AxisGridSpec spec : bottom.getGridSpecs()) {
                float x = c.left + spec.percent * c.width();
                canvas.drawLine(x, c.bottom, x, c.bottom - bottom.getGridEnd() * c.height(), linePaint);
            }
            if (bottom.hasLines()) {
                for (AxisValue value : bottom.getValues()) {
                    if (value.getValue() >= v.left && value.getValue() <= v.right) {
                        float x = computator.computeRawX(value.getValue());
                        canvas.drawLine(x, c.top, x, c.bottom, linePaint);
                    }
                }
            }
            if (bottom.hasSeparationLine()) {
                linePaint.setColor(bottom.getLineColor());
                canvas.drawLine(c.left, c.bottom, c.right, c.bottom, linePaint);
            }
        }
        if (left != null) {
            use(left);
            for (AxisGridSpec spec : left.getGridSpecs()) {
                float y = c.bottom - spec.percent * c.height();
                canvas.drawLine(c.left, y, c.left + left.getGridEnd() * c.width(), y, linePaint);
            }
            if (left.hasLines()) {
                for (AxisValue value : left.getValues()) {
                    float y = computator.computeRawY(value.getValue());
                    canvas.drawLine(c.left, y, c.right, y, linePaint);
                }
            }
            if (left.hasSeparationLine()) {
                linePaint.setColor(left.getLineColor());
                canvas.drawLine(c.left, c.top, c.left, c.bottom, linePaint);
            }
        }
    }

    private void use(Axis axis) {
        linePaint.setColor(axis.getGridColor());
        linePaint.setStrokeWidth(axis.getGridWidth());
    }

    /** Labels of the bottom axis under the content and of the left axis beside it. */
    public void drawLabels(Canvas canvas, ChartComputator computator, Axis bottom, Axis left) {
        Rect c = computator.getContentRectMinusAllMargins();
        Viewport v = computator.getVisibleViewport();
        if (bottom != null) {
            useText(bottom);
            textPaint.setTextAlign(Paint.Align.CENTER);
            float y = c.bottom + bottom.getAxisMargin() - textPaint.ascent();
            for (AxisValue value : bottom.getValues()) {
                if (value.getValue() >= v.left && value.getValue() <= v.right) {
                    char[] label = value.getLabelAsChars();
                    canvas.drawText(label, 0, label.length, computator.computeRawX(value.getValue()), y, textPaint);
                }
            }
        }
        if (left != null) {
            useText(left);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            float shift = -(textPaint.ascent() + textPaint.descent()) / 2;
            for (AxisValue value : left.getValues()) {
                if (value.getValue() >= v.bottom && value.getValue() <= v.top) {
                    char[] label = value.getLabelAsChars();
                    canvas.drawText(label, 0, label.length, c.left - left.getAxisMargin(),
                            computator.computeRawY(value.getValue()) + shift, textPaint);
                }
            }
        }
    }

    /** Custom drawing of some axis labels; which is LEFT, TOP, RIGHT or BOTTOM. */
    public interface AxesHelper {
        boolean shouldHandleLabel(Axis axis, int which, int position);

        void drawLabel(Canvas canvas, Axis axis, int which, int position, char[] labels, int labelOffset,
                       int labelLength, float rawX, float rawY, Paint textPaint, int labelWidth, int labelHeight,
                       int touchToLabelSpacing);
    }
}
