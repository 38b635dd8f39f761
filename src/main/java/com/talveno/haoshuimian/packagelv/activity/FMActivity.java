/*
 * Hosts the QR-scanning fragment full-screen and reports to its caller through the activity
 * result. A non-empty scan result is returned under the ScanResult key with RESULT_OK, and the
 * screen closes. A failed scan shows a dialog that cannot be cancelled, and the screen stays open.
 */
package com.talveno.haoshuimian.packagelv.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.talveno.haoshuimian.MVP.fragment.ScanQRCodeFragment;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.view.dialog.AlertDialog;

/**
 * 描述 ：扫一扫
 */
public class FMActivity extends BaseActivity implements ScanQRCodeFragment.OnScanCallback {
    /**
     * Request code used by start; callers compare against it in onActivityResult to recognise the
     * scan result.
     */
    public static int FM_ACTIVITY_TYPE = 0X1111;
    public static String ScanResult = "ScanResult";
    AlertDialog alertDialog;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, FMActivity.class), FM_ACTIVITY_TYPE);
    }

    @Override
    protected int getContentLayoutRes() {
        // The layout has to contain R.id.container, which initView fills with the scanning
        // fragment.
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).init();
        hideTitleBar();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ScanQRCodeFragment reportFragment = ScanQRCodeFragment.newInstance(true);
        // replace, not add, so only one scanning fragment lives in the container.
        transaction.replace(R.id.container, reportFragment);
        transaction.commit();
    }


    @Override
    public void onScanResult(String result) {

        // An empty or null result is ignored, leaving the scanner open and the activity result
        // unset.
        if (!TextUtils.isEmpty(result)) {
            setResult(RESULT_OK, new Intent().putExtra(ScanResult, result));
            this.finish();
        }
    }

    @Override
    public void onScanFailed() {
        // The dialog's button listener does nothing, so after a failure the user stays on the
        // scanning screen.
        new AlertDialog(this, 0)
                .builder()
                .setTitle("提示")
                .setMsg(getString(R.string.scan_qr_code_failed))
                .setCancelable(false)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
    }
}
