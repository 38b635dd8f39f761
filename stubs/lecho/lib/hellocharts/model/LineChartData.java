// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** Lines plus the bottom and left axes; the base value is where fills end. */
public class LineChartData {

    private final List<Line> lines;
    private Axis axisXBottom;
    private Axis axisYLeft;
    private float baseValue;

    public LineChartData(List<Line> lines) {
        this.lines = lines == null ? new ArrayList<Line>() : lines;
    }

    public List<Line> getLines() {
        return lines;
    }

    public Axis getAxisXBottom() {
        return axisXBottom;
    }

    public LineChartData setAxisXBottom(Axis axis) {
        axisXBottom = axis;
        return this;
    }

    public Axis getAxisYLeft() {
        return axisYLeft;
    }

    public LineChartData setAxisYLeft(Axis axis) {
        axisYLeft = axis;
        return this;
    }

    public float getBaseValue() {
        return baseValue;
    }

    public LineChartData setBaseValue(float baseValue) {
        this.baseValue = baseValue;
        return this;
    }
}
