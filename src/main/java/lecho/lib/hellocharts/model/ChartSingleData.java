package lecho.lib.hellocharts.model;

/**
 * Chart data for single draw animation like pie slice appear, column highlight.
 *
 */
public interface ChartSingleData {

    /**
     * Fraction is a value from 0 to 1.0. 0 - start, 1.0 - finished.
     */
    public void onAnimationFraction(float fraction);

    /**
     * Called after the fraction updates, when the animation is done.
     */
    public void onAnimationFinish();
}
