/*
 * Shows the delivery step of a revisit: shipping status, courier and tracking number, recipient,
 * phone, address, total and a medicine list. All of it comes from a MedicalStep4Model passed in
 * the arguments. The start factory packs the model and revisit id, and initView unpacks them and
 * fills the views once. The copy button puts the shown tracking number on the clipboard. The
 * logistics button requests tracking entries for the revisit id and the current user, then lists
 * them in a popup or shows a centered toast when there are none.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.MedicalStep4Model;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.DoctorMedicineStep4Adapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.bean.LogisticsInformationBean;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.view.popup.LogisticsInformationPopup;

import java.util.List;

import retrofit2.Call;

import xyz.bboylin.universialtoast.UniversalToast;

public class RevisitStep4InsideFragment extends BaseFragment {
    /**
     * Created on the first non-empty result and reused afterwards, so later results replace the
     * contents of the same popup.
     */
    LogisticsInformationPopup listPopup;
    @BindView(R.id.tv_express_status)
    TextView tvExpressStatus;
    @BindView(R.id.no_express)
    TextView noExpress;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_express_num)
    TextView tvExpressNum;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_patient_name)
    TextView tvPatientName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_patient_address)
    TextView tvPatientAddress;
    @BindView(R.id.rcy_medicine4)
    RecyclerView rcyMedicine4;
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Read from the arguments in initView and sent as the key of the logistics request; it stays
     * null if the fragment has no arguments.
     */
    private String revisitid;

    /**
     * The keys "inside_model" and "revisitid" must match the ones read back in initView.
     */
    public static RevisitStep4InsideFragment start(MedicalStep4Model medicalStep4Model, String id) {
        RevisitStep4InsideFragment revisitStep4InsideFragment = new RevisitStep4InsideFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("inside_model", medicalStep4Model);
        bundle.putString("revisitid", id);
        revisitStep4InsideFragment.setArguments(bundle);
        return revisitStep4InsideFragment;
    }

    @Override
    protected void initView(View contentView) {
        hideTitleBar();

        Bundle bundle = getArguments();
        if (bundle != null) {
            MedicalStep4Model step4Model = bundle.getParcelable("inside_model");
            revisitid = bundle.getString("revisitid");
            // If the bundle holds no model, setData returns at once and the views keep their
            // layout defaults.
            setData(step4Model);
        }
    }

    private void setData(MedicalStep4Model step4Model) {
        if (step4Model == null) return;
        // Status "0" sets the label to 待发货 and shows noExpress, and "1" sets it to 已发货 and hides
        // it. An empty status or any other value leaves both as they were laid out.
        String status = TextUtils.isEmpty(step4Model.status) ? "" : step4Model.status;
        if (!TextUtils.isEmpty(status)) {
            if (TextUtils.equals(status, "0")) {
                tvExpressStatus.setText("待发货");
                noExpress.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(status, "1")) {
                tvExpressStatus.setText("已发货");
                noExpress.setVisibility(View.GONE);
            }
        }
        String express = TextUtils.isEmpty(step4Model.express) ? "" : step4Model.express;
        String number = TextUtils.isEmpty(step4Model.number) ? "" : step4Model.number;

        // The courier block is hidden only when both courier name and number are empty; if only
        // one is set, the other shows as empty text.
        if (TextUtils.isEmpty(express) && TextUtils.isEmpty(number)) {
            llExpress.setVisibility(View.GONE);
        } else {
            llExpress.setVisibility(View.VISIBLE);
            tvExpressName.setText(express);
            tvExpressNum.setText(number);
        }

        String nickname = TextUtils.isEmpty(step4Model.nickname) ? "" : step4Model.nickname;
        tvPatientName.setText(nickname);
        String Mobile = TextUtils.isEmpty(step4Model.mobile) ? "" : step4Model.mobile;
        tvPhone.setText(Mobile);
        String address = TextUtils.isEmpty(step4Model.address) ? "" : step4Model.address;
        // The 地址 prefix is added unless the text already starts with it, so "X" becomes "地址：X" and
        // an empty address becomes "地址：".
        address = address.startsWith("地址") ? address : "地址：" + address;
        tvPatientAddress.setText(address);
        String total = TextUtils.isEmpty(step4Model.total) ? "" : step4Model.total;
        tvTotal.setText(total);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext());
        rcyMedicine4.setLayoutManager(layoutManager);

        // The medicine rows come straight from step4Model.lists and are shown one per row in a
        // vertical list.
        DoctorMedicineStep4Adapter adapter = new DoctorMedicineStep4Adapter(getFragmentContext(), step4Model.lists);
        rcyMedicine4.setAdapter(adapter);

    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_revisit_step4_inside;
    }

    @OnClick({R.id.tv_logistics_information, R.id.tv_copy})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_logistics_information://物流信息
                getLogisticsInformation();
                break;
            case R.id.tv_copy://复制
                // The number is taken from the view, that is, whatever setData showed; when it is
                // empty nothing is copied and no toast is shown.
                String expressNum = tvExpressNum.getText().toString();
                if (TextUtils.isEmpty(expressNum)) {
                    return;
                }
                ClipboardManager cmb = (ClipboardManager) getFragmentContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", expressNum);
                // The success toast is shown only when the clipboard service exists and the clip
                // was set.
                if (cmb != null) {
                    cmb.setPrimaryClip(clipData);
                    showToast("复制成功");
                }
                break;
            default:
                break;
        }
    }

    private void getLogisticsInformation() {
        // The request uses the stored revisitid together with the logged-in user's id from
        // App.getUserData().
        RetrofitSingleton.get().getKdInfo(revisitid, App.getUserData().getUserid())
                .enqueue(new HsmCallback<List<LogisticsInformationBean>>() {
                    @Override
                    public void onSuccessful(Call<List<LogisticsInformationBean>> call, List<LogisticsInformationBean> list) {
                        // An empty list gives a centered toast; otherwise the popup is shown if it
                        // is hidden, and its adapter is replaced with the new entries.
                        if (list.isEmpty()) {
                            UniversalToast.makeText(mActivity, "暂无物流信息", 0)
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .showSuccess();
                        } else {
                            if (listPopup == null)
                                listPopup = new LogisticsInformationPopup(mActivity);
                            if (!listPopup.isShowing())
                                listPopup.showPopupWindow();
                            listPopup.setAdapter(list);
                        }
                    }
                });
    }

}
