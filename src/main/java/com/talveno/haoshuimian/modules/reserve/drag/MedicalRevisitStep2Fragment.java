/*
 * Shows the second step of a revisit: the assigned doctor's avatar and name, a notice and a
 * reminder, all loaded through MedicalStep2ViewModel for the revisitid argument. initView reads
 * revisitid, creates the view model and observes its data, so it must run before initHttpData,
 * which uses both; FragmentRefreshView loads again through initHttpData. The observer switches on
 * the view model's status to show the empty view or the filled view, and on success it starts a
 * spinning image. A text button opens a customer-service chat.
 */
package com.talveno.haoshuimian.modules.reserve.drag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.haoshuimian.MVP.model.MedicalStep2Model;
import com.talveno.haoshuimian.MVP.viewmodel.MedicalStep2ViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.dialog.AlertMedicineDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class MedicalRevisitStep2Fragment extends BaseFragment {

    @BindView(R.id.img_doc_pic)
    CircleImageView imgDocPic;
    @BindView(R.id.tv_doc_name)
    TextView tvDocName;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_online_customer)
    TextView tvOnlineCustomer;

    @BindView(R.id.image_circle)
    ImageView imageCircle;

    private MedicalStep2ViewModel viewModel;

    private static final String TAG = "MedicalRevisitStep2Frag";

    private String revisitid;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set in onAttach, which Android calls before the view is created and any request is made.
        setUnifyHttpError(true);
    }


    @Override
    protected void initView(View view) {
        hideTitleBar();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // revisitid stays null when no arguments are given and is passed to getHttpData as it
            // is.
            revisitid = bundle.getString("revisitid");
        }
        Log.d(TAG, "initView: " + revisitid);
        // Scoped to this fragment, so the view model and its data outlive configuration changes.
        viewModel = ViewModelProviders.of(this).get(MedicalStep2ViewModel.class);
        viewModel.getData().observe(this, new Observer<MedicalStep2Model>() {
            @Override
            public void onChanged(MedicalStep2Model medicalStep2Model) {
                // Status is read from the view model, not from the emitted value, so FAILED shows
                // the empty view whatever model is emitted.
                switch (viewModel.getStatus()) {
                    case FAILED:
                        showNoDateView();
                        break;
                    case SUCCESS:
                        showHaveDateView();
                        // A null model on SUCCESS still shows the data view and starts the
                        // rotation, leaving the fields as they were.
                        if (medicalStep2Model != null) {
                            String docImgUrl = TextUtils.isEmpty(medicalStep2Model.avatar) ? "" : medicalStep2Model.avatar;
                            Glide.with(getFragmentContext()).load(docImgUrl).into(imgDocPic);

                            String docName = TextUtils.isEmpty(medicalStep2Model.name) ? "" : medicalStep2Model.name;
                            tvDocName.setText(docName);

                            String notice = TextUtils.isEmpty(medicalStep2Model.content) ? "" : medicalStep2Model.content;
                            tvNotice.setText(notice);

                            String remind = TextUtils.isEmpty(medicalStep2Model.remind) ? "" : medicalStep2Model.remind;
                            tvRemind.setText(remind);
                        }
                        // Each SUCCESS starts a new animation, which replaces any rotation already
                        // running on imageCircle.
                        setRotateAnima();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void setRotateAnima() {
        // Rotates about the image's own center at a steady speed of one full turn per 5000 ms,
        // repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(5000);
        imageCircle.startAnimation(rotateAnimation);// 开始
    }

    @Override
    protected void FragmentRefreshView() {
        super.FragmentRefreshView();
        Log.d(TAG, "FragmentRefreshView: " + revisitid);
        // A refresh loads again with the same revisitid read in initView.
        initHttpData();
    }

    @Override
    protected void initHttpData() {
        Log.d(TAG, "initHttpData: " + revisitid);
        viewModel.getHttpData(revisitid);
    }

    @OnClick(R.id.tv_online_customer)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_online_customer:
                // Opens the customer-service chat using the "kf_rongkey" value stored in user
                // preferences.
                RongCloudUtil.getInstance().startChat(mActivity, "在线客服", UserSPUtil.getString("kf_rongkey"));
                break;
            default:
                break;
        }
    }


    /**
     * Shows a dialog that cannot be dismissed by back or by touching outside; its single button
     * finishes the host activity if the fragment is still attached.
     */
    private void showDialog() {
        new AlertMedicineDialog(getFragmentContext()).builder()
                .setCancelable(false)
                .setMsg("医生已拒绝开具用药建议")
                .setCanceledOnTouchOutside(false)
                .setArrowVisible(View.GONE)
                .setOnClickListener("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                }).show();
    }

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = super.onCreateView(inflater, viewGroup, bundle);
        // Binds after the base class has inflated the view, so the fields point at that view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings after the base class tears down the view; a second unbind on the
        // same Unbinder throws.
        unbinder.unbind();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_medical_revisit_step2;
    }

}
