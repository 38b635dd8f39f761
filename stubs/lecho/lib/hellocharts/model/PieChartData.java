// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** Slices and how the pie draws them. */
public class PieChartData {

    private List<SliceValue> values = new ArrayList<>();
    private boolean hasLabels;
    private boolean hasLabelsOnlyForSelected;
    private boolean hasLabelsOutside;
    private boolean hasCenterCircle;
    private float centerCircleScale = 0.6f;
    private int centerCircleColor = 0xFFFFFFFF;
    /**
     * The gap starts at 0 dp in this stub, while hellocharts-library's PieChartData starts with a
     * 2 dp gap between slices.
     */
    private int slicesSpacing;

    public List<SliceValue> getValues() {
        return values;
    }

    public PieChartData setValues(List<SliceValue> values) {
        this.values = values == null ? new ArrayList<SliceValue>() : values;
        return this;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    public PieChartData setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public boolean hasLabelsOnlyForSelected() {
        return hasLabelsOnlyForSelected;
    }

    public PieChartData setHasLabelsOnlyForSelected(boolean onlyForSelected) {
        this.hasLabelsOnlyForSelected = onlyForSelected;
        return this;
    }

    public boolean hasLabelsOutside() {
        return hasLabelsOutside;
    }

    public PieChartData setHasLabelsOutside(boolean outside) {
        this.hasLabelsOutside = outside;
        return this;
    }

    public boolean hasCenterCircle() {
        return hasCenterCircle;
    }

    public PieChartData setHasCenterCircle(boolean hasCenterCircle) {
        this.hasCenterCircle = hasCenterCircle;
        return this;
    }

    public float getCenterCircleScale() {
        return centerCircleScale;
    }

    /** The centre circle's radius as a part (0..1) of the pie's radius. */
    public PieChartData setCenterCircleScale(float scale) {
        this.centerCircleScale = scale;
        return this;
    }

    public int getCenterCircleColor() {
        return centerCircleColor;
    }

    public PieChartData setCenterCircleColor(int color) {
        this.centerCircleColor = color;
        return this;
    }

    public int getSlicesSpacing() {
        return slicesSpacing;
    }

    /** Gap between slices, in dp. */
    public PieChartData setSlicesSpacing(int spacing) {
        this.slicesSpacing = spacing;
        return this;
    }
}
