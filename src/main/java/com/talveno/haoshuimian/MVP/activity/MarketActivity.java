/*
 * Shows the shop screen by setting the title and placing a new MarketFragment in market_frame; it
 * does no network setup of its own.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.modules.home.discover.MarketFragment;

public class MarketActivity extends BaseActivity {
    @BindView(R.id.market_frame)
    FrameLayout marketFrame;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_market;
    }

    @Override
    protected void initView() {
        setMyTitle("商城");

        MarketFragment marketFragment = new MarketFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // replace removes whatever fragment is in market_frame before adding this one, and commit
        // schedules the change instead of running it immediately.
        fragmentTransaction.replace(R.id.market_frame, marketFragment);

        fragmentTransaction.commit();
    }

    @Override
    protected void initHttpData() {

    }


}
