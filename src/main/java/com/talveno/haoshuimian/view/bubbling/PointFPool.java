/*
 * Keeps up to 20 released PointF objects in a synchronized pool that is created on first use;
 * obtain reuses a pooled point or allocates a new one, and recycle hands a point back for later
 * Bezier steps.
 */
package com.talveno.haoshuimian.view.bubbling;

import android.graphics.PointF;

import androidx.core.util.Pools;

public class PointFPool {

    private static Pools.SynchronizedPool<PointF> pool;

    public static PointF obtain(float x, float y) {
        PointF point = getPool().acquire();
        if (point == null) {
            point = new PointF(x, y);
        } else {
            point.set(x, y);
        }

        return point;
    }

    public static void recycle(PointF point) {
        // Per the androidx pool contract, releasing a point that is already in the pool throws.
        getPool().release(point);
    }

    private static Pools.Pool<PointF> getPool() {
        if (pool == null) {
            synchronized (PointFPool.class) {
                pool = new Pools.SynchronizedPool<PointF>(20);
            }
        }
        return pool;
    }

}
