package lecho.lib.hellocharts.animation;

import lecho.lib.hellocharts.model.ChartSingleData;

/**
 * Animates single chart data.
 *
 */
public interface ChartSingleDataAnimator {

    /**
     * In milliseconds. The V14 animator uses this value when startAnimation gets a duration of
     * zero or less.
     */
    public static final long DEFAULT_ANIMATION_DURATION = 500;

    /**
     * Starts animation of given data.
     */
    public void startAnimation(ChartSingleData data, long duration);

    /**
     * Cancel animation.
     */
    public void cancelAnimation(ChartSingleData data);
}
