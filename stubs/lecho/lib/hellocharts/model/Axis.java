// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An axis: labelled values, colours, text size (sp) and margin (px). Grid specs are extra grid
 * lines at fractions (0..1) of the chart's content, measured across the axis; the grid end is how
 * far (a fraction) those lines reach along it.
 */
public class Axis {

    private List<AxisValue> values = new ArrayList<>();
    private boolean hasLines;
    private boolean hasSeparationLine = true;
    private boolean linesInsideChart;
    private final List<AxisGridSpec> gridSpecs = new ArrayList<>();
    private float gridWidth = 1f;
    private int gridColor = 0xFFDDDDDD;
    private float gridEnd = 1f;
    private int axisMargin;
    private int textSize = 12;
    private int lineColor = 0xFFDDDDDD;
    private int textColor = 0xFF999999;

    public List<AxisValue> getValues() {
        return values;
    }

    public Axis setValues(List<AxisValue> values) {
        this.values = values == null ? new ArrayList<AxisValue>() : values;
        return this;
    }

    public boolean hasLines() {
        return hasLines;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public boolean hasSeparationLine() {
        return hasSeparationLine;
    }

    public Axis setHasSeparationLine(boolean hasSeparationLine) {
        this.hasSeparationLine = hasSeparationLine;
        return this;
    }

    public boolean isLinesInsideChart() {
        return linesInsideChart;
    }

    public Axis setLinesInsideChart(boolean inside) {
        this.linesInsideChart = inside;
        return this;
    }

    public List<AxisGridSpec> getGridSpecs() {
        return gridSpecs;
    }

    public Axis addGridSpecs(float[] percents) {
        for (float percent : percents) {
            gridSpecs.add(new AxisGridSpec(percent));
        }
        return this;
    }

    public float getGridWidth() {
        return gridWidth;
    }

    public Axis setGridWidth(float gridWidth) {
        this.gridWidth = gridWidth;
        return this;
    }

    public int getGridColor() {
        return gridColor;
    }

    public Axis setGridColor(int gridColor) {
        this.gridColor = gridColor;
        return this;
    }

    public float getGridEnd() {
        return gridEnd;
    }

    public Axis setGridEnd(float gridEnd) {
        this.gridEnd = gridEnd;
        return this;
    }

    public int getAxisMargin() {
        return axisMargin;
    }

    public Axis setAxisMargin(int axisMargin) {
        this.axisMargin = axisMargin;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public Axis setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public int getLineColor() {
        return lineColor;
    }

    public Axis setLineColor(int lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public Axis setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }
}
