package com.talveno.haoshuimian.view.bubbling;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a picture along a Bezier curve from the start to the end value. By default the curve is
 * quadratic through the first control point; setDouble(true) uses both control points (cubic).
 * Each evaluated point comes from PointFPool and belongs to the caller; the two control points go
 * back to the pool in recyclePoints.
 */
public class PicPointEvaluator implements TypeEvaluator<PointF> {

    private PointF controlPoint1;
    private PointF controlPoint2;
    private boolean isDouble;

    public PicPointEvaluator(PointF controlPoint1, PointF controlPoint2) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
    }

    public void setDouble(boolean isDouble) {
        this.isDouble = isDouble;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        if (isDouble) {
            return BezierUtil.CalculateBezierPointForCubic(fraction, startValue, controlPoint1, controlPoint2, endValue);
        }
        return BezierUtil.CalculateBezierPointForQuadratic(fraction, startValue, controlPoint1, endValue);
    }

    public void recyclePoints() {
        if (controlPoint1 != null) {
            PointFPool.recycle(controlPoint1);
            controlPoint1 = null;
        }
        if (controlPoint2 != null) {
            PointFPool.recycle(controlPoint2);
            controlPoint2 = null;
        }
    }
}
