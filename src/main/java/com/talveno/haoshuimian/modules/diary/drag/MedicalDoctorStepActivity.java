/*
 * Drives a four-stage screen: it picks a stage string, updates the progress indicators, and swaps
 * the matching fragment into step_container. The stage comes from the launching intent, or, when
 * needRequest is set, from MedicalStepViewModel's LiveData once getHttpData(revisitid) returns.
 * EventBus messages later move the stage forward or switch to the refusal view. The fields step,
 * isRefuseMedicine, remark and revisitid are shared state: each path sets them before calling
 * onStepSelected, which reads them. A WebView popup holding a protocol page covers the screen
 * until the user agrees, and that answer is kept in shared preferences.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.haoshuimian.MVP.model.MedicalStepModel;
import com.talveno.haoshuimian.MVP.viewmodel.MedicalStepViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.greendao.ActiveMessageDao;
import com.talveno.haoshuimian.model.ActiveMessage;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitRefuseFragment;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStep1Fragment;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStep2Fragment;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStep3Fragment;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStep4Fragment;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.haoshuimian.view.dialog.AlertMedicineDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zejian.emotionkeyboard.utils.SharedPreferencedUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class MedicalDoctorStepActivity extends BaseActivity {
    private static final String TAG = "MedicalRevisitStepActiv";
    /**
     * Intent extra keys read back in initData; VALUE_OF_REVISITID is also reused as the argument
     * key for the step-1 fragment.
     */
    public static final String TAG_OF_REVISIT_STEP = "revisit_step";

    public static final String VALUE_OF_NEED_REQUEST = "value_of_need_request";
    public static final String VALUE_OF_REVISITID = "value_of_revisitid";

    @BindView(R.id.tv_customer_service)
    TextView tvCustomerService;
    @BindView(R.id.clinic_popup)
    LinearLayout clinicPopup;
    @BindView(R.id.clinic_popup_webview)
    WebView clinicPopupWebview;
    @BindView(R.id.record_have_dialog_show)
    LinearLayout recordHaveDialogShow;

    @BindViews({R.id.img_step1, R.id.img_step2, R.id.img_step3, R.id.img_step4})
    List<ImageView> imgSteps;
    @BindViews({R.id.tv_step1, R.id.tv_step2, R.id.tv_step3, R.id.tv_step4})
    List<TextView> tvSteps;
    @BindViews({R.id.line_step1, R.id.line_step2, R.id.line_step3})
    List<View> lineSteps;

    private String step;
    private MedicalStepViewModel viewModel;
    private String revisitid;
    private String remark;
    private boolean needRequest;
    private boolean isRefuseMedicine;

    /**
     * Only launcher shown that fills all three extras; step is used only when needRequest is
     * false, otherwise the server response decides it.
     */
    public static void start(Context context, boolean needRequest, String step, String revisitid) {
        Intent intent = new Intent(context, MedicalDoctorStepActivity.class);
        intent.putExtra(TAG_OF_REVISIT_STEP, step);
        intent.putExtra(VALUE_OF_NEED_REQUEST, needRequest);
        intent.putExtra(VALUE_OF_REVISITID, revisitid);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        setNeedUnify(false);
        setStatueBarColor("#F9F8F9");
        hideTitleBar();
        Intent intent = getIntent();
        // A missing or false "medical_revisit_agree_protocol" flag means the user has not agreed
        // yet, so the popup is shown; it becomes true only through the OK button in onViewClick.
        boolean isFirstInto = SharedPreferencedUtils.getBoolean(this, "medical_revisit_agree_protocol", false);
        if (!isFirstInto) {
            showProtocolDialog();
        } else {
            clinicPopup.setVisibility(View.GONE);
        }
        // When opened from a push, the JSON is parsed only to get its message key, and the stored
        // message with that key for the current user_id is marked read ("1"); if no stored row
        // matches, nothing is written.
        String pushJson = intent.getStringExtra("pushjson");
        if (!TextUtils.isEmpty(pushJson)) {

            ActiveMessage activeMessage = JSONObject.parseObject(pushJson, ActiveMessage.class);

            ActiveMessageDao activeMessageDao = GreenDaoDBUtil.getDaoSession().getActiveMessageDao();
            ActiveMessage unique = activeMessageDao.queryBuilder().where(ActiveMessageDao.Properties.UserId.eq(UserSPUtil.getString("user_id")), ActiveMessageDao.Properties.Messagekey.eq(activeMessage.getMessagekey())).unique();
            if (null != unique) {
                unique.setReaded("1");
                activeMessageDao.update(unique);
            }
        }
        // Runs whether or not the protocol popup is showing, so the stage content loads behind the
        // popup.
        initData(intent);
    }

    /**
     * Sets up the popup's WebView and makes the popup visible; the page is loaded with
     * LOAD_NO_CACHE, so it is fetched again each time the popup appears.
     */
    private void showProtocolDialog() {
        WebSettings webSettings = clinicPopupWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        //可以读取文件缓存(manifest生效)
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //开启file协议
        webSettings.setAllowFileAccess(true);
        //开启应用程序缓存
        webSettings.setAppCacheEnabled(true);
        //开启database storage API功能
        webSettings.setDatabaseEnabled(true);
        //是否允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowFileAccessFromFileURLs(false);
        //是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        //加载一个网页
        clinicPopupWebview.loadUrl("https://service.sleepclinic.example/v3/patient/Challenge/revisitXieyi");
        clinicPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Chooses the stage source: a network request when needRequest is true, otherwise the step
     * extra taken as given.
     */
    private void initData(Intent intent) {
        needRequest = intent.getBooleanExtra(VALUE_OF_NEED_REQUEST, false);
        revisitid = intent.getStringExtra(VALUE_OF_REVISITID);
        Log.d(TAG, "initData: " + revisitid);
        if (needRequest) {
            viewModel = ViewModelProviders.of(this).get(MedicalStepViewModel.class);
            // The observer is tied to this activity's lifecycle, and each new MedicalStepModel
            // posted, including ones caused by refreshView, runs the stage selection again; null
            // models are ignored.
            viewModel.getData().observe(this, new Observer<MedicalStepModel>() {
                @Override
                public void onChanged(MedicalStepModel medicalStepModel) {
                    if (medicalStepModel != null) {
                        remark = medicalStepModel.remark;
                        // A non-empty remark overrides the server stage: the screen is forced to
                        // "step3" in refusal mode, and remark is later passed to the refusal
                        // fragment. An empty remark clears the refusal flag and uses stage as is.
                        if (!TextUtils.isEmpty(remark)) {
                            step = "step3";
                            isRefuseMedicine = true;
                        } else {
                            isRefuseMedicine = false;
                            step = medicalStepModel.stage;
                        }
                        onStepSelected();
                    }
                }
            });

            // Must come after observe so the response reaches the observer registered above.
            viewModel.getHttpData(revisitid);
        } else {
            step = intent.getStringExtra(TAG_OF_REVISIT_STEP);
            onStepSelected();
        }
    }

    /**
     * Re-requests only in network mode; viewModel is created only when needRequest is true, so
     * this guard also keeps a null viewModel from being used.
     */
    @Override
    protected void refreshView() {
        super.refreshView();
        if (needRequest) {
            viewModel.getHttpData(revisitid);
        }
    }

    /**
     * Maps the stage string to an indicator index (step1 to 0 … step4 to 3) and a fragment. Each
     * call replaces the container's fragment, so repeating the same stage rebuilds its fragment.
     */
    private void onStepSelected() {
        switch (step) {
            case "step1":
                changeView(0);
                showStep1View();
                break;
            case "step2":
                changeView(1);
                showStep2View();
                break;
            case "step3":
                // isRefuseMedicine stays true once set, until a later server model with an empty
                // remark clears it, so any later step3 event also shows the refusal view.
                if (isRefuseMedicine) {
                    changeRefuseView();
                    showRefuseMedicineView();
                } else {
                    changeView(2);
                    showStep3View();
                }
                break;
            case "step4":
                changeView(3);
                showStep4View();
                break;
            // Unknown stage strings change neither the indicators nor the fragment.
            default:
                break;
        }
    }

    private void changeRefuseView() {
        tvCustomerService.setVisibility(View.VISIBLE);
        for (int count = 0; count < 4; count++) {
            if (count < 2) {
                imgSteps.get(count).setImageResource(R.drawable.medical_revisit_step_finish);
                tvSteps.get(count).setSelected(true);

            } else {
                imgSteps.get(count).setImageResource(R.drawable.medical_revisit_step_gray);
                tvSteps.get(count).setSelected(false);
            }
            // lineSteps holds three lines, one between each pair of adjacent stages, so the line
            // to the left of stage count is index count - 1, and stage 0 has none.
            int leftCount = count - 1;
            if (leftCount >= 0) {
                if (leftCount < 2) {
                    lineSteps.get(leftCount).setSelected(true);
                } else {
                    lineSteps.get(leftCount).setSelected(false);
                }
            }
        }
    }

    private void changeView(int position) {
        // The customer service entry is hidden only on the last stage.
        if (position == 3) {
            tvCustomerService.setVisibility(View.GONE);
        } else {
            tvCustomerService.setVisibility(View.VISIBLE);
        }
        for (int count = 0; count < 4; count++) {
            if (count <= position) {
                imgSteps.get(count).setImageResource(R.drawable.medical_revisit_step_finish);
                tvSteps.get(count).setSelected(true);

            } else {
                imgSteps.get(count).setImageResource(R.drawable.medical_revisit_step_gray);
                tvSteps.get(count).setSelected(false);
            }
            int leftCount = count - 1;
            if (leftCount >= 0) {
                if (leftCount < position) {
                    lineSteps.get(leftCount).setSelected(true);
                } else {
                    lineSteps.get(leftCount).setSelected(false);
                }
            }
        }
    }

    @OnClick({R.id.clinic_popup_close_click, R.id.clinic_popup_no_click,
            R.id.clinic_popup_ok_click, R.id.tv_customer_service, R.id.medical_revisit_back,
            R.id.record_have_dialog_text1_click, R.id.record_have_dialog_text2_click,
            R.id.record_have_dialog_cancel_click
    })
    void onViewClick(View view) {
        // One handler serves every click bound in the binding class; ids not listed in a case are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_customer_service:
                RongCloudUtil.getInstance().startChat(this, "在线客服", UserSPUtil.getString("kf_rongkey"));
                break;
            case R.id.medical_revisit_back:
                MedicalDoctorStepActivity.this.removeActivity(MedicalDoctorStepActivity.this);
                break;
            case R.id.clinic_popup_close_click:
            case R.id.clinic_popup_no_click:
                // Declining or closing the protocol writes false and leaves the screen, so the
                // popup shows again next time.
                SharedPreferencedUtils.setBoolean(MedicalDoctorStepActivity.this, "medical_revisit_agree_protocol", false);
                MedicalDoctorStepActivity.this.removeActivity(MedicalDoctorStepActivity.this);
                break;
            case R.id.clinic_popup_ok_click:
                clinicPopup.setVisibility(View.GONE);
                // Agreeing hides the popup and stores true, so initView skips it on later
                // launches.
                SharedPreferencedUtils.setBoolean(MedicalDoctorStepActivity.this, "medical_revisit_agree_protocol", true);
                break;
            case R.id.record_have_dialog_text1_click:
                // The three record dialog buttons all hide the dialog first; only the two text
                // options then post a selection event.
                if (recordHaveDialogShow.getVisibility() == View.VISIBLE) {
                    recordHaveDialogShow.setVisibility(View.GONE);
                }
                // Posts "medical_revisit_step_select_sex" with 0 here and 1 for the second option;
                // subscribers read the value from the event object.
                EventBus.getDefault().post(new EventBusModel("medical_revisit_step_select_sex", 0));
                break;
            case R.id.record_have_dialog_text2_click:
                if (recordHaveDialogShow.getVisibility() == View.VISIBLE) {
                    recordHaveDialogShow.setVisibility(View.GONE);
                }
                EventBus.getDefault().post(new EventBusModel("medical_revisit_step_select_sex", 1));

                break;
            case R.id.record_have_dialog_cancel_click:
                if (recordHaveDialogShow.getVisibility() == View.VISIBLE) {
                    recordHaveDialogShow.setVisibility(View.GONE);
                }
                break;

        }
    }


    /**
     * Runs on the main thread because every branch touches views or fragments. Each stage-changing
     * code sets step (and the refusal flag for a doctor refusal) before calling onStepSelected.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void medicalStepEventData(EventBusModel eventBusModel) {
        String code = eventBusModel.getCode();
        if ("patient_appointment_success".equals(code)) {
            step = "step2";
            onStepSelected();
        } else if ("patient_medicine_pay_success".equals(code)) {
            step = "step4";
            onStepSelected();
        } else if ("patient_prescribe_call_finish".equals(code)) {
            step = "step3";
            onStepSelected();
        } else if ("patient_prescribe_not_open".equals(code)) {
            // The event object must be a String here, or the cast fails; it becomes the dialog
            // message.
            String message = (String) eventBusModel.getObject();
            new AlertMedicineDialog(this).builder().setCancelable(true)//
                    .setMsg(message).setArrowVisible(View.GONE).setCanceledOnTouchOutside(true).//
                    setOnClickListener("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirming closes this screen and then posts "goto_hospitalize" with
                            // a null object.
                            finish();
                            EventBus.getDefault()
                                    .post(new EventBusModel("goto_hospitalize", null));
                        }
                    }).//
                    show();

        } else if ("patient_prescribe_doctor_refused".equals(code)) {
            // Enters refusal mode using the remark already held; this event does not update
            // remark.
            isRefuseMedicine = true;
            step = "step3";
            onStepSelected();
        } else if ("medical_save_info_success".equals(code)) {
            // Only stores the new revisitid; the stage is unchanged, but fragments created later
            // receive this id.
            revisitid = (String) eventBusModel.getObject();
        }
        // Checked separately from the chain above; it only reveals the record dialog if it is
        // hidden.
        if ("medical_revisit_step_show_sex".equals(code)) {
            if (recordHaveDialogShow.getVisibility() == View.GONE) {
                recordHaveDialogShow.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Each show method builds a new fragment and replaces whatever occupies step_container.
     */
    private void showStep1View() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MedicalRevisitStep1Fragment fragment = new MedicalRevisitStep1Fragment();
        Bundle bundle = new Bundle();
        bundle.putString(VALUE_OF_REVISITID, revisitid);
        Log.d(TAG, "showStep1View: " + revisitid);
        fragment.setArguments(bundle);
        ft.replace(R.id.step_container, fragment);
        // commitAllowingStateLoss does not throw if the activity state was already saved (for
        // example, when an event arrives while the screen is in the background), but the change
        // may be lost if the activity is later restored.
        ft.commitAllowingStateLoss();
    }

    private void showStep2View() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MedicalRevisitStep2Fragment fragment = new MedicalRevisitStep2Fragment();
        Bundle bundle = new Bundle();
        // The step-2 fragment receives the id under the literal key "revisitid", not
        // VALUE_OF_REVISITID as in step 1.
        bundle.putString("revisitid", revisitid);
        Log.d(TAG, "showStep2View: " + revisitid);
        fragment.setArguments(bundle);
        ft.replace(R.id.step_container, fragment);
        ft.commitAllowingStateLoss();
    }

    private void showRefuseMedicineView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MedicalRevisitRefuseFragment fragment = new MedicalRevisitRefuseFragment();
        Bundle bundle = new Bundle();
        // Passes the remark field as it is now; it can be null if no server model with a remark
        // has arrived.
        bundle.putString("remark", remark);
        fragment.setArguments(bundle);
        ft.replace(R.id.step_container, fragment);
        ft.commitAllowingStateLoss();
    }

    private void showStep4View() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Steps 3 and 4 get revisitid through the fragments' own factory methods, not a bundle
        // built here.
        MedicalRevisitStep4Fragment fragment = MedicalRevisitStep4Fragment.start(revisitid);
        ft.replace(R.id.step_container, fragment);
        ft.commitAllowingStateLoss();
    }

    private void showStep3View() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        MedicalRevisitStep3Fragment fragment = MedicalRevisitStep3Fragment.start(revisitid);
        ft.replace(R.id.step_container, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medical_doctor_step;
    }

    /**
     * No initial request here; network loading is done in initData and refreshView.
     */
    @Override
    protected void initHttpData() {

    }

}
