/*
 * Runs the settings screen: the version label, the targeted-push switch, the health-kit
 * authorization toggle, the customer-service phone, the login entry and logout. initHttpData
 * fetches the service phone, shows it and caches it under "Tel", and the call row later reads that
 * cached value. Clicks are routed through onViewClicked. Logout starts a FirstEnterViewModel
 * request and reacts to its LiveData states. Login and account switching hand off to LoginUtil and
 * remove this activity.
 */
package com.talveno.haoshuimian.modules.account;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.huawei.hms.hihealth.result.HealthKitAuthResult;
import com.jakewharton.rxbinding2.view.RxView;
import com.kyleduo.switchbutton.SwitchButton;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.viewmodel.FirstEnterViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Result;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.UserAgreeActivity;
import com.talveno.haoshuimian.auth.HmsAuthUtil;
import com.talveno.haoshuimian.auth.HmsCheckHealthAuthFragment;
import com.talveno.haoshuimian.chatnew.config.LinkRong;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.SPUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.talveno.haoshuimian.view.LoadingView;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class MySettingActivity extends BaseActivity {

    @BindView(R.id.tv_app_name)
    TextView tv_app_name;
    @BindView(R.id.setting_tel)
    TextView settingTel;
    @BindView(R.id.checkbox_push)
    SwitchButton checkboxPush;
    @BindView(R.id.setting_health_kit_revoke)
    TextView settingHealthKitRevoke;
    @BindView(R.id.rl_health_kit_revoke)
    ConstraintLayout rlHealthKitRevoke;

    /**
     * When logged out this button reads "登录". A click always runs firstEnter, whatever the label
     * says.
     */
    @BindView(R.id.bt_exit_login)
    Button bt_exit_login;

    @BindView(R.id.btn_logout)
    View btn_logout;

    @BindView(R.id.loading_view)
    LoadingView loading_view;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The visibility is re-evaluated on every resume, so the revoke row is shown only while
        // LoginUtil.isMIUI() is true. The variable holds a View visibility constant, not a
        // boolean.
        int isMIUI = LoginUtil.isMIUI() ? View.VISIBLE : View.GONE;
        rlHealthKitRevoke.setVisibility(isMIUI);
    }

    @Override
    protected void initView() {
        setStatueBarColor("#FFFFFF");
        setMyTitle("设置");
        tv_app_name.setText("好睡眠365 V"
                + CommentUtil.getAppVersionName(this));
        if (LoginUtil.isMIUI()) {
            // This runs under the same condition that makes the row visible, and passes the status
            // TextView to the helper.
            HmsAuthUtil.getHealthAppAuthorization(this, settingHealthKitRevoke);
        }
        boolean hasLogin = App.getUserData().isLogin();
        if (!hasLogin) {
            bt_exit_login.setText("登录");
        }
        // The logout row appears only for a logged-in user.
        btn_logout.setVisibility(hasLogin ? View.VISIBLE : View.GONE);

        // The label text is the state here: "已授权" takes the revoke branch, and any other text
        // takes the grant branch. The 400 ms debounce emits off the main thread, so observeOn
        // brings it back before dialogs are built.
        RxView.clicks(settingHealthKitRevoke)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if ("已授权".equals(settingHealthKitRevoke.getText().toString())) {
                        AlertDialog alertDialog = new AlertDialog(this, 1).builder().setTitle("华为运动健康服务").setMsg("取消华为运动健康服务授权后，无法正常使用一键登录、睡眠日记同步，是否确认继续操作?")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The label switches to unauthorized right after the
                                        // cancel call, without waiting for any result.
                                        HmsAuthUtil.cancelAuthorization();
                                        settingHealthKitRevoke.setText("未授权");
                                    }

                                }).setNegativeButton("取消", null);
                        alertDialog.show();
                    } else {
                        AlertDialog alertDialog = new AlertDialog(this, 1).builder().setTitle("华为运动健康服务").setMsg("是否开启华为运动健康服务授权，授权后可正常使用一键登录、睡眠日记同步，是否确认继续操作?")
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HmsCheckHealthAuthFragment hmsAuthFragment = new HmsCheckHealthAuthFragment();
                                        // io_main moves the result to the main thread so the label
                                        // can be updated. A null result is treated the same as a
                                        // failure.
                                        hmsAuthFragment.startHmsCheckHealthAuthResult(MySettingActivity.this)
                                                .compose(RxSchedulersHelper.io_main())
                                                .subscribe(new Consumer<HealthKitAuthResult>() {
                                                    @Override
                                                    public void accept(HealthKitAuthResult result) throws Exception {
                                                        if (result == null) {
                                                            settingHealthKitRevoke.setText("未授权");
                                                            return;
                                                        }
                                                        if (result.isSuccess()) {
                                                            settingHealthKitRevoke.setText("已授权");
                                                        } else {
                                                            settingHealthKitRevoke.setText("未授权");
                                                        }

                                                    }
                                                });
                                    }
                                }).setNegativeButton("取消", null);
                        alertDialog.show();
                    }
                });

        // The default is true, so the switch starts on when nothing is stored yet.
        boolean isChecked = UserSPUtil.getBoolean("TARGETED_PUSH", true);
        checkboxPush.setChecked(isChecked);
        checkboxPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle is written to preferences at once, so there is no separate save
                // step.
                UserSPUtil.put("TARGETED_PUSH", isChecked);
                checkboxPush.setChecked(isChecked);
            }
        });
    }

    @Override
    protected void initHttpData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Only success is handled. On failure the phone label keeps its layout text, and the
        // cached "Tel" keeps any earlier value.
        new HttpUtils(this).request("https://api.sleepservice.example/v3/patient/Personal/commonProblemkefu", params, new Callback() {
            @Override
            public void onSucceed(String content, String yulan, Object object) {
                String tel = JsonUtils.getData(content);
                settingTel.setText(tel);
                // The number is cached so the call row can use it without another request,
                // including on later launches.
                SPUtils.getInstance().put("Tel", tel);
            }

            public void onFailed(int what, Response response) {
            }

            public void onStart(int what) {
            }

            public void onFinish(int what) {
            }
        });
    }

    /**
     * The logout error dialog is built lazily on the first ERROR and reused on later ones.
     */
    AlertDialog mAlertDialog;

    /**
     * ViewModelProviders.of(this) returns the same ViewModel for this activity. Without this flag,
     * each logout confirmation would attach another observer, and every one of them would run the
     * SUCCESS and ERROR handling.
     */
    private boolean mLogoutObserving;


    @OnClick({R.id.rl_use_std, R.id.privacydoc, R.id.rl_custom_tel, R.id.bt_exit_login, R.id.btn_logout, R.id.img_logo_icon, R.id.rl_account_settings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_custom_tel:
                // This reads the cached number, so it depends on a successful initHttpData in this
                // run or an earlier one.
                String tel = SPUtils.getInstance().getString("Tel");
                CommentUtil.callCustomTel(this, tel);
                break;
            case R.id.privacydoc:
                startActivity(new Intent(this, UserAgreeActivity.class).putExtra("comefrom", "隐私政策"));
                break;
            case R.id.rl_use_std:
                startActivity(new Intent(this, UserAgreeActivity.class).putExtra("comefrom", "用户协议"));
                break;
            case R.id.btn_logout://退出
                AlertDialog alertDialog = new AlertDialog(this, 0).builder().setMsg("是否确定退出?")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                logout();
                            }
                        }).setNegativeButton("取消", null);
                alertDialog.show();
                break;
            case R.id.rl_account_settings:
                // Login here is checked by comparing getIslogin() with "Y". Logged-out users are
                // sent to login with "48" instead.
                if (App.getUserData().getIslogin().equals("Y")) {
                    AccountSettingsActivity.start(this);
                } else {
                    LoginUtil.login(this, "48", false);
                }
                break;
            case R.id.bt_exit_login:
                firstEnter();
                break;
        }
    }


    private void logout() {
        FirstEnterViewModel viewModel = ViewModelProviders.of(this).get(FirstEnterViewModel.class);
        if (!mLogoutObserving) {
        mLogoutObserving = true;
        viewModel.getUserDataLiveData().observe(this, new Observer<Result<UserData>>() {
            @Override
            public void onChanged(Result<UserData> userDataResult) {
                if (userDataResult == null) {
                    return;
                }
                // LOADING shows the spinner at once. SUCCESS and ERROR both hide it before acting.
                switch (userDataResult.status) {
                    case LOADING:
                        loading_view.showImmediate();
                        break;
                    case SUCCESS:
                        loading_view.hide();
                        // An "updata_all_fr" event is posted to EventBus subscribers, this
                        // activity is removed, and the chat connection is closed.
                        EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));
                        removeActivity(MySettingActivity.this);
                        LinkRong.getInstance().closeConnect();
                        break;

                    case ERROR:
                        loading_view.hide();
                        if (mAlertDialog == null) {
                            mAlertDialog = new AlertDialog(MySettingActivity.this, 0)
                                    .builder()
                                    .setMsg("退出账号遇到了一些问题, 请稍候重试")
                                    .setNegativeButton("确定",
                                            null);
                        }
                        mAlertDialog.show();

                        break;
                }
            }
        });
        }
        // The request is triggered on every confirmation, even when the observer was attached on
        // an earlier one.
        viewModel.getFirstEnterUserData(this, true);
    }

    private void firstEnter() {
        // Login is started with "switch", this activity is removed, and the splash enter and exit
        // animations are applied to the transition.
        LoginUtil.login(this, "switch", false);
        removeActivity(MySettingActivity.this);
        overridePendingTransition(R.anim.splash_in, R.anim.splash_out);
    }


}
