package com.talveno.haoshuimian.modules.reserve.drag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.talveno.haoshuimian.modules.diary.drag.MedicalDoctorStepActivity;
import com.talveno.haoshuimian.packagelv.activity.ClinicOrderAccountVerificationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Online revisit flow: the same four steps as MedicalDoctorStepActivity (information, doctor's
 * call, prescription, medicine delivery). Started from the clinic verification screen it also
 * carries the pictures picked there, which step 3 uploads with the prescription, and it reports
 * back once step 4 is reached.
 */
public class MedicalRevisitStepActivity extends MedicalDoctorStepActivity {

    /**
     * Request code of start(Activity, ..., images); the result carries "step" = "step4" once the
     * flow has reached the delivery step.
     */
    public static final int MEDICAL_REVISIT_STEP_ACTIVITY_STEP = 0x301;

    private static final String VALUE_OF_IMAGES = "value_of_images";

    private ArrayList<LocalMedia> images;

    public static void start(Context context, boolean needRequest, String step, String revisitid) {
        context.startActivity(newIntent(context, needRequest, step, revisitid));
    }

    public static void start(Activity activity, boolean needRequest, String step, String revisitid, List<LocalMedia> images) {
        Intent intent = newIntent(activity, needRequest, step, revisitid);
        intent.putParcelableArrayListExtra(VALUE_OF_IMAGES,
                images == null ? new ArrayList<LocalMedia>() : new ArrayList<>(images));
        activity.startActivityForResult(intent, MEDICAL_REVISIT_STEP_ACTIVITY_STEP);
    }

    private static Intent newIntent(Context context, boolean needRequest, String step, String revisitid) {
        Intent intent = new Intent(context, MedicalRevisitStepActivity.class);
        intent.putExtra(TAG_OF_REVISIT_STEP, step);
        intent.putExtra(VALUE_OF_NEED_REQUEST, needRequest);
        intent.putExtra(VALUE_OF_REVISITID, revisitid);
        return intent;
    }

    @Override
    protected void initView() {
        images = getIntent().getParcelableArrayListExtra(VALUE_OF_IMAGES);
        // Registered before the first step is shown, so the first step fragment is seen too.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                if (f instanceof MedicalRevisitStep3Fragment && images != null && f.getArguments() != null) {
                    // Step 3 submits these pictures with the prescription, under the key its own
                    // start(revisitId, list) uses.
                    f.getArguments().putParcelableArrayList(
                            ClinicOrderAccountVerificationActivity.ClinicOrderAccountVerificationActivity_Img, images);
                } else if (f instanceof MedicalRevisitStep4Fragment) {
                    setResult(RESULT_OK, new Intent().putExtra("step", "step4"));
                }
            }
        }, false);
        super.initView();
    }
}
