/*
 * Shows the third step of a medication revisit: the prescribed medicines, price totals, a doctor
 * signature image and a diagnosis, then lets the patient confirm payment. initView reads the
 * revisit id and any picked images from the arguments and observes the view model's step-three
 * LiveData. initHttpData and FragmentRefreshView ask the view model to load that data, and each
 * model it emits redraws the screen. Tapping the confirm button either opens the address screen at
 * once, or first uploads the images, submits the revisit with their URLs and then opens it. The
 * request map remembers submitted revisit ids so a later tap skips resubmission.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talveno.haoshuimian.MVP.activity.SafeMedicationAddressActivity;
import com.talveno.haoshuimian.MVP.medical.viewmodel.RevisitMedicineDetailViewModel;
import com.talveno.haoshuimian.MVP.model.MedicalStep3Model;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorMedicineStep3Adapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.packagelv.activity.ClinicOrderAccountVerificationActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.FileUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.Util;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;

public class MedicalRevisitStep3Fragment extends BaseFragment {

    private static final String TAG = "MedicalRevisitStep3Frag";
    @BindView(R.id.rcy_medicine)
    RecyclerView rcyMedicine;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_already_pay)
    TextView tvAlreadyPay;
    @BindView(R.id.ll_already_pay)
    LinearLayout llAlreadyPay;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.ll_need_pay)
    LinearLayout llNeedPay;
    @BindView(R.id.img_doctor_sign)
    ImageView imgDoctorSign;
    @BindView(R.id.btn_confirm_pay)
    TextView btnConfirmPay;
    @BindView(R.id.tv_step3_notice)
    TextView tvStep3Notice;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private RevisitMedicineDetailViewModel viewModel;
    @BindView(R.id.tv_diagnose)
    TextView tvDiagnose;
    /**
     * Images passed through the second start overload. The field stays null when the first
     * overload was used, and then the confirm button skips submission entirely.
     */
    private ArrayList<LocalMedia> mLocalMediaList = null;

    public static MedicalRevisitStep3Fragment start(String revisitId) {
        MedicalRevisitStep3Fragment fragment = new MedicalRevisitStep3Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("value_of_revisitid", revisitId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also stores the picked images as a Serializable list under the key the account verification
     * activity uses. An empty list still takes the submit path but sends no picture.
     */
    public static MedicalRevisitStep3Fragment start(String revisitId,ArrayList<LocalMedia> selectList){
        MedicalRevisitStep3Fragment fragment = new MedicalRevisitStep3Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("value_of_revisitid", revisitId);
        bundle.putSerializable(ClinicOrderAccountVerificationActivity.ClinicOrderAccountVerificationActivity_Img,selectList);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Revisit id from the arguments; it stays null if no arguments were set and is passed as is to
     * the load and submit calls.
     */
    private String revisitid;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_medical_revisit_step3;
    }
    /**
     * Revisit ids whose submission succeeded; an id found here sends the confirm tap straight to
     * the address screen. initData clears the map, so entries last only as long as the current
     * view.
     */
    private HashMap<String,Boolean> request=new HashMap<>();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        setUnifyHttpError(true);
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        initData();
    }


    private void initData() {
        request.clear();
        Bundle bundle = getArguments();
        if (bundle != null) {
            revisitid = bundle.getString("value_of_revisitid");
            if (bundle.containsKey(ClinicOrderAccountVerificationActivity.ClinicOrderAccountVerificationActivity_Img)){
                mLocalMediaList = (ArrayList<LocalMedia>) bundle.getSerializable(ClinicOrderAccountVerificationActivity.ClinicOrderAccountVerificationActivity_Img);
            }

        }

        viewModel = ViewModelProviders.of(this).get(RevisitMedicineDetailViewModel.class);
        // The observer is registered with the fragment as owner. A null model switches to the
        // no-data view instead of drawing anything.
        viewModel.medicalStep3ModelMutableLiveData.observe(this, new Observer<MedicalStep3Model>() {
            @Override
            public void onChanged(MedicalStep3Model model) {
                if (model != null) {
                    showHaveDateView();
                    onGetDataSuccess(model);
                } else {
                    showNoDateView();
                }
            }
        });


    }

    @Override
    protected void initHttpData() {
        // Relies on viewModel having been created in initView; the result arrives through the
        // observer, not as a return value.
        viewModel.getMedicineDetailNew(revisitid);
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        initHttpData();

    }

    private void onGetDataSuccess(MedicalStep3Model model) {
        // The signature image is loaded only when a URL is present; otherwise the image already
        // shown stays.
        if (!TextUtils.isEmpty(model.autograph)) {
            Glide.with(getFragmentContext())
                    .load(model.autograph)
                    .into(imgDoctorSign);
        }

        if (!TextUtils.isEmpty(model.diagnose)){
            tvDiagnose.setText(model.diagnose);
            tvDiagnose.setVisibility(View.VISIBLE);
        }else {
            tvDiagnose.setVisibility(View.GONE);
        }

        // Missing amounts are shown as empty text rather than passed as null.
        String total = TextUtils.isEmpty(model.total) ? "" : model.total;
        tvTotal.setText(total);

        String alreadyPay = TextUtils.isEmpty(model.pay) ? "" : model.pay;
        tvAlreadyPay.setText(alreadyPay);

        String needPay = TextUtils.isEmpty(model.nopay) ? "" : model.nopay;
        tvNeedPay.setText(needPay);

        String notice = TextUtils.isEmpty(model.notice) ? "" : model.notice;
        tvStep3Notice.setText(notice);

        // A zero amount, written as either 0元 or 0, disables the button whatever the status. For
        // example, nopay 0元 with status 1 still shows the no-payment label. Any other amount, such
        // as 12元, goes on to the status switch.
        if (needPay.equals("0元") || needPay.equals("0")) {
            btnConfirmPay.setEnabled(false);
            btnConfirmPay.setText("无需支付");
        } else {
            // 1、待支付，2、已支付，3、已失效
            if (!TextUtils.isEmpty(model.status)) {
                // A status other than 1, 2 or 3, or an empty one, leaves the button's enabled
                // state and text as the layout or an earlier model left them.
                switch (model.status) {
                    case "1":
                        btnConfirmPay.setEnabled(true);
                        btnConfirmPay.setText("确认付款");
                        break;

                    case "2":
                        btnConfirmPay.setEnabled(false);
                        btnConfirmPay.setText("用药建议已支付");
                        break;

                    case "3":
                        btnConfirmPay.setEnabled(false);
                        btnConfirmPay.setText("用药建议已失效");
                        break;

                }

            }
        }





        // A new layout manager and adapter are built on every emission, so a refresh replaces the
        // whole list with model.first and model.second.
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        rcyMedicine.setLayoutManager(manager);
        DoctorMedicineStep3Adapter adapter = new DoctorMedicineStep3Adapter(getFragmentContext(), model.first, model.second);
        rcyMedicine.setAdapter(adapter);
    }

    @OnClick(R.id.btn_confirm_pay)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_pay:
                // If no images came in the arguments, or this revisit was already submitted, the
                // tap only opens the address screen.
                if (mLocalMediaList==null||request.containsKey(revisitid)){
                    SafeMedicationAddressActivity.start(mActivity,revisitid);
                    return;
                }
                // An empty image list is submitted at once with a null picture value.
                if (mLocalMediaList.isEmpty()){
                    doctorRevisitMedical(null);
                }else {
                    // Uploads every image under the pic form field. On success the returned URL
                    // list is joined into one string by Util.parseListToStr and submitted. A
                    // failed upload only shows a toast, so the user can tap again to retry.
                    FileUtils.getInstance().uploadImageFile("https://service.example/v3/patient/Revisit/uploadImageFile", "pic", mLocalMediaList,false,new FileUtils.UploadImageFileCallBack<ArrayList<String>>(){

                        @Override
                        public void success(ArrayList<String> s) {
                            doctorRevisitMedical(Util.parseListToStr(s));
                        }

                        @Override
                        public void error(Throwable e) {
                            showToast("图片上传失败，请重试");
                        }

                        @Override
                        public void success(String s) {

                        }
                    });
                }
                break;
        }
    }

    private void doctorRevisitMedical(String pic) {
        // On success the id is recorded before the address screen opens, so coming back and
        // tapping again does not resubmit. A failure leaves the map unchanged and defers to the
        // base callback.
        HsmCallback hsmCallback = new HsmCallback<String>() {
            @Override
            public void onSuccessful(Call<String> call, String response) {
                request.put(revisitid,true);
                SafeMedicationAddressActivity.start(mActivity,revisitid);
            }

            @Override
            public void onFail(Call<String> call, Throwable t) {
                super.onFail(call, t);
            }
        };
        // Sends the revisit id, the stored user id and the joined picture string, which is null
        // when there were no images, and waits for the reply asynchronously.
        RetrofitSingleton.get().doctorRevisitMedical(revisitid, UserSPUtil.getString("user_id"),pic).enqueue(hsmCallback);
    }



}
