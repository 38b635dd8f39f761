/*
 * Hosts SleepEvaGraphDataFragment and passes it the evaluation id and time from the extras that
 * start() sets. The fragment goes into R.id.container. initView colours the status bar and title
 * bar the same light grey and sets the report title.
 */
package com.talveno.haoshuimian.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.fragment.SleepEvaGraphDataFragment;

public class SleepEvaGraphDataActivity extends BaseActivity {
    public static final String EXTRA_EVA_ID = "EXTRA_EVA_ID";
    public static final String EXTRA_EVA_TIME = "EXTRA_EVA_TIME";

    /**
     * Use this to launch the screen, so that the extras are stored under the keys onCreate reads.
     */
    public static void start(Context context, String evaId, String evaTime) {
        Intent intent = new Intent(context, SleepEvaGraphDataActivity.class);
        intent.putExtra(EXTRA_EVA_ID, evaId);
        intent.putExtra(EXTRA_EVA_TIME, evaTime);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            SleepEvaGraphDataFragment fragment = SleepEvaGraphDataFragment.newInstance
                    (getIntent().getStringExtra(EXTRA_EVA_ID), getIntent().getStringExtra(EXTRA_EVA_TIME));
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_eva_graph_data;
    }

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");
        getMyTitleBarView().setBackgroundColor(Color.parseColor("#F9F8F9"));
        setMyTitle("分析报告");
    }

    @Override
    protected void initHttpData() {

    }
}
