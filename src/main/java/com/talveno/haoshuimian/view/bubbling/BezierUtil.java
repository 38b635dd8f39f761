/*
 * Evaluates points on quadratic and cubic Bezier curves for a parameter t in Bernstein form,
 * returning each result as a PointF taken from PointFPool so the caller can give it back with
 * PointFPool.recycle.
 */
package com.talveno.haoshuimian.view.bubbling;

import android.graphics.PointF;

public class BezierUtil {
    /**
     * 求二阶贝塞尔曲线上的某个点
     */
    public static PointF CalculateBezierPointForQuadratic(float t, PointF p0, PointF p1, PointF p2) {
        float temp = 1 - t;
        // The weights always sum to 1. For example, t = 0.5 gives weights 0.25, 0.5 and 0.25, so
        // p0 = (0,0), p1 = (4,4) and p2 = (8,0) yield (4,2).
        float x = temp * temp * p0.x + 2 * t * temp * p1.x + t * t * p2.x;
        float y = temp * temp * p0.y + 2 * t * temp * p1.y + t * t * p2.y;
        return PointFPool.obtain(x, y);
    }

    /**
     * 求三阶贝塞尔曲线上的某个点
     */
    public static PointF CalculateBezierPointForCubic(float t, PointF p0, PointF p1, PointF p2, PointF p3) {
        float temp = 1.0f - t;

        float one = (temp * temp * temp);
        float two = (3 * t * temp * temp);
        float three = (3 * t * t * temp);
        float four = (t * t * t);

        float x = p0.x * one + p1.x * two + p2.x * three + p3.x * four;
        float y = p0.y * one + p1.y * two + p2.y * three + p3.y * four;
        return PointFPool.obtain(x, y);
    }
}
