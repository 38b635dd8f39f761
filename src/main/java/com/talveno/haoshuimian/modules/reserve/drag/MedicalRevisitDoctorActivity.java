/*
 * Entry screen for getting medicine on a revisit. It shows the patient's doctor, a cover image and
 * notices, and routes the main button either to the revisit steps or to binding a doctor.
 * MedicalRevisitDocViewModel is asked to load again on every onResume, on refreshView, after a
 * successful doctor scan and after a doctor is picked. Its observer keeps the latest
 * MedicalRevisitDoctorModel in a field that the click handlers read. A second view model's doctor
 * list decides whether the doctor-selection fragment is placed in its container, and that fragment
 * reports back through onClose.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.activity.AgentWebX5Activity;
import com.talveno.haoshuimian.MVP.medical.viewmodel.GetAllDoctorViewModel;
import com.talveno.haoshuimian.MVP.model.MedicalRevisitDoctocInfo;
import com.talveno.haoshuimian.MVP.model.MedicalRevisitDoctorModel;
import com.talveno.haoshuimian.MVP.viewmodel.MedicalRevisitDocViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.OneWebViewActivity;
import com.talveno.haoshuimian.main.view.popup.PopupWebView;
import com.talveno.haoshuimian.model.DoctorInfoModel;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.diary.drag.MedicalSelectDoctorFragment;
import com.talveno.haoshuimian.packagelv.activity.FMActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import retrofit2.Call;

public class MedicalRevisitDoctorActivity extends BaseActivity implements MedicalSelectDoctorFragment.CallBack {
    private static final String TAG = "MedicalRevisitDoctorAct";
    @BindView(R.id.img_doctor_icon)
    CircleImageView imgDoctorIcon;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_go_now)
    TextView tvGoNow;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.bottom_notice)
    LinearLayout bottomNotice;
    @BindView(R.id.tv_bottom_notice)
    TextView tvBottomNotice;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.layout_doctorinfo)
    RelativeLayout layoutDoctorinfo;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.bind_doctor_layout)
    LinearLayout bindDoctorLayout;
    @BindView(R.id.framelayout_doctor_container)
    FrameLayout framelayoutDoctorContainer;

    private MedicalRevisitDocViewModel viewModel;
    private MedicalRevisitDoctorModel medicalRevisitDoctorModel;
    private GetAllDoctorViewModel doctorViewModel;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_medical_revisit_doctor;
    }

    /**
     * Sets up the title bar with two right-hand actions: one opens the consent agreement page in a
     * web view, the other opens the help page with the stored user id added to the query.
     */
    @Override
    protected void initView() {
        setMyTitle("安心取药");
        my_titlebar.getBottomLine().setVisibility(View.GONE);
        my_titlebar.setBackgroundColor(Color.WHITE);
        my_titlebar.setRightImg1(R.drawable.sleep_coin_about, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MedicalRevisitDoctorActivity.this, OneWebViewActivity.class);
                intent.putExtra("url", "https://service.vendor.example/v3/patient/Challenge/revisitXieyi");
                intent.putExtra("title", "居家用药风险知情同意书");
                startActivity(intent);
            }
        });
        my_titlebar.setRightImg(R.drawable.medical_revisit_customer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://service.vendor.example/v3/patient/CommonProblem/init?userid=" + UserSPUtil.getString("user_id");
                AgentWebX5Activity.start(MedicalRevisitDoctorActivity.this, url);
            }
        });
        my_titlebar.setRightText("客服", 0, 0, null);
        initData();
    }

    /**
     * Both observers are tied to this activity's lifecycle, so results only arrive while it is
     * active and stop once it is destroyed.
     */
    private void initData() {
        viewModel = ViewModelProviders.of(this).get(MedicalRevisitDocViewModel.class);
        viewModel.getData().observe(this, new Observer<MedicalRevisitDoctorModel>() {
            @Override
            public void onChanged(MedicalRevisitDoctorModel data) {
                // A failure clears the stored model, and the click handlers then do nothing until
                // a later load succeeds. A success with null data keeps the previous model and
                // leaves the views as they were.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        if (data != null) {
                            MedicalRevisitDoctorActivity.this.medicalRevisitDoctorModel = data;
                            setAllData();
                        }

                        break;
                    case FAILED:
                        MedicalRevisitDoctorActivity.this.medicalRevisitDoctorModel = null;
                        break;
                    default:
                }
            }
        });
        doctorViewModel = ViewModelProviders.of(this).get(GetAllDoctorViewModel.class);
        doctorViewModel.getData().observe(this, new Observer<List<DoctorInfoModel>>() {
            @Override
            public void onChanged(List<DoctorInfoModel> data) {
                switch (doctorViewModel.getStatus()) {
                    case SUCCESS:
                        // A successful but empty doctor list only shows a toast; the selection
                        // fragment opens only when at least one doctor is returned.
                        if (CommentUtil.isEmpty(data)) {
                            showToast("您没有可选择的医生");
                        } else {
                            showSelectDoctor();
                        }
                        break;
                    case FAILED:
                        showToast("获取医生信息失败");
                        break;
                    default:
                }
            }
        });
    }


    @Override
    protected void initHttpData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        getHttpData();
    }

    private void getHttpData() {
        viewModel.getBaseHttpData();
    }

    @Override
    protected void refreshView() {
        super.refreshView();
        getHttpData();
    }

    /**
     * Fills every data-driven view from the stored model, so it must only run after the model has
     * been set.
     */
    private void setAllData() {
        // Only an exact "Y" counts as having a doctor; null or any other value takes the no-doctor
        // branch, which still fills in the doctor fields from doctorinfo.
        if (TextUtils.equals(medicalRevisitDoctorModel.hasdoctor, "Y")) {
            //有医生
            setDoctorData(true, medicalRevisitDoctorModel.doctorinfo);
        } else {
            setDoctorData(false, medicalRevisitDoctorModel.doctorinfo);
        }
        Glide.with(this).load(medicalRevisitDoctorModel.cover).into(ivCover);
        String remark = medicalRevisitDoctorModel.remark;
        // The notice row is hidden when remark is null or empty, so a stale notice is not left on
        // screen after a reload.
        if (TextUtils.isEmpty(remark)) {
            llNotice.setVisibility(View.GONE);
        } else {
            llNotice.setVisibility(View.VISIBLE);
            tvNotice.setText(remark);
        }
        if (CommentUtil.isEmpty(medicalRevisitDoctorModel.reminder)) {
            bottomNotice.setVisibility(View.GONE);
        } else {
            bottomNotice.setVisibility(View.VISIBLE);
            String bottomRemark = "";
            // Numbers the reminders one per line. For example, ["A","B"] becomes "1、A\n2、B"; the
            // first item gets no leading newline.
            for (int i = 0; i < medicalRevisitDoctorModel.reminder.size(); i++) {
                if (i == 0) {
                    bottomRemark = (i + 1) + "、" + medicalRevisitDoctorModel.reminder.get(i);
                } else {
                    bottomRemark = bottomRemark + "\n" + (i + 1) + "、" + medicalRevisitDoctorModel.reminder.get(i);
                }
            }
            tvBottomNotice.setText(bottomRemark);
        }
    }

    /**
     * Missing name, title or subtitle text is shown as empty rather than the text "null". The flag
     * sets the button label and shows the bind-doctor prompt only when there is no doctor.
     */
    private void setDoctorData(boolean isHasDoctor, MedicalRevisitDoctocInfo doctocInfo) {
        String name = TextUtils.isEmpty(doctocInfo.name) ? "" : doctocInfo.name;
        tvDoctorName.setText(name);
        String title = TextUtils.isEmpty(doctocInfo.postitle) ? "" : doctocInfo.postitle;
        tvDoctorTitle.setText(title);
        String subTitle = TextUtils.isEmpty(doctocInfo.content) ? "" : doctocInfo.content;
        tvSubtitle.setText(subTitle);
        String imgstr = "";
        if (!TextUtils.isEmpty(doctocInfo.avatar)) {
            imgstr = doctocInfo.avatar;
        }
        Glide.with(this).load(imgstr).into(imgDoctorIcon);
        if (isHasDoctor) {
            //有医生
            tvGoNow.setText("去取药");
            bindDoctorLayout.setVisibility(View.GONE);
        } else {
            tvGoNow.setText("去绑定");
            bindDoctorLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Every branch first checks that a model has loaded, so taps made before the first successful
     * load, or after a failed one, are ignored.
     */
    @OnClick({R.id.tv_go_now, R.id.ll_notice, R.id.layout_doctorinfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The doctor card and the main button share one path. With a doctor, non-empty tips
            // block the flow with a dialog. Otherwise stage "step1" first shows the consent
            // agreement and opens the step screen only when it is accepted, while any other stage
            // opens the step screen directly. Without a doctor, FMActivity is started, and its
            // result comes back in onActivityResult.
            case R.id.layout_doctorinfo:
            case R.id.tv_go_now:
                if (medicalRevisitDoctorModel != null) {
                    if (TextUtils.equals(medicalRevisitDoctorModel.hasdoctor, "Y")) {
                        //有医生
                        if (!TextUtils.isEmpty(medicalRevisitDoctorModel.tips)) {
                            showDialog(medicalRevisitDoctorModel.tips);
                        } else {
                            if ("step1".equals(medicalRevisitDoctorModel.stage)) {
                                PopupWebView popupWindow = new PopupWebView(MedicalRevisitDoctorActivity.this,
                                        "https://service.vendor.example/v3/patient/Challenge/revisitXieyi", "", "取消", "同意该协议", v -> {
                                    MedicalRevisitStepActivity.start(MedicalRevisitDoctorActivity.this,
                                            false, medicalRevisitDoctorModel.stage, medicalRevisitDoctorModel.revisitid);
                                });
                                popupWindow.showPopupWindow();
                            } else {
                                MedicalRevisitStepActivity.start(MedicalRevisitDoctorActivity.this,
                                        false, medicalRevisitDoctorModel.stage, medicalRevisitDoctorModel.revisitid);
                            }
                        }

                    } else {
                        //没有医生
                        FMActivity.start(this);
                    }
                }
                break;
            // The notice row goes straight to the step screen, skipping the tips dialog and the
            // consent popup.
            case R.id.ll_notice:
                if (medicalRevisitDoctorModel != null) {
                    MedicalRevisitStepActivity.start(this, false,
                            medicalRevisitDoctorModel.stage, medicalRevisitDoctorModel.revisitid);
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful FMActivity result. The scanned string is sent to the server,
        // and a non-empty doctor name in the reply means binding worked, so the page data is
        // loaded again.
        if (requestCode == FMActivity.FM_ACTIVITY_TYPE && resultCode == Activity.RESULT_OK) {
            RetrofitSingleton.get().sendScan(data.getStringExtra(FMActivity.ScanResult)).enqueue(new HsmCallback<String>() {

                @Override
                public void onSuccessful(Call<String> call, String doctorname) {
                    if (!TextUtils.isEmpty(doctorname)) {
                        showToast("添加医生成功");
                        getHttpData();
                    } else {
                        showToast("扫描失败");
                    }
                }

                @Override
                public void onFail(Call<String> call, Throwable t) {
                    super.onFail(call, t);
                }
            });
        }

    }

    /**
     * Places the selection fragment in the container, replacing anything already there, so
     * repeated successful loads do not stack fragments. It reads revisitid from the stored model.
     */
    private void showSelectDoctor() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MedicalSelectDoctorFragment fragment = MedicalSelectDoctorFragment.start(this, medicalRevisitDoctorModel.revisitid);
        transaction.replace(R.id.framelayout_doctor_container, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * A blocking notice: it cannot be cancelled by tapping outside, and its only button just
     * closes it.
     */
    private void showDialog(String content) {
        new AlertDialog(MedicalRevisitDoctorActivity.this, 0).builder().setCancelable(false)
                .setMsg(content).setTitle("提示")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    @Override
    public void onClose(boolean ishasSelect) {
        Log.d(TAG, "onClose: ");
        removeSelectDoctor();
        if (ishasSelect) {
            getHttpData();
        }
    }

    /**
     * Looks the fragment up by its container, so calling this when none is shown does nothing.
     */
    private void removeSelectDoctor() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.framelayout_doctor_container);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Closes this screen when the payment-success event is posted, the same code
     * MedicalRevisitAddressActivity listens for.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void getEventData(EventBusModel data) {
        if ("patient_medicine_pay_success".equals(data.getCode())) {
            removeActivity(this);
        }
    }

}
