/*
 * Shows the sleep report screen. The activity supplies its layout, sets the title and places a new
 * SleepReportFragment into the container view; it loads no data of its own.
 */
package com.talveno.haoshuimian.modules.report;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.fragment.SleepReportFragment;

public class SleepReportActivity extends BaseActivity {
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_report;
    }

    @Override
    protected void initView() {
        setMyTitle("睡眠报告");
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace rather than add, so any fragment already in the container is swapped out instead
        // of stacked.
        fragmentTransaction.replace(R.id.container,new SleepReportFragment());
        fragmentTransaction.commit();
    }

    @Override
    protected void initHttpData() {

    }
}
