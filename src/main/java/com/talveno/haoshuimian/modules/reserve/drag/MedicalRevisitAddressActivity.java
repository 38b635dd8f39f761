/*
 * Hosts MedicalPatientAddressFragment for one revisit record and closes itself once a medicine
 * payment succeeds. start puts the revisit id into the intent, and initView reads it back and
 * passes it to the fragment placed in R.id.framelayout.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.app.Activity;
import android.content.Intent;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.diary.drag.MedicalPatientAddressFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MedicalRevisitAddressActivity extends BaseActivity {
    private String revisitId;

    public static void start(Activity context, String medicineid, String revisitid) {
        Intent intent = new Intent(context, MedicalRevisitAddressActivity.class);
        intent.putExtra("revisitid", revisitid);
        // Started for a result with request code 0x201, which the caller can match in its
        // onActivityResult.
        context.startActivityForResult(intent, 0x201);
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_clinic_patient;
    }

    @Override
    protected void initView() {
        revisitId = getIntent().getStringExtra("revisitid");
        setMyTitle("填写收货地址");
        MedicalPatientAddressFragment fragment = MedicalPatientAddressFragment.start(revisitId);
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Runs on the main thread for every EventBusModel posted, but only the payment-success code
     * closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void paySuccessed(EventBusModel model) {
        if ("patient_medicine_pay_success".equals(model.getCode())) {
            removeActivity(this);
        }
    }

}
