// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.listener;

import lecho.lib.hellocharts.model.SliceValue;

public interface PieChartOnValueSelectListener {

    void onValueSelected(int arcIndex, SliceValue value);

    void onValueDeselected();
}
