/*
 * Runs the first step of a revisit request. On load it fetches the patient's details and fills the
 * form. Submitting is allowed only for a verified account, and a link leads to verification
 * otherwise. Up to 6 medical record images can be picked; on confirm they are uploaded first, then
 * the returned URLs are saved with the patient fields. A successful save posts an EventBus event
 * and opens payment with the returned order data. mGridImageAdapter's list is the shared state
 * read by the picker, the preview, the empty-list hint and the upload.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.talveno.haoshuimian.MVP.medical.model.RevisitPatientInfo;
import com.talveno.haoshuimian.MVP.medical.model.SaveInfoResponseModel;
import com.talveno.haoshuimian.MVP.model.MedicalRevisitStep1Model;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.account.AccountVerificationActivity;
import com.talveno.haoshuimian.modules.diary.drag.MedicalPaymentActivity;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.FileUtils;
import com.talveno.haoshuimian.utils.GsonUtil;
import com.talveno.haoshuimian.utils.Util;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lyc.picture_selector.PictureSelectorUtil;
import com.lyc.picture_selector.adapter.GridImageAdapter;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;

public class MedicalRevisitStep1Fragment extends BaseFragment {


    private final static String TAG = "MedicalRevisitStep1Fragment";

    @BindView(R.id.tv_info_sex)
    TextView tvInfoSex;
    @BindView(R.id.tv_info_birthday)
    TextView tvInfoBirthday;
    @BindView(R.id.rcy_mzbl)
    RecyclerView rcyMzbl;
    @BindView(R.id.rcy_mzbl_right_show)
    LinearLayout rcyMzblRightShow;

    @BindView(R.id.btn_confirm_click)
    TextView btn_confirm_click;
    @BindView(R.id.medical_revisit_first_show)
    LinearLayout medicalRevisitFirstShow;
    @BindView(R.id.goToAccountVerification)
    TextView goToAccountVerification;
    @BindView(R.id.et_info_editcard_num)
    TextView etInfoEditcardNum;
    @BindView(R.id.et_info_name)
    TextView etInfoName;

    /**
     * Set only by setData after the step-1 request succeeds, and null until then, which
     * onViewClicked checks before submitting.
     */
    RevisitPatientInfo mRevisitPatientInfo;

    /**
     * Created in initRecyclerView during initView; every later method reads its data list, so
     * initView must run first.
     */
    GridImageAdapter mGridImageAdapter;


    @Override
    protected void initView(View view) {
        hideTitleBar();
        initRecyclerView();
        // Only the last tap in a burst within 400 ms opens verification; debounce emits off the
        // main thread, hence observeOn before starting the activity.
        RxView.clicks(goToAccountVerification)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> AccountVerificationActivity.start(mActivity));
    }


    @Override
    protected void initHttpData() {
        // On success the response's info object fills the form through setData.
        RetrofitSingleton.get().getStep1Data()
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new Consumer<MedicalRevisitStep1Model>() {
                    @Override
                    public void accept(MedicalRevisitStep1Model medicalRevisitStep1Model) throws Exception {
                        setData(medicalRevisitStep1Model.info);
                    }
                });
    }

    public void initRecyclerView() {
        mGridImageAdapter = new GridImageAdapter(getFragmentContext(), new ArrayList<LocalMedia>(), rcyMzbl);
        // Caps the selection at 6 images, and the same cap is passed to the picker below as its
        // maximum.
        mGridImageAdapter.setSelectMax(6);
        rcyMzbl.setAdapter(mGridImageAdapter);
        mGridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Previews the current list from the tapped position; a delete in the preview
                // removes that item and refreshes the empty-list hint.
                PictureSelectorUtil.INSTANCE.preview(getFragmentContext(), position, mGridImageAdapter.getData(), new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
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
                // The current list is passed in as the existing selection, so images picked
                // earlier stay marked in the picker.
                PictureSelectorUtil.INSTANCE.picture(getFragmentContext(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The result is the whole new selection, so the list is cleared first;
                        // appending would duplicate images that were already chosen.
                        mGridImageAdapter.getData().clear();
                        mGridImageAdapter.getData().addAll(result);
                        mGridImageAdapter.notifyDataSetChanged();
                        showItemRightText(mGridImageAdapter.getData().size());
                    }

                    @Override
                    public void onCancel() {

                    }
                }, mGridImageAdapter.getData(), 1, mGridImageAdapter.getSelectMax(), false);
            }
        });
        // Only the empty-list hint is refreshed here; the list change itself is left to the
        // adapter.
        mGridImageAdapter.setOnItemChildClickListener(new GridImageAdapter.OnItemChildClickListener() {
            @Override
            public void delItem(int position) {
                showItemRightText(mGridImageAdapter.getData().size());
            }
        });
    }


    /**
     * Posts the "medical_save_info_success" event carrying the revisitid so other screens can
     * react, then opens payment with the order data, the "order_appointment" type and the same
     * revisitid.
     */
    public void onSaveRecordSuccess(SaveInfoResponseModel result) {
        EventBus.getDefault().post(new EventBusModel("medical_save_info_success", result.revisitid));

        MedicalPaymentActivity.start(getFragmentContext(), result.orderdata, "order_appointment", result.revisitid);
    }

    /**
     * The hint beside the grid shows only when nothing is selected: 0 images gives VISIBLE, and 1
     * to 6 gives GONE.
     */
    public void showItemRightText(int data_size) {
        if (data_size == 0) {
            rcyMzblRightShow.setVisibility(View.VISIBLE);
        } else {
            rcyMzblRightShow.setVisibility(View.GONE);
        }
    }


    /**
     * Null or empty fields are shown as blank text. The verification link follows the prove field,
     * and the confirm button follows isProve(). The info is kept for submission.
     */
    private void setData(RevisitPatientInfo info) {
        String realname = TextUtils.isEmpty(info.realname) ? "" : info.realname;
        etInfoName.setText(realname);
        String sex = TextUtils.isEmpty(info.sex) ? "" : info.sex;
        tvInfoSex.setText(sex);
        String birthday = TextUtils.isEmpty(info.birthday) ? "" : info.birthday;
        tvInfoBirthday.setText(birthday);
        String idcard = TextUtils.isEmpty(info.idcard) ? "" : info.idcard;
        etInfoEditcardNum.setText(idcard);
        goToAccountVerification.setVisibility(info.prove ? View.GONE : View.VISIBLE);
        mRevisitPatientInfo = info;
        btn_confirm_click.setEnabled(info.isProve());
    }


    @OnClick({R.id.btn_confirm_click, R.id.framelayout_info_sex, R.id.framelayout_info_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm_click:
                // Blocks submitting before setData has stored patient info or while the account is
                // unverified; both cases show a prompt to verify instead.
                if (mRevisitPatientInfo != null && mRevisitPatientInfo.isProve()) {
                    go(mRevisitPatientInfo);
                } else {
                    showToast("请前往账号认证");
                }
                break;
            case R.id.framelayout_info_sex:
                break;
            case R.id.framelayout_info_birthday:
                break;
        }
    }


    /**
     * With no images, the record is saved at once with an empty picture string. Otherwise the
     * images are uploaded first and saved only on upload success; an upload error shows a toast
     * and saves nothing.
     */
    public void go(final RevisitPatientInfo sendInfo) {
        if (mGridImageAdapter.getData().isEmpty()) {
            saveRevisitRecord(sendInfo, "");
        } else {
            FileUtils.getInstance().uploadImageFile("https://service.sleepapp.example/v3/patient/Revisit/uploadImageFile", "pic", mGridImageAdapter.getData(), false,
                    new FileUtils.UploadImageFileCallBack<ArrayList<String>>() {
                        @Override
                        public void success(ArrayList<String> picUrls) {
                            // Util.parseListToStr turns the returned URLs into the single string
                            // the save request takes.
                            saveRevisitRecord(sendInfo, Util.parseListToStr(picUrls));
                        }

                        @Override
                        public void success(String result) {
                        }

                        @Override
                        public void error(Throwable e) {
                            showToast("图片上传失败，请重试");
                        }
                    });
        }
    }

    /**
     * Copies six fields from the patient info into the request object and sends it as JSON
     * together with picUrls. A successful response goes on to onSaveRecordSuccess.
     */
    private void saveRevisitRecord(RevisitPatientInfo sendInfo, String picUrls) {
        //1.网络请求回调接口
        HsmCallback callBack = new HsmCallback<SaveInfoResponseModel>() {

            @Override
            public void onSuccessful(Call<SaveInfoResponseModel> call, SaveInfoResponseModel result) {
                onSaveRecordSuccess(result);
            }

            @Override
            public void onFail(Call<SaveInfoResponseModel> call, Throwable t) {
                // Failure handling is left to HsmCallback's default onFail.
                super.onFail(call, t);
            }
        };
        //2.请求参数实体
        RevisitPatientInfo.RequestRevisitPatientInfo requestRevisitPatientInfo = new RevisitPatientInfo.RequestRevisitPatientInfo();
        requestRevisitPatientInfo.setBirthday(sendInfo.getBirthday());
        requestRevisitPatientInfo.setDoctorid(sendInfo.getDoctorid());
        requestRevisitPatientInfo.setRealname(sendInfo.getRealname());
        requestRevisitPatientInfo.setIdcard(sendInfo.getIdcard());
        requestRevisitPatientInfo.setSex(sendInfo.getSex());
        requestRevisitPatientInfo.setDoctorname(sendInfo.getDoctorname());
        //3.接口请求
        RetrofitSingleton.get().saveRevisitRecord(GsonUtil.GsonString(requestRevisitPatientInfo), picUrls)
                .enqueue(callBack);
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_medical_revisit_step1;
    }
}
