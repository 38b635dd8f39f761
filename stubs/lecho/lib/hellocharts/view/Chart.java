// Stand-in for the missing classes of the app's hellocharts fork (lecho.lib.hellocharts, based on com.github.lecho:hellocharts-library): only the members this app calls.
package lecho.lib.hellocharts.view;

import lecho.lib.hellocharts.model.ChartSingleData;

/** What the single-data animators drive. */
public interface Chart {

    void animationSingleDataUpdate(ChartSingleData data, float scale);

    void animationSingleDataFinished(ChartSingleData data);
}
