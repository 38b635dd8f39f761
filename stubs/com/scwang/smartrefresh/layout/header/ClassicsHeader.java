// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/** A one-line text header; the texts below are set app-wide at start-up. */
public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public static String REFRESH_HEADER_PULLDOWN = "Pull down to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_LOADING = "Loading...";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_FAILED = "Refresh failed";
    public static String REFRESH_HEADER_LASTTIME = "Last update M-d HH:mm";

    public ClassicsHeader(Context context) {
        super(context, REFRESH_HEADER_PULLDOWN);
    }

    @Override
    public void onPullingDown(float percent, int offset, int headHeight, int extendHeight) {
        setText(percent >= 1f ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLDOWN);
    }

    @Override
    public void onReleasing(float percent, int offset, int headHeight, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
    }

    /**
     * Returns 0, so the header hides at once, while the library's classic header waits a short
     * finish duration. This stub never shows the last-update time either.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        setText(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.Refreshing) {
            setText(REFRESH_HEADER_REFRESHING);
        } else if (newState == RefreshState.PullDownToRefresh) {
            setText(REFRESH_HEADER_PULLDOWN);
        }
    }
}
