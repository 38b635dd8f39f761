/*
 * Header for the tkrefreshlayout library. The layout calls onPullingDown and onPullReleasing while
 * the header is dragged or springs back, startAnim when a refresh begins, onFinish when it ends,
 * and reset to return to rest. The icon's scale follows the pull fraction, it spins only while
 * refreshing, and the caption tells the user whether to keep pulling or to release.
 */
package com.talveno.haoshuimian.view.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.talveno.haoshuimian.R;

/**
 * Pull-to-refresh header of the app's TwinklingRefreshLayout lists: the refresh icon grows with
 * the pull and spins while refreshing, with a line of text under it.
 */
public class MyPullToRefreshHeader extends LinearLayout implements IHeaderView {

    private final ImageView image;
    private final TextView text;
    private final Animation rotateAnimation;

    public MyPullToRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates into this view, so the two views below are found among its children.
        View.inflate(context, R.layout.widget_custom_refresh_header, this);
        image = findViewById(R.id.iv_refresh_header);
        text = findViewById(R.id.tv_load);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.loading);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        // Fraction 1 means the header has reached its full height, and the scale stops at full
        // size beyond that; 0.5 draws a half-size icon.
        float scale = Math.min(1f, fraction);
        image.setScaleX(scale);
        image.setScaleY(scale);
        text.setText(fraction < 1f ? "下拉刷新" : "释放刷新");
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        // While the header springs back, the same scaling shrinks the icon and switches the
        // caption back.
        onPullingDown(fraction, maxHeadHeight, headHeight);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        image.setScaleX(1f);
        image.setScaleY(1f);
        text.setText("正在刷新...");
        // Clearing first restarts the spin from the beginning if a refresh starts while it is
        // still running.
        image.clearAnimation();
        image.startAnimation(rotateAnimation);
    }

    @Override
    public void onFinish() {
        image.clearAnimation();
    }

    @Override
    public void reset() {
        image.clearAnimation();
        // Scale 0 hides the icon until the next pull starts growing it.
        image.setScaleX(0f);
        image.setScaleY(0f);
        text.setText("下拉刷新");
    }
}
