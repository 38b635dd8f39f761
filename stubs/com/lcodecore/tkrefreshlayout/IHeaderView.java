// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout): only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A refresh header. getView() is read once, when the header is installed. */
public interface IHeaderView {

    View getView();

    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    void startAnim(float maxHeadHeight, float headHeight);

    void onFinish();

    void reset();
}
