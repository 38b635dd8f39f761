// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout): only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A load-more footer. getView() is read once, when the footer is installed. */
public interface IBottomView {

    View getView();

    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    void startAnim(float maxBottomHeight, float bottomHeight);

    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
