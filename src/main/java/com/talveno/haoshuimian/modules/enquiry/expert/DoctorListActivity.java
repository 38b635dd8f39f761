/*
 * Shows the expert doctor list by placing a HospitalizeFragment in the layout's container, with an
 * immersive status bar and the base title bar hidden; no data is loaded here.
 */
package com.talveno.haoshuimian.modules.enquiry.expert;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.talveno.haoshuimian.MVP.fragment.HospitalizeFragment;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;

/**
 * 专家医生列表
 */
public class DoctorListActivity extends BaseActivity {


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .init();
        hideTitleBar();
        FragmentManager fm = getSupportFragmentManager();


        FragmentTransaction transaction = fm.beginTransaction();

        HospitalizeFragment hospitalizeFragment = new HospitalizeFragment();
        // replace removes any fragment already in R.id.container before adding this one, and
        // commit only schedules the change to run asynchronously.
        transaction.replace(R.id.container, hospitalizeFragment);
        transaction.commit();
    }

    @Override
    protected void initHttpData() {

    }
}
