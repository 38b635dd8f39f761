/*
 * Runs a two-page guide for binding a device. A ViewPager holds the two guide fragments, and their
 * callbacks into this activity either switch pages or open a dialog where the user types a device
 * ID. A non-empty ID starts SleepBedBindActivity with that ID, closes the dialog and passes this
 * activity to removeActivity. The Back key on the second page returns to the first page instead of
 * leaving.
 */
package com.talveno.haoshuimian.modules.diary.sleeping;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talveno.haoshuimian.MVP.fragment.SleepBedGuide1Fragment;
import com.talveno.haoshuimian.MVP.fragment.SleepBedGuide2Fragment;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * explain:床垫绑定引导
 */
public class SleepBedGuideActivity extends BaseActivity implements SleepBedGuide1Fragment.CallBack,
        SleepBedGuide2Fragment.CallBack {

    /**
     * Set by SleepBedGuideActivity_ViewBinding and set to null again on unbind, so it is only
     * usable between bind and unbind.
     */
    @BindView(R.id.step_viewPager)
    ViewPager stepViewPager;


    @Override
    protected void initView() {
        setStatueBarColor("#26244D");
        hideTitleBar();
        initViewPager();
    }

    private void initViewPager() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new SleepBedGuide1Fragment());
        fragmentList.add(new SleepBedGuide2Fragment());
        MyFragmentAdapter pagerAdapter = new MyFragmentAdapter(getSupportFragmentManager(), fragmentList);
        // With a limit equal to the page count (2), both guide fragments stay attached, so moving
        // between pages does not rebuild either fragment's view.
        stepViewPager.setOffscreenPageLimit(fragmentList.size());
        stepViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                stepViewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter is set after the page listener is attached.
        stepViewPager.setAdapter(pagerAdapter);
    }


    @Override
    protected void initHttpData() {

    }

    @Override
    protected boolean shouldUseWhiteStatus() {
        return false;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_sleep_bed_guide;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of Back while page index 1 is shown is consumed. Returning true
        // keeps the activity open. On page 0, and for any other key, the event goes to the base
        // class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN && stepViewPager.getCurrentItem() == 1) {
            //第二步时返回键回到第一步
            stepViewPager.setCurrentItem(0);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showDialog() {
        // A new Dialog and view are built on each call, so the ID field always starts empty.
        Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);//dialog的样式
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_input_sleep_deviceid, null);//自定义布局
        Button confirmBtn = view.findViewById(R.id.dialog_btn_confirm);
        final EditText etDeviceId = view.findViewById(R.id.et_device_id);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected: the toast shows and the dialog stays open. Text
                // made only of spaces passes.
                if (TextUtils.isEmpty(etDeviceId.getText().toString())) {
                    showToast("请输入设备号");
                } else {
                    // The bind screen is started with the typed ID before the dialog is dismissed
                    // and this activity is handed to removeActivity.
                    SleepBedBindActivity.start(SleepBedGuideActivity.this, etDeviceId.getText().toString());
                    dialog.dismiss();
                    removeActivity(SleepBedGuideActivity.this);
                }
            }
        });
        dialog.setContentView(view);//自定义布局应用到dialog
        Window dialogWindow = dialog.getWindow();
        // ADJUST_RESIZE shrinks the dialog window when the keyboard opens, so the field and button
        // stay visible.
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);    //软键盘不会自动弹出
        dialogWindow.setWindowAnimations(R.style.dialogstyle);  //设置dialog的动画
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();    //获取dialog布局的参数
        // The dialog fills the screen width, and its height follows the inflated layout.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;   //高度
        lp.alpha = 9.0f;    //透明度
        dialogWindow.setAttributes(lp);
        // Touches outside the dialog do not close it, but the Back key can still cancel it because
        // the dialog stays cancelable.
        dialog.setCanceledOnTouchOutside(false);//不可点击外部取消
        dialog.show();//显示dialog
    }

    /**
     * The second page's confirm opens the device ID dialog.
     */
    @Override
    public void onConfirm2Click() {
        showDialog();
    }

    /**
     * Goes back from the second page to page 0.
     */
    @Override
    public void onPreviousClick() {
        stepViewPager.setCurrentItem(0);
    }

    /**
     * The first page's confirm moves on to page index 1.
     */
    @Override
    public void onConfirm1Click() {
        stepViewPager.setCurrentItem(1);
    }

    /**
     * Skipping the guide opens the same ID dialog directly, from either page.
     */
    @Override
    public void onJumpGuideClick() {
        showDialog();
    }
}
