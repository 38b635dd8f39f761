/*
 * Implements the animator with no animation: start and cancel do nothing, so the chart gets no
 * update or finish calls for the data.
 */
package lecho.lib.hellocharts.animation;

import lecho.lib.hellocharts.model.ChartSingleData;
import lecho.lib.hellocharts.view.Chart;

/**
 * Animator for ChartSingleData that does not animate.
 *
 */
public class ChartSingleDataAnimatorV8 implements ChartSingleDataAnimator {

    private Chart chart;

    public ChartSingleDataAnimatorV8(Chart chart) {
        this.chart = chart;
    }

    @Override
    public void startAnimation(ChartSingleData data, long duration) {
    }

    @Override
    public void cancelAnimation(ChartSingleData data) {
    }
}
