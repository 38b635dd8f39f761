/*
 * Fills the refresh layout's bottom slot with a fixed footer. getView inflates the footer layout
 * with no parent, and every pull, release, animation, finish and reset callback is empty, so the
 * footer never changes while loading.
 */
package com.talveno.haoshuimian.view.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.talveno.haoshuimian.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

public class MarketInfoFooter extends View implements IBottomView{

    /**
     * Kept from the constructor because getView inflates with it.
     */
    private Context context;

    public MarketInfoFooter(Context context) {
        super(context);
        this.context = context;
    }

    public MarketInfoFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MarketInfoFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
    /**
     * Each call inflates a new view rather than returning this one.
     */
    @Override
    public View getView() {
        // context is set by every constructor.
        return inflate(context, R.layout.view_market_info_footer,null);
    }

    /**
     * Left empty, like every other callback below, so pull distance and release have no visual
     * effect.
     */
    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void reset() {

    }
}
