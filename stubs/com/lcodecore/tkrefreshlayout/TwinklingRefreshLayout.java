// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout): only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Header view, content (the XML child, or the target view) and bottom view stacked vertically. A
 * pull down at the top of the target, once it is as long as the header height, starts a refresh; a
 * pull up at its bottom starts a load-more. finishRefreshing/finishLoadmore hide the views again.
 */
public class TwinklingRefreshLayout extends LinearLayout {

    private IHeaderView header;
    private View headerView;
    private IBottomView bottom;
    private View bottomView;
    private View target;
    private RefreshListenerAdapter listener;
    private float headerHeight;
    private float maxHeadHeight;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int pulling; // 1 = down, -1 = up, 0 = none
    private final int touchSlop;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = dp(40);
        maxHeadHeight = dp(120);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
    }

    public void setHeaderView(IHeaderView headerView) {
        if (this.headerView != null) {
            removeView(this.headerView);
        }
        header = headerView;
        this.headerView = headerView.getView();
        this.headerView.setVisibility(GONE);
        addView(this.headerView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) headerHeight));
    }

    public void setBottomView(IBottomView bottomView) {
        if (this.bottomView != null) {
            removeView(this.bottomView);
        }
        bottom = bottomView;
        this.bottomView = bottomView.getView();
        this.bottomView.setVisibility(GONE);
        addView(this.bottomView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /** The view whose scroll position decides whether a pull refreshes or loads more. */
    public void setTargetView(View targetView) {
        target = targetView;
    }

    /** Height of the header while refreshing, in dp. */
    public void setHeaderHeight(float height) {
        headerHeight = dp(height);
        if (headerView != null) {
            headerView.getLayoutParams().height = (int) headerHeight;
            headerView.requestLayout();
        }
    }

    public void setMaxHeadHeight(float height) {
        maxHeadHeight = dp(height);
    }

    /**
     * Empty in this stub, so the flag has no effect; in the library it switches the header to
     * float over the content while refreshing.
     */
    public void setFloatRefresh(boolean floatRefresh) {
    }

    /**
     * Empty in this stub, so a fling past either end never bounces; the library's over-scroll
     * bounce is on by default and this turns it off or on.
     */
    public void setEnableOverScroll(boolean enable) {
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void startRefresh() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        if (header != null) {
            headerView.setVisibility(VISIBLE);
            header.startAnim(maxHeadHeight, headerHeight);
        }
        if (listener != null) {
            // as the header's animation does, the listener hears of it after the caller's set-up
            post(() -> listener.onRefresh(this));
        }
    }

    private void startLoadMore() {
        if (refreshing || loading) {
            return;
        }
        loading = true;
        if (bottom != null) {
            bottomView.setVisibility(VISIBLE);
            bottom.startAnim(maxHeadHeight, headerHeight);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    /**
     * Here the header is hidden at once. The library instead animates it back up before hiding it.
     */
    public void finishRefreshing() {
        refreshing = false;
        if (header != null) {
            header.onFinish();
            header.reset();
            headerView.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loading = false;
        if (bottom != null) {
            bottom.onFinish();
            bottom.reset();
            bottomView.setVisibility(GONE);
        }
    }

    private View target() {
        if (target != null) {
            return target;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != bottomView) {
                return child;
            }
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !target().canScrollVertically(-1)) {
                pulling = 1;
            } else if (dy < -touchSlop && enableLoadmore && !target().canScrollVertically(1)) {
                pulling = -1;
            }
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return enableRefresh || enableLoadmore;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    onInterceptTouchEvent(ev);
                }
                if (pulling == 1 && header != null) {
                    headerView.setVisibility(VISIBLE);
                    header.onPullingDown(dy / headerHeight, maxHeadHeight, headerHeight);
                } else if (pulling == -1 && bottom != null) {
                    bottomView.setVisibility(VISIBLE);
                    bottom.onPullingUp(-dy / headerHeight, maxHeadHeight, headerHeight);
                }
                return true;
            // This stub never calls either view's onPullReleasing, which the library calls while
            // the pulled view springs back. It decides at once whether to start or end.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling == 1) {
                    if (dy >= headerHeight) {
                        startRefresh();
                    } else {
                        finishRefreshing();
                    }
                } else if (pulling == -1) {
                    if (-dy >= touchSlop * 2) {
                        startLoadMore();
                    } else {
                        finishLoadmore();
                    }
                }
                pulling = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
