// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.renderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

import java.util.List;

/**
 * Draws the lines of a LineChartData (straight or cubic, optionally filled), their points and
 * labels, and the selected point. A point decorator may draw points and the selected point
 * itself. Values grow from the base value while a data animation runs.
 */
public class LineChartRenderer {

    private final float density;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PointDecorator pointDecorator;
    private boolean shortestPointMode;
    private int selectedLine = -1;
    private int selectedPoint = -1;
    private float animationFraction = 1f;

    public LineChartRenderer(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPointDecorator(PointDecorator decorator) {
        pointDecorator = decorator;
    }

    /** Selection picks the point nearest along x, however far away vertically. */
    public void setShortestPointMode(boolean shortest) {
        shortestPointMode = shortest;
    }

    public void setAnimationFraction(float fraction) {
        animationFraction = fraction;
    }

    public void clearSelection() {
        selectedLine = -1;
        selectedPoint = -1;
    }

    /** The base value; minus infinity stands for the chart's bottom. */
    private float base(ChartComputator c, LineChartData data) {
        float base = data.getBaseValue();
        return base == Float.NEGATIVE_INFINITY ? c.getVisibleViewport().bottom : base;
    }

    private float rawY(ChartComputator c, LineChartData data, PointValue p) {
        float base = base(c, data);
        return c.computeRawY(base + (p.getY() - base) * animationFraction);
    }

    /** Selects the point under (x, y), among lines that show points; false when none is near. */
    public boolean select(ChartComputator c, LineChartData data, float x, float y) {
        clearSelection();
        float best = shortestPointMode ? Float.MAX_VALUE : 24 * density;
        List<Line> lines = data.getLines();
        for (int l = 0; l < lines.size(); l++) {
            if (!lines.get(l).hasPoints()) {
                continue;
            }
            List<PointValue> values = lines.get(l).getValues();
            for (int i = 0; i < values.size(); i++) {
                float dx = c.computeRawX(values.get(i).getX()) - x;
                float dy = rawY(c, data, values.get(i)) - y;
                float d = shortestPointMode ? Math.abs(dx) : (float) Math.hypot(dx, dy);
                if (d < best) {
                    best = d;
                    selectedLine = l;
                    selectedPoint = i;
                }
            }
        }
        return selectedLine >= 0;
    }

    public void draw(Canvas canvas, ChartComputator c, LineChartData data) {
        Rect content = c.getContentRectMinusAllMargins();
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, canvas.getHeight());
        List<Line> lines = data.getLines();
        for (Line line : lines) {
            if (line.getValues().isEmpty()) {
                continue;
            }
            Path path = path(c, data, line);
            if (line.isFilled()) {
                fill(canvas, c, data, line, path);
            }
            if (line.hasLines()) {
                linePaint.setColor(line.getColor());
                linePaint.setStrokeWidth(line.getStrokeWidth() * density);
                canvas.drawPath(path, linePaint);
            }
        }
        for (int l = 0; l < lines.size(); l++) {
            Line line = lines.get(l);
            List<PointValue> values = line.getValues();
            for (int i = 0; i < values.size(); i++) {
                PointValue p = values.get(i);
                float x = c.computeRawX(p.getX());
                float y = rawY(c, data, p);
                boolean selected = l == selectedLine && i == selectedPoint;
                if (line.hasPoints() && !(pointDecorator != null && pointDecorator.drawPoint(canvas, c, line, p, x, y))) {
                    pointPaint.setColor(line.getColor());
                    // Points are plain 3dp circles in the line colour in this stub, while
                    // hellocharts takes each point's radius, colour and shape from the Line
                    // (getPointRadius, getPointColor, getShape).
                    canvas.drawCircle(x, y, 3 * density, pointPaint);
                }
                if (selected && pointDecorator != null && pointDecorator.drawHighlightPoint(canvas, c, line, p, x, y)) {
                    continue;
                }
                if (selected) {
                    pointPaint.setColor(line.getColor());
                    // The selected point is a fixed 5dp circle here, whereas hellocharts sizes the
                    // highlight from the line's point radius.
                    canvas.drawCircle(x, y, 5 * density, pointPaint);
                }
                char[] label = p.getLabelAsChars();
                if (label != null && line.hasLabels() && (selected || !line.hasLabelsOnlyForSelected())) {
                    labelPaint.setColor(line.getColor());
                    canvas.drawText(label, 0, label.length, x, y - 8 * density, labelPaint);
                }
            }
        }
        canvas.restore();
    }

    private Path path(ChartComputator c, LineChartData data, Line line) {
        List<PointValue> values = line.getValues();
        Path path = new Path();
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < values.size(); i++) {
            float x = c.computeRawX(values.get(i).getX());
            float y = rawY(c, data, values.get(i));
            if (i == 0) {
                path.moveTo(x, y);
            } else if (line.isCubic()) {
                float midX = (prevX + x) / 2;
                // Each cubic segment here puts both control points at the segment's middle x;
                // hellocharts shapes its curves from the neighbouring points with a fixed
                // smoothness, so the same data curves differently.
                path.cubicTo(midX, prevY, midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        return path;
    }

    private void fill(Canvas canvas, ChartComputator c, LineChartData data, Line line, Path linePath) {
        List<PointValue> values = line.getValues();
        Rect content = c.getContentRectMinusAllMargins();
        float edge = line.isFillDirectionReverted() ? content.top : Math.min(content.bottom, c.computeRawY(base(c, data)));
        float firstX = c.computeRawX(values.get(0).getX());
        float lastX = c.computeRawX(values.get(values.size() - 1).getX());
        Path area = new Path(linePath);
        area.lineTo(lastX, edge);
        area.lineTo(firstX, edge);
        area.close();
        int color = (line.getColor() & 0x00FFFFFF) | (line.getAreaTransparency() << 24);
        if (line.hasGradientToTransparent()) {
            float lineY = rawY(c, data, values.get(0));
            fillPaint.setShader(new LinearGradient(0, lineY, 0, edge, color, color & 0x00FFFFFF, Shader.TileMode.CLAMP));
        } else {
            fillPaint.setShader(null);
            fillPaint.setColor(color);
        }
        canvas.drawPath(area, fillPaint);
    }

    /** Draws points and the selected point in place of the renderer; return true when drawn. */
    public interface PointDecorator {
        boolean drawPoint(Canvas canvas, ChartComputator computator, Line line, PointValue value, float rawX, float rawY);

        boolean drawHighlightPoint(Canvas canvas, ChartComputator computator, Line line, PointValue value, float rawX, float rawY);
    }
}
