/*
 * Runs sign-in with a Huawei ID, gated by a privacy-policy checkbox. If the box is unchecked, a
 * popup is shown, and its callback ticks the box and continues. login() chains the Huawei
 * authorization to a server call that exchanges the authorization code for a LoginDataModel. A
 * returned utoken completes login. Otherwise the model goes to number confirmation when it carries
 * a mobile, or to number binding when it does not. Cancel switches to the regular LoginActivity
 * and passes loginfrom on.
 */
package com.talveno.haoshuimian.MVP.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.hwid.ui.HuaweiIdAuthButton;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.auth.HmsAuthFragment;
import com.talveno.haoshuimian.bean.BodyHashMap;
import com.talveno.haoshuimian.main.utils.Tool;
import com.talveno.haoshuimian.main.view.popup.PopupMsg;
import com.talveno.haoshuimian.model.LoginDataModel;
import com.talveno.haoshuimian.retrofit.DialogRequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.LoginUtil;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class HuaweiIdAuthActivity extends BaseActivity {
    
    @BindView(R.id.btn_huawei_login)
    HuaweiIdAuthButton btnHuaweiLogin;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.tv_privacy_policy_content)
    TextView tvPrivacyPolicyContent;
    @BindView(R.id.cb_login)
    CheckBox cbLogin;
    
    
    /**
     * Taken from the intent and sent with every request and screen hand-off. It is also copied
     * onto the server's response.
     */
    private String loginfrom;
    
    public static void startActivity(Context context,String loginfrom) {
        Intent intent = new Intent(context, HuaweiIdAuthActivity.class);
        intent.putExtra("loginfrom",loginfrom);
        context.startActivity(intent);
    }
    
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_huawei_id_auth;
    }
    
    @Override
    protected void initView() {
        setStatueBarColor("#ffffff");
        hideTitleBar();
        Tool.getInstance().initPrivacyPolicy(this, tvPrivacyPolicyContent);
        
        loginfrom = getIntent().getStringExtra("loginfrom");
        
        // Passes loginfrom on so the other login screen keeps the same source. The transition is
        // set after startActivity and before finish.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HuaweiIdAuthActivity.this, LoginActivity.class);
                intent.putExtra("loginfrom",loginfrom);
                startActivity(intent);
                overridePendingTransition(R.anim.ac_up, R.anim.ac_no);
                finish();
            }
        });
        
        btnHuaweiLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                // Login starts directly only when the box is already ticked. Otherwise the popup's
                // callback ticks it and then calls login, so login never runs with the box
                // unchecked.
                if (cbLogin.isChecked()) {
                    login();
                } else {
                    new PopupMsg(HuaweiIdAuthActivity.this, contentView -> {
                        cbLogin.setChecked(true);
                        login();
                    }, false).showPopupWindow();
                }
            }
        });
        
        
    }
    
    private void login() {
        // The Huawei authorization yields an AuthAccount. flatMap turns its authorization code
        // into the server login request, so the request is sent only after authorization produces
        // an account.
        new HmsAuthFragment().startHealthKitPowerResult(HuaweiIdAuthActivity.this, true).flatMap(new Function<AuthAccount,
                ObservableSource<LoginDataModel>>() {
            @Override
            public ObservableSource<LoginDataModel> apply(AuthAccount authAccount) {
                
                BodyHashMap bodyHashMap = new BodyHashMap(true);
                bodyHashMap.put("loginfrom", loginfrom);
                bodyHashMap.put("code", authAccount.getAuthorizationCode());
                // RxSchedulersHelper.io_main is applied to the server call before its result
                // reaches the callback below.
                return RetrofitSingleton.get().getHealthkitCode(bodyHashMap.build()).compose(RxSchedulersHelper.io_main());
            }
        }).subscribe(new DialogRequestCallBack<LoginDataModel>(this) {
            @Override
            public void onNext(LoginDataModel s) {
                super.onNext(s);
                s.setLoginfrom(loginfrom);
                // A non-empty utoken means the server has logged the user in, and this screen
                // stays as it is.
                if (!TextUtils.isEmpty(s.getUtoken())) {//直接登录成功
                    LoginUtil.loginSuccess(HuaweiIdAuthActivity.this, s);
                } else {
                    // Without a token, a known mobile goes to confirmation and a missing one goes
                    // to binding. Both receive the response, which already carries loginfrom.
                    if (!TextUtils.isEmpty(s.getMobile())) {
                        ConfirmMobileNumberActivity.startActivity(HuaweiIdAuthActivity.this, s);
                    } else {
                        HuaweiMobileBindActivity.startActivity(HuaweiIdAuthActivity.this, s);
                    }
                    // This screen closes only on the hand-off branch, using the slide-down exit
                    // animation.
                    HuaweiIdAuthActivity.this.finish();
                    HuaweiIdAuthActivity.this.overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
                }
            }
        });
    }
    
    @Override
    protected void initHttpData() {
    
    }
}
