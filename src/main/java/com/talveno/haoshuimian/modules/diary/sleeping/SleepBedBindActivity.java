/*
 * Drives one bind attempt for a sleep bed device: start passes a device id as the "ids" extra,
 * initView reads it and creates the presenter, and initHttpData shows the loading bar and asks the
 * presenter to bind that id. The presenter answers through onBindDeviceSuccess or
 * onBindDeviceFailed. Success posts a "bind_device_success" event carrying the id and closes the
 * screen. Failure makes the loading bar tappable, and a tap can open a dialog whose confirmed id
 * replaces ids and reruns initHttpData.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.presenter.ActivitySleepBedBindPresenter;
import com.talveno.haoshuimian.MVP.presenter.ActivitySleepBedBindPresenterImpl;
import com.talveno.haoshuimian.MVP.view.ActivitySleepBedBindView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.widget.circleprogressbar.ProgressState;
import com.widget.circleprogressbar.SleepDeviceLoadingBar;

import de.greenrobot.event.EventBus;

public class SleepBedBindActivity extends BaseActivity implements ActivitySleepBedBindView {

    private static final String TAG = "SleepBedBindActivity";

    @BindView(R.id.sleepDeviceLoadingBar)
    SleepDeviceLoadingBar sleepDeviceLoadingBar;

    @BindView(R.id.tv_bind_title)
    TextView tvBindTitle;

    private String ids;
    private ActivitySleepBedBindPresenter presenter;

    /**
     * The id travels as a String extra under "ids"; initView reads it back under the same key.
     */
    public static void start(Context context, String ids) {
        Intent starter = new Intent(context, SleepBedBindActivity.class);
        starter.putExtra("ids", ids);
        context.startActivity(starter);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_bind_sleep_bed;
    }


    @Override
    protected void initView() {
        setStatueBarColor("#26244D");
        hideTitleBar();
        // Taps are ignored while the first request runs; only onBindDeviceFailed turns them back
        // on.
        sleepDeviceLoadingBar.setClickable(false);
        tvBindTitle.setText("配置空床");
        ids = getIntent().getStringExtra("ids");
        // The presenter must exist before initHttpData runs, since that method calls it straight
        // away.
        presenter = new ActivitySleepBedBindPresenterImpl(this);
        presenter.initView(this);
    }

    @Override
    protected void initHttpData() {
        sleepDeviceLoadingBar.setProgressState(ProgressState.LOADING);
        sleepDeviceLoadingBar.setBindDeviceTextNum(ids);
        // Reads ids at call time, so a retry from the dialog binds the newly entered id.
        presenter.bindSleepBed("00001", ids);
    }

    @OnClick({R.id.sleepDeviceLoadingBar})
    void onViewClick(View view) {
        switch (view.getId()) {
            // Reachable once a failure has made the bar clickable; the presenter decides whether
            // to call back into showRebindView.
            case R.id.sleepDeviceLoadingBar:
                //弹出再次绑定Dialog
                presenter.showRebindView();
                break;
        }
    }

    @Override
    public void onBindDeviceSuccess() {
        // Posted before the delays, so subscribers such as the device screen can switch to the
        // bound view while this page is still shown.
        EventBus.getDefault().post(new EventBusModel("bind_device_success", ids));
        // The success state appears at 300 ms and the page is removed at 500 ms, so success stays
        // visible for about 200 ms.
        sleepDeviceLoadingBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                sleepDeviceLoadingBar.setProgressState(ProgressState.SUCCESS);
            }
        }, 300L);

        /**
         * 500毫秒后关闭当前页面
         */
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                removeActivity(SleepBedBindActivity.this);
            }
        }, 500);
    }

    @Override
    public void onBindDeviceFailed() {
        // Uses the same 300 ms delay as on success, so both outcomes reach the bar at the same
        // pace.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sleepDeviceLoadingBar.setClickable(true);
                sleepDeviceLoadingBar.setProgressState(ProgressState.FAILED);
            }
        }, 300L);
    }

    @Override
    public void showRebindView() {
        showDialog();
    }

    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_input_sleep_deviceid, null);
        Button dialogBtnSure = dialogView.findViewById(R.id.dialog_btn_confirm);
        EditText etDeviceId = dialogView.findViewById(R.id.et_device_id);
        dialogBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blank input keeps the dialog open and only shows a toast; a non-empty id is
                // taken exactly as typed, without trimming.
                if (!TextUtils.isEmpty(etDeviceId.getText().toString())) {
                    ids = etDeviceId.getText().toString();
                    // Clicks are disabled again before the retry, so a second dialog cannot open
                    // while the new request runs.
                    sleepDeviceLoadingBar.setClickable(false);
                    initHttpData();
                    dialog.dismiss();
                } else {
                    showToast("请输入设备号");
                }
            }
        });
        dialog.setContentView(dialogView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.alpha = 9.0f;
        dialogWindow.setAttributes(layoutParams);
        // Outside taps leave the dialog open.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected boolean shouldUseWhiteStatus() {
        return false;
    }
}
