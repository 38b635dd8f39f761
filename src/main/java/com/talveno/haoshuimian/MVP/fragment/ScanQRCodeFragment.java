/*
 * Launches the zxing CaptureActivity once the base class reports that camera permission was
 * granted. It then passes the scan result to an OnScanCallback, which is the host activity or
 * parent fragment, whichever implements it. Each result for its own request code is handled once,
 * after which the fragment removes itself, so each scan needs a new instance. When it was created
 * with the back flag, a non-OK result also finishes the host activity.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class ScanQRCodeFragment extends CameraPermissionFragment {
    private static final String REQUEST_BACK = "REQUEST_BACK";
    /**
     * onActivityResult uses this request code to pick out the capture result; results with any
     * other code are passed to super only.
     */
    private static final int REQUEST_CODE_SCAN_DOCTOR = 100;

    /**
     * back is stored in the arguments and read when the scan returns, so it survives fragment
     * re-creation.
     */
    public static ScanQRCodeFragment newInstance(boolean back) {
        Bundle bundle = new Bundle();
        ScanQRCodeFragment scanQRCodeFragment = new ScanQRCodeFragment();
        bundle.putBoolean(REQUEST_BACK, back);
        scanQRCodeFragment.setArguments(bundle);
        return scanQRCodeFragment;
    }

    private ScanQRCodeFragment.OnScanCallback onScanCallback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is checked second, so when both the activity and the parent
        // implement the callback, the parent is used.
        if (context instanceof ScanQRCodeFragment.OnScanCallback) {
            onScanCallback = (ScanQRCodeFragment.OnScanCallback) context;
        }
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ScanQRCodeFragment.OnScanCallback) {
            onScanCallback = (ScanQRCodeFragment.OnScanCallback) parentFragment;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; every call site checks it for null, so results arriving without a
        // callback are simply dropped.
        onScanCallback = null;
    }

    @Override
    protected void onCameraPermissionGranted() {
        startActivityForResult(new Intent(getContext(), CaptureActivity.class), REQUEST_CODE_SCAN_DOCTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SCAN_DOCTOR) {
            /**
             * 处理二维码扫描结果
             */
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK, result_type 1 reports the text and result_type 2 or missing
                // extras report failure. Other types report nothing; a non-OK result (a cancel)
                // closes the host when the fragment was made with the back flag.
                Bundle bundle = data != null ? data.getExtras() : null;
                if (bundle != null) {
                    //处理扫描结果
                    if (bundle.getInt("result_type") == 1) {
                        // Bundle.getString returns null when result_string is absent, so
                        // onScanResult can receive null.
                        String str = bundle.getString("result_string");
                        if (onScanCallback != null) {
                            onScanCallback.onScanResult(str);
                        }
                    } else if (bundle.getInt("result_type") == 2) {
                        if (onScanCallback != null) {
                            onScanCallback.onScanFailed();
                        }
                    }
                } else {
                    if (onScanCallback != null) {
                        onScanCallback.onScanFailed();
                    }
                }
            } else if (getArguments() != null && getArguments().getBoolean(REQUEST_BACK, false)) {
                requireActivity().finish();
            }

            // Runs for every outcome of this request, including after finish, so the fragment
            // never stays attached after a scan.
            removeSelf();
        }
    }

    @Override
    protected String getFunctionName() {
        return "扫一扫";
    }

    /**
     * Implemented by the host activity or parent fragment; onScanResult receives the decoded text,
     * and onScanFailed receives nothing.
     */
    public interface OnScanCallback {
        /**
         * 扫描结果
         *
         * @param qrContent 二维码内容
         */
        void onScanResult(String qrContent);

        /**
         * 扫描失败
         */
        void onScanFailed();
    }
}
