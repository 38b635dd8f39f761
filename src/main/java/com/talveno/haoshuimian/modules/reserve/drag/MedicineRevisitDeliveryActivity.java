package com.talveno.haoshuimian.modules.reserve.drag;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;

/**
 * Delivery of the medicines of a revisit (the "revisitid" extra): the delivery step's pages,
 * one per parcel with its logistics, on a screen of their own.
 */
public class MedicineRevisitDeliveryActivity extends BaseActivity {

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_clinic_patient;
    }

    @Override
    protected void initView() {
        setMyTitle("药品配送");
        String revisitId = getIntent().getStringExtra("revisitid");
        MedicalRevisitStep4Fragment fragment = MedicalRevisitStep4Fragment.start(revisitId);
        getSupportFragmentManager().beginTransaction().replace(R.id.framelayout, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void initHttpData() {

    }
}
