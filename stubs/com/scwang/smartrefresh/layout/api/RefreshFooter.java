// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /** Tells the footer that no more data will come, so it can say so. */
    boolean setLoadmoreFinished(boolean finished);
}
