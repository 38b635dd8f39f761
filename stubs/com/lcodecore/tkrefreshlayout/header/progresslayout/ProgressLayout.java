// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout): only the members this app calls.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;

/** A spinner header; it grows in with the pull. */
public class ProgressLayout extends FrameLayout implements IHeaderView {

    private final ProgressBar progress;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This stub only scales a platform spinner with the pull, while the library's header draws a
     * material circle whose arrow grows and turns with it.
     */
    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        float scale = Math.min(1f, fraction);
        progress.setScaleX(scale);
        progress.setScaleY(scale);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        onPullingDown(1f, maxHeadHeight, headHeight);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void reset() {
        onPullingDown(0f, 0f, 0f);
    }
}
