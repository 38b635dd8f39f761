/*
 * Shown when the user has no bound doctor. The scan button asks the presenter to scan; the
 * presenter answers through openScan, which adds a ScanQRCodeFragment as a child with no
 * container. Scan outcomes arrive through the OnScanCallback methods, and a result goes to
 * presenter.bindDoctor. The presenter then drives the loading view, toasts and scan-button
 * visibility through the view methods. On success, openMyDoctorAdvice tells the host Callback.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.presenter.MyDoctorAdviceNoDoctorPresenter;
import com.talveno.haoshuimian.MVP.presenter.MyDoctorAdviceNoDoctorPresenterImpl;
import com.talveno.haoshuimian.MVP.view.MyDoctorAdviceNoDoctorView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

public class MyDoctorAdviceNoDoctorFragment extends BaseFragment
        implements MyDoctorAdviceNoDoctorView,
        ScanQRCodeFragment.OnScanCallback {
    private static final String TAG = "MyDoctorAdviceNoDoctorFragment";
    // step: Fragment标签
    private static final String TAG_SCAN_QR_CODE = "TAG_SCAN_QR_CODE";


    @BindView(R.id.loading_view)
    LoadingView loading_view;
    @BindView(R.id.btn_scan_doctor)
    View btn_scan_doctor;
    private MyDoctorAdviceNoDoctorPresenter presenter;
    private Callback callback;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_my_doctor_advice_no_doctor;
    }

    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host may skip Callback, in which case a successful bind is not forwarded.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a late presenter call cannot reach an activity the fragment has left.
        callback = null;
    }

    @Override
    protected void initView(View rootView) {
        // The host context must be an AppCompatActivity or this cast throws.
        presenter = new MyDoctorAdviceNoDoctorPresenterImpl((AppCompatActivity) getFragmentContext(), this);
        presenter.initView();
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.btn_scan_doctor})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_scan_doctor:
                presenter.scanDoctor();
                break;
        }
    }

    @Override
    public void openScan() {
        // step: 显示扫码的Fragment
        Fragment fragment = getChildFragmentManager().findFragmentByTag(TAG_SCAN_QR_CODE);
        if (fragment != null) {
            return;
        }
        ScanQRCodeFragment scanQRCodeFragment = new ScanQRCodeFragment();
        getChildFragmentManager().beginTransaction().add(scanQRCodeFragment, TAG_SCAN_QR_CODE).commit();
    }

    @Override
    public void onScanResult(String result) {
        presenter.bindDoctor(result);
    }

    @Override
    public void onScanFailed() {
        new AlertDialog(getFragmentContext(), 0).builder()
                .setTitle("提示")
                .setMsg(getString(R.string.scan_qr_code_failed))
                .setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }

    @Override
    public void showScanFailed() {
        CommentUtil.showSingleToast(getFragmentContext(), "扫码二维码失败");
    }

    @Override
    public void showBindSucceeded() {
        CommentUtil.showSingleToast(getFragmentContext(), "添加医生成功");
    }

    @Override
    public void showBindFailed(String msg) {
        // TextUtils.isEmpty covers both null and empty messages, so either falls back to the
        // default text.
        CommentUtil.showSingleToast(getFragmentContext(), TextUtils.isEmpty(msg)?"绑定医生失败了":msg);
    }

    @Override
    public void showBindProgressView() {
        loading_view.show();
    }

    @Override
    public void hideBindProgressView() {
        loading_view.hide();
    }

    @Override
    public void hideScanButton() {
        btn_scan_doctor.setVisibility(View.GONE);
    }

    @Override
    public void showScanButton() {
        btn_scan_doctor.setVisibility(View.VISIBLE);
    }

    @Override
    public void openMyDoctorAdvice() {
        if (callback != null) {
            callback.onBindDoctor();
        }
    }

    /**
     * Implemented by the host activity and picked up in onAttach.
     */
    public interface Callback {
        void onBindDoctor();
    }
}
