/*
 * Supplies a custom pull-down header for SmartRefreshLayout: the constructor inflates a layout
 * into this LinearLayout and loads a rotation animation once, and the refresh layout then drives
 * the view through its callbacks. onPullingDown scales the icon with the pull, entering
 * PullDownToRefresh restarts the rotation on the icon, and onFinish clears it.
 */
package com.talveno.haoshuimian.packagelv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talveno.haoshuimian.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 自定义下拉刷新View头部View
 * 备注:包含了加载动画 下拉图片等回调重写 非必要 只用其中几个即可
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    private boolean hasSetPullDownAnim = false;//判断是否设置了下化的动画效果
    private ImageView mImage;
    private TextView tvload;
    /**
     * Loaded once in the constructor and reused, so every refresh restarts the same Animation
     * object.
     */
    Animation rotateAnimation;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated children to this LinearLayout, so the
        // returned view is this header itself.
        View header = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        mImage = (ImageView) header.findViewById(R.id.iv_refresh_header);
        tvload = header.findViewById(R.id.tv_load);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.loading);
    }


    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * 头部的变换方式
     */
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    /**
     * 设置主题颜色
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }

    /**
     * 正在释放时的回调
     */
    @Override
    public void onReleasing(float percent, int offset, int height, int extendHeight) {

    }

    /**
     * 状态转变的回调
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                // Clearing first makes the rotation start from its beginning even if an earlier
                // run is still attached.
                mImage.clearAnimation();
                mImage.startAnimation(rotateAnimation);
                break;
            default:
                break;
        }
    }


    @Override
    public void onStartAnimator(RefreshLayout layout, int headHeight, int extendHeight) {

    }

    /**
     * 刷新结束时的回调，停止动画
     */
    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {

        if (rotateAnimation != null) {
            mImage.clearAnimation();
        }
        hasSetPullDownAnim = false;
        // Returning 0 asks for no extra delay before the layout closes the header.
        return 0;
    }

    /**
     * 支持2级刷新事件
     */
    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * 2级事件触发时驱动视图变化事件
     */
    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }


    @Override
    public void onPullingDown(float percent, int offset, int headHeight, int extendHeight) {

        // The icon grows with the pull until the trigger height. From there on it stays at
        // full size.
        if (percent < 1) {
            // percent is the fraction of the trigger height pulled, so at half that height the
            // icon is drawn at scale 0.5, and at the start of a pull at 0.
            mImage.setScaleX(percent);
            mImage.setScaleY(percent);
            if (hasSetPullDownAnim) {
                hasSetPullDownAnim = false;
            }
        } else {
            mImage.setScaleX(1);
            mImage.setScaleY(1);
        }
    }


}
