// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * A vertical layout of header, content (the XML child, given all spare height) and footer. A pull
 * down past the touch slop while the content is at its top refreshes; a pull up at its bottom
 * loads more. Header and footer show only while they work and hide on finishRefresh/finishLoadmore.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout, RefreshKernel {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshLoadmoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every XML child is stretched as content, while the library takes an XML child that is a
        // RefreshHeader or RefreshFooter as the header or footer.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && sHeaderCreater != null) {
            setRefreshHeader(sHeaderCreater.createRefreshHeader(getContext(), this));
        }
        if (footer == null && sFooterCreater != null) {
            footer = sFooterCreater.createRefreshFooter(getContext(), this);
            install(footer, -1);
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        install(header, 0);
        return this;
    }

    private void install(RefreshInternal part, int index) {
        View view = part.getView();
        view.setVisibility(GONE);
        addView(view, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Heights of 0 are passed here, where the library passes the part's real height and extend
        // height.
        part.onInitialized(this, 0, 0);
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener l) {
        listener = l;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
        // The footer stays hidden unless it is loading, so its no-more-data look is never seen,
        // unlike the library, which keeps it below the content.
        if (footer != null) {
            footer.setLoadmoreFinished(finished);
        }
        return this;
    }

    /** Starts a refresh as if the user had pulled; returns false when refresh is off or busy. */
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        changeState(RefreshState.PullDownToRefresh);
        changeState(RefreshState.Refreshing);
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            // The header only becomes visible at once; the library scrolls it into view with an
            // animation.
            header.onStartAnimator(this, header.getView().getHeight(), 0);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
        return true;
    }

    private void autoLoadmore() {
        changeState(RefreshState.PullToUpLoad);
        changeState(RefreshState.Loading);
        if (footer != null) {
            footer.getView().setVisibility(VISIBLE);
            footer.onStartAnimator(this, footer.getView().getHeight(), 0);
        }
        if (listener != null) {
            listener.onLoadmore(this);
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, header, success);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        finish(RefreshState.Loading, RefreshState.LoadFinish, footer, success);
        return this;
    }

    private void finish(RefreshState running, RefreshState finished, final RefreshInternal part, boolean success) {
        if (state != running) {
            return;
        }
        changeState(finished);
        int delay = part == null ? 0 : part.onFinish(this, success);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (part != null) {
                    part.getView().setVisibility(GONE);
                }
                changeState(RefreshState.None);
            }
        }, Math.max(delay, 0));
    }

    private void changeState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        // Header and footer each hear only their own states here, while the library tells both of
        // every state change.
        if (header != null && newState != RefreshState.PullToUpLoad && newState != RefreshState.Loading
                && newState != RefreshState.LoadFinish) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null && (newState == RefreshState.PullToUpLoad || newState == RefreshState.Loading
                || newState == RefreshState.LoadFinish)) {
            footer.onStateChanged(this, old, newState);
        }
    }

    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return checkDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean started = checkDrag(ev);
        return started || ev.getActionMasked() == MotionEvent.ACTION_DOWN && (enableRefresh || enableLoadmore)
                || super.onTouchEvent(ev);
    }

    /** Starts a refresh or a load-more once a vertical drag passes the slop at the matching edge. */
    private boolean checkDrag(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE || state != RefreshState.None) {
            return false;
        }
        float dy = ev.getY() - downY;
        View target = findScrollable(this);
        if (target == null) {
            target = this;
        }
        // A refresh starts as soon as the drag passes the slop, and the content does not follow
        // the finger; the library drags header and content along and starts only on release past
        // the header's height.
        if (dy > touchSlop && enableRefresh && !target.canScrollVertically(-1)) {
            return autoRefresh();
        }
        if (dy < -touchSlop && enableLoadmore && !loadmoreFinished && !target.canScrollVertically(1)) {
            autoLoadmore();
            return true;
        }
        return false;
    }

    private static View findScrollable(View view) {
        if (view instanceof ScrollingView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
