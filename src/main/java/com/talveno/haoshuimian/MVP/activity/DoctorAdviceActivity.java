/*
 * Shows a reminders screen whose container first holds MyDoctorAdviceNoDoctorFragment; when that
 * fragment reports a bound doctor through its Callback, the activity opens
 * MyDoctorAdviceMissionActivity and closes itself.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.os.Bundle;

import com.talveno.haoshuimian.MVP.fragment.MyDoctorAdviceNoDoctorFragment;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;

/**
 * 医嘱
 */

public class DoctorAdviceActivity extends BaseActivity implements MyDoctorAdviceNoDoctorFragment.Callback{


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_doctor_advice;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        setMyTitle("我的提醒");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init( savedInstanceState );
        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the existing one and adding again would stack a duplicate.
        if(savedInstanceState==null){
            getSupportFragmentManager().beginTransaction().add(R.id.container,new MyDoctorAdviceNoDoctorFragment()).commit();
        }
    }

    @Override
    public void onBindDoctor() {
        startActivity( MyDoctorAdviceMissionActivity.class );
        finish();
    }
}
