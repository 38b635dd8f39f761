/*
 * Interpolator that repeats one smooth wave cycle times: each cycle rises from 0 to 1, falls
 * through 0 to −1 and returns to 0.
 */
package com.talveno.haoshuimian.view;

import android.view.animation.Interpolator;

public class SmoothCycleInterpolator implements Interpolator {

    private int cycle;

    public SmoothCycleInterpolator(int cycle) {
        this.cycle = cycle;
    }

    @Override
    public float getInterpolation(float input) {
        float out = cycle * input;
        // Keeps only the fractional part, so input 1.0 outputs 0; with cycle 2, input 0.375 gives
        // 0.75, which maps to −1.
        return smoothFunction(out - (int) out);
    }

    private float smoothFunction(float input) {
        // The pulse peaks at 4π², reached at x = 4π, so dividing by it scales the output to −1..1.
        return smoothPulse((float) (input * 2.0f * Math.PI * 8.0f)) / 39.478416f;
    }

    private float smoothPulse(float x) {
        if ((x < 0) || (x > 2.0f * Math.PI * 8.0f)) {
            return 0;
        } else if (x <= 2.0f * Math.PI) {
            return (float) ((x * x / 2.0f) + Math.cos(x) - 1.0f);
        } else if (x <= 2.0f * Math.PI * 2.0f) {
            return (float) ((2.0f * Math.PI * 2.0f * x) - (x * x / 2.0f) - Math.cos(x) + 1.0f - 4.0f * Math.PI * Math.PI);
        } else if (x <= 2.0f * Math.PI * 8.0f / 2.0f) {
            // Mirrors the rise so the pulse returns to 0 at x = 8π.
            return smoothPulse((float) ((Math.PI * 4.0f * 2.0f) - x));
        } else {
            // Second half repeats the first half negated.
            return -smoothPulse((float) ((Math.PI * 4.0f * 4.0f) - x));
        }
    }
}
