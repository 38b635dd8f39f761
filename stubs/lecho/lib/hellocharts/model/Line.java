// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A line of points and how it is drawn. A filled line is filled down to the base value, or up to
 * the top when the fill direction is reverted; with gradient the fill fades to transparent on that
 * side. Area transparency is the fill's alpha (0..255). Extrapolate is kept for the callers; lines
 * are always drawn between their end points.
 */
public class Line {

    private final List<PointValue> values;
    private int color = 0xFF33B5E5;
    private int strokeWidth = 3;
    private boolean cubic;
    private boolean filled;
    private boolean hasLabels;
    private boolean hasLabelsOnlyForSelected;
    private boolean hasLines = true;
    private boolean hasPoints = true;
    private boolean extrapolate;
    private boolean gradientToTransparent;
    private boolean fillDirectionReverted;
    private int areaTransparency = 64;

    public Line(List<PointValue> values) {
        this.values = values == null ? new ArrayList<PointValue>() : values;
    }

    public List<PointValue> getValues() {
        return values;
    }

    public int getColor() {
        return color;
    }

    public Line setColor(int color) {
        this.color = color;
        return this;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    /** Stroke width in dp. */
    public Line setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    public boolean isCubic() {
        return cubic;
    }

    public Line setCubic(boolean cubic) {
        this.cubic = cubic;
        return this;
    }

    public boolean isFilled() {
        return filled;
    }

    public Line setFilled(boolean filled) {
        this.filled = filled;
        return this;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    public Line setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public boolean hasLabelsOnlyForSelected() {
        return hasLabelsOnlyForSelected;
    }

    public Line setHasLabelsOnlyForSelected(boolean onlyForSelected) {
        this.hasLabelsOnlyForSelected = onlyForSelected;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Line setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean hasPoints() {
        return hasPoints;
    }

    public Line setHasPoints(boolean hasPoints) {
        this.hasPoints = hasPoints;
        return this;
    }

    public boolean isExtrapolate() {
        return extrapolate;
    }

    public Line setExtrapolate(boolean extrapolate) {
        this.extrapolate = extrapolate;
        return this;
    }

    public boolean hasGradientToTransparent() {
        return gradientToTransparent;
    }

    public Line setHasGradientToTransparent(boolean gradient) {
        this.gradientToTransparent = gradient;
        return this;
    }

    public boolean isFillDirectionReverted() {
        return fillDirectionReverted;
    }

    public Line setFillDirectionReverted(boolean reverted) {
        this.fillDirectionReverted = reverted;
        return this;
    }

    public int getAreaTransparency() {
        return areaTransparency;
    }

    public Line setAreaTransparency(int alpha) {
        this.areaTransparency = alpha;
        return this;
    }
}
