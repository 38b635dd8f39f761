/*
 * Activity that only shows the activity_banner_to_mini layout; it builds no views and requests no
 * data.
 */
package com.talveno.haoshuimian.modules.home;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;

public class BannerToMiniActivity extends BaseActivity {
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_banner_to_mini;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHttpData() {

    }
}
