/*
 * Shows the signed-in user's basic profile (name, sex, birthday, ID card number) fetched from the
 * server and lets them attach up to six images before moving on to the revisit step screen, which
 * opens only once the server marks the account as proven. initView reads the revisit id, wires the
 * debounced taps and builds the image grid. Because onResume calls initHttpData, the profile is
 * fetched again each time the screen returns, for example after the verification screen closes.
 * The latest response is kept in mRevisitPatientInfo, and the confirm tap checks it. A step-screen
 * result carrying step "step4" closes this screen too.
 */
package com.talveno.haoshuimian.packagelv.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.UserBasicInfoModel;
import com.talveno.haoshuimian.modules.account.AccountVerificationActivity;
import com.talveno.haoshuimian.modules.reserve.drag.MedicalRevisitStepActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lyc.picture_selector.PictureSelectorUtil;
import com.lyc.picture_selector.adapter.GridImageAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class ClinicOrderAccountVerificationActivity extends BaseActivity {

    @BindView(R.id.goToAccountVerification)
    TextView goToAccountVerification;
    /**
     * Replaced in initView by the "revisitid" intent extra, which is null if the caller left it
     * out, and forwarded unchanged to the step screen.
     */
    private String revisitid = "";//复诊编号
    private String step = STEP3;// 复诊步骤
    private final static String STEP3 = "step3";
    public static String ClinicOrderAccountVerificationActivity_Img;
    @BindView(R.id.rcy_mzbl)
    RecyclerView recyclerView;
    @BindView(R.id.rcy_mzbl_right_show)
    LinearLayout rcyMzblRightShow;
    GridImageAdapter mGridImageAdapter;
    @BindView(R.id.btn_confirm_click)
    TextView btn_confirm_click;
    @BindView(R.id.et_info_name)
    TextView etInfoName;
    @BindView(R.id.tv_info_sex)
    TextView tvInfoSex;
    @BindView(R.id.tv_info_birthday)
    TextView tvInfoBirthday;
    @BindView(R.id.et_info_editcard_num)
    TextView etInfoEditcardNum;
    /**
     * Stays null until the first successful profile fetch, and keeps its previous value after a
     * failed one.
     */
    UserBasicInfoModel mRevisitPatientInfo;

    /**
     * Puts the id under "revisitid" and the step under "step", the keys the receiving screen reads
     * back from its intent.
     */
    public static void start(Context context, String revisitid, String step) {
        Intent intent = new Intent(context, ClinicOrderAccountVerificationActivity.class);
        intent.putExtra("revisitid", revisitid);
        intent.putExtra("step", step);
        context.startActivity(intent);
    }
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_clinic_order_account_verification;
    }

    @Override
    protected void initHttpData() {

        getPatientInfo();

    }


    /**
     * Re-fetching here, not just at creation, is what picks up a verification finished on another
     * screen while this one was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initHttpData();
    }

    @Override
    protected void initView() {
        setMyTitle("账号认证");
        revisitid = getIntent().getStringExtra("revisitid");
        // debounce emits only after 400 ms without a further tap, so a quick burst of taps opens
        // one screen; it emits off the main thread, hence observeOn before starting an activity.
        RxView.clicks(goToAccountVerification)
                .debounce(400, TimeUnit.MILLISECONDS)// 点击防抖 400 毫秒
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> AccountVerificationActivity.start(this));
        RxView.clicks(btn_confirm_click)
                .debounce(400, TimeUnit.MILLISECONDS)// 点击防抖 400 毫秒
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Null means no profile has arrived yet (request pending or failed), so the
                    // user is treated as unverified and sent to verification.
                    if (mRevisitPatientInfo != null && mRevisitPatientInfo.isProve()) {
                        go(revisitid);
                    } else {
                        showToast("请前往账号认证");
                    }
                });
        initRecyclerView();

    }

    public void go(String revisitid) {
        // Hands the step screen the adapter's current image list together with the fixed step
        // "step3".
        MedicalRevisitStepActivity.start(this, false, STEP3, revisitid, mGridImageAdapter.getData());

    }


    public void initRecyclerView() {
        mGridImageAdapter = new GridImageAdapter(this, new ArrayList<>(), recyclerView);
        // The same cap is passed to the picker below as its maximum selection.
        mGridImageAdapter.setSelectMax(6);
        recyclerView.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                PictureSelectorUtil.INSTANCE.preview(ClinicOrderAccountVerificationActivity.this, position,
                        mGridImageAdapter.getData(), new OnExternalPreviewEventListener() {
                            @Override
                            public void onPreviewDelete(int position) {
                                // Deleting inside the preview also removes the item from the grid,
                                // and the placeholder is then re-evaluated for the new count.
                                mGridImageAdapter.delete(position);
                                showItemRightText(mGridImageAdapter.getData().size());
                            }

                            @Override
                            public boolean onLongPressDownload(Context context, LocalMedia media) {
                                return false;
                            }
                        });
            }

            @Override
            public void openPicture() {
                PictureSelectorUtil.INSTANCE.picture(ClinicOrderAccountVerificationActivity.this, new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> resultList) {
                        // The grid's list is replaced, not appended to, so the grid shows exactly
                        // what the picker returned; the current list is passed to the picker as
                        // its starting selection.
                        mGridImageAdapter.getData().clear();
                        mGridImageAdapter.getData().addAll(resultList);
                        mGridImageAdapter.notifyDataSetChanged();
                        showItemRightText(mGridImageAdapter.getData().size());
                    }


                    @Override
                    public void onCancel() {
                        // 取消
                    }
                }, mGridImageAdapter.getData(), 1, mGridImageAdapter.getSelectMax(), false);
            }
        });
        mGridImageAdapter.setOnItemChildClickListener(new GridImageAdapter.OnItemChildClickListener() {
            @Override
            public void delItem(int position) {
                // The adapter has already removed the item at this point, so the size read here is
                // the count after deletion.
                showItemRightText(mGridImageAdapter.getData().size());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to the step screen's request code with RESULT_OK; finishing when it reports
        // "step4" keeps the user from coming back to this screen.
        if (requestCode == MedicalRevisitStepActivity.MEDICAL_REVISIT_STEP_ACTIVITY_STEP && resultCode == RESULT_OK) {
            if (data.hasExtra("step") && "step4".equals(data.getStringExtra("step"))) {
                this.finish();
            }
        }

    }

    /**
     * The hint beside the grid shows only while no image is chosen: size 0 makes it visible, while
     * size 3 hides it.
     */
    public void showItemRightText(int size) {
        if (size != 0) {
            rcyMzblRightShow.setVisibility(View.GONE);
        } else {
            rcyMzblRightShow.setVisibility(View.VISIBLE);
        }
    }

    public void getPatientInfo() {
        HsmCallback<UserBasicInfoModel> mGetPatientInfoCallback = new HsmCallback<UserBasicInfoModel>() {
            @Override
            public void onSuccessful(Call<UserBasicInfoModel> call, UserBasicInfoModel response) {
                onGetPatientInfoSuccess(response);
            }

            @Override
            public void onFail(Call<UserBasicInfoModel> call, Throwable t) {
                // Failure handling is left to the base callback, so the views and
                // mRevisitPatientInfo keep their previous values.
                super.onFail(call, t);
            }
        };
        Call<UserBasicInfoModel> mGetPatientInfo = RetrofitSingleton.get().userBasicInfo();
        mGetPatientInfo.enqueue(mGetPatientInfoCallback);
    }

    public void onGetPatientInfoSuccess(UserBasicInfoModel data) {
        // The enabled state mirrors the proven flag, and the tap handler checks the stored model
        // again as well.
        btn_confirm_click.setEnabled(data.isProve());
        // Null or empty fields are shown as blank text instead of leaving the previous value in
        // the view.
        String realName = TextUtils.isEmpty(data.realname) ? "" : data.realname;
        etInfoName.setText(realName);
        String sex = TextUtils.isEmpty(data.sex) ? "" : data.sex;
        tvInfoSex.setText(sex);
        String birthday = TextUtils.isEmpty(data.birthday) ? "" : data.birthday;
        tvInfoBirthday.setText(birthday);
        String idcard = TextUtils.isEmpty(data.idcard) ? "" : data.idcard;
        etInfoEditcardNum.setText(idcard);
        // The link to the verification screen is hidden once the account is proven.
        goToAccountVerification.setVisibility(data.prove ? View.GONE : View.VISIBLE);
        // Stored after the views are filled, so the confirm check reads the same data the screen
        // shows.
        mRevisitPatientInfo = data;
    }

}
