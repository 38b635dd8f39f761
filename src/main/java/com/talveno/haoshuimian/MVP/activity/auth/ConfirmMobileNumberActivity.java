/*
 * Lets a user confirm, or change and verify, the mobile number on a login record before login
 * finishes. The screen takes a LoginDataModel from its intent and fills the phone field with that
 * model's mobile. Two text streams drive the UI: one enables OK when both the number and the SMS
 * code have the right lengths, and a debounced one hides the code row and relaxes the check when
 * the number still equals the model's. The countdown view requests an SMS code for the typed
 * number. OK sends mobileConfirm for an unchanged number or mobileBind with the code for a changed
 * one, and either success goes to LoginUtil.loginSuccess.
 */
package com.talveno.haoshuimian.MVP.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.bean.BodyHashMap;
import com.talveno.haoshuimian.model.LoginDataModel;
import com.talveno.haoshuimian.retrofit.DialogRequestCallBack;
import com.talveno.haoshuimian.retrofit.HsmCallback;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.view.CountDownTextView;
import com.talveno.haoshuimian.view.PhoneEditText;
import com.talveno.haoshuimian.view.titlebar.WhiteTitleBarViewWithLine;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * Must be opened through startActivity below, because initView reads the model from the intent and
 * uses it straight away.
 */
public class ConfirmMobileNumberActivity extends BaseActivity {
    
    
    @BindView(R.id.title_bar)
    WhiteTitleBarViewWithLine titleBar;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    @BindView(R.id.divider_phone)
    View divider_phone;
    @BindView(R.id.et_tel)
    PhoneEditText et_tel;
    @BindView(R.id.ll_validate_code)
    ConstraintLayout ll_validate_code;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.divider_validate_code)
    View divider_validate_code;
    @BindView(R.id.tv_count_down)
    CountDownTextView tv_count_down;
    
    /**
     * Read once in initView. Its mobile is the reference number that every "changed or not" check
     * compares against, and its loginfrom is copied onto each server response.
     */
    private LoginDataModel loginDataModel;
    
    /**
     * The extra key must match the one read in initView. Because initView reads it with
     * getSerializableExtra, the model has to travel as a Serializable.
     */
    public static void startActivity(Context context, LoginDataModel loginDataModel) {
        Intent ac = new Intent(context, ConfirmMobileNumberActivity.class);
        ac.putExtra("loginDataModel", loginDataModel);
        context.startActivity(ac);
    }
    
    @Override

    protected int getContentLayoutRes() {
        return R.layout.activity_confirm_mobile_number;
    }
    
    @Override
    protected void initView() {

        hideTitleBar();
        // If the activity is started without this extra, the cast yields null and the getMobile
        // call a few lines below throws.
        loginDataModel = (LoginDataModel) getIntent().getSerializableExtra("loginDataModel");
        titleBar.setTittle("确认用户信息");
        titleBar.getBottomLine().setVisibility(View.GONE);
        
        et_tel.setText(loginDataModel.getMobile());
        // Focus only changes the underline colour: black while focused, and the fixed hex colour
        // otherwise. The code field below repeats the same pattern.
        et_tel.setListener((v, hasFocus) -> {
            if (hasFocus) {
                divider_phone.setBackgroundColor(Color.BLACK);
            } else {
                divider_phone.setBackgroundColor(Color.parseColor("#C5C4CF"));
            }
        });
        
        
        et_validate_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    divider_validate_code.setBackgroundColor(Color.BLACK);
                } else {
                    divider_validate_code.setBackgroundColor(Color.parseColor("#C5C4CF"));
                }
            }
        });
        
        // Sets up the SMS request button before the streams below subscribe.
        initCountDownView();
        
        // RxTextView.textChanges emits the current text on subscribe, so the button state is set
        // right away and then again on every edit in either field. Example: a number typed with
        // two spaces strips to 11 digits and a 6-character code yields true; a 5-character code
        // yields false.
        addDisposable(Observable.combineLatest(RxTextView.textChanges(et_tel), RxTextView
                .textChanges(et_validate_code), (c1, c2) -> {
            String phone = c1.toString().replace(" ", "");//调用replace，过滤掉空格
            String validate_code = c2.toString().replace(" ", "");
            // Spaces are removed before counting. A 13-character entry such as "3 4 4" digit
            // groups with two spaces passes, but 10 digits fails at this first branch and the code
            // is never examined.
            if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                return false;
            } else if (TextUtils.isEmpty(validate_code) || validate_code.length() != 6) {
                return false;
            } else {
                return true;
            }
        }).subscribe(aBoolean -> btn_ok.setEnabled(aBoolean)));

        // debounce emits only after 400 ms without a further phone edit, and it emits on a
        // computation thread. observeOn(mainThread) is therefore needed before the views are
        // touched. This write to btn_ok comes after the combined check's write for the same edit.
        addDisposable(RxTextView.textChanges(et_tel)
                .map(CharSequence::toString)
                .debounce(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    String phone = s.replace(" ", "");//调用replace，过滤掉空格
                    // The number is unchanged, so no SMS code is needed. The code row is hidden
                    // and OK depends only on the 11-digit length.
                    if (phone.equals(loginDataModel.getMobile())) {
                        ll_validate_code.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                            btn_ok.setEnabled(false);
                        } else {
                            btn_ok.setEnabled(true);
                        }
                        
                    } else {
                        // Any other number, including an empty one, shows the code row so the user
                        // can request and enter a code.
                        ll_validate_code.setVisibility(View.VISIBLE);
                    }
                }));
        
        // Repeats the length checks with toasts, because the button can be enabled by either
        // stream above. The request it then sends depends on whether the number differs from the
        // model's.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                String phone = et_tel.getTextString();
                
                if (TextUtils.isEmpty(phone)) {
                    UniversalToast.makeText(ConfirmMobileNumberActivity.this, "请输入手机号", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0,
                            0).showWarning();
                    return;
                } else if (phone.length() != 11) {
                    UniversalToast.makeText(ConfirmMobileNumberActivity.this, "手机号不合法", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0,
                            0).showWarning();
                    return;
                }
                
                // Every request carries mobile and the model's loginfrom. smscode is added only on
                // the changed-number path.
                BodyHashMap bodyHashMap = new BodyHashMap(true);
                bodyHashMap.put("loginfrom", loginDataModel.getLoginfrom());
                bodyHashMap.put("mobile", phone);
                // A changed number must also have a non-blank trimmed code of exactly 6
                // characters, or a warning toast is shown and nothing is sent.
                if (!phone.equals(loginDataModel.getMobile())) {
                    String code = et_validate_code.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        UniversalToast.makeText(ConfirmMobileNumberActivity.this, "请输入短信验证码", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0,
                                0).showWarning();
                        return;
                    } else if (code.length() != 6) {
                        UniversalToast.makeText(ConfirmMobileNumberActivity.this, "短信验证码长度不正确", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0,
                                0).showWarning();
                        return;
                    }
                    bodyHashMap.put("smscode", code);
                    // The request runs on the io scheduler and its result is delivered on the main
                    // thread. super.onNext runs before the response is used.
                    RetrofitSingleton.get().mobileBind(bodyHashMap.build()).subscribeOn(Schedulers.io
                            ()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogRequestCallBack<LoginDataModel>
                            (ConfirmMobileNumberActivity.this) {
                        @Override
                        public void onNext(LoginDataModel s) {
                            super.onNext(s);
                            // The response gets the login source this screen was opened with
                            // before it is passed to loginSuccess. The confirm branch below does
                            // the same.
                            s.setLoginfrom(loginDataModel.getLoginfrom());
                            LoginUtil.loginSuccess(ConfirmMobileNumberActivity.this, s);
                        }
                    });
                } else {
                    // The number is unchanged, so the confirm call is sent without smscode.
                    RetrofitSingleton.get().mobileConfirm(bodyHashMap.build()).subscribeOn(Schedulers.io
                            ()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogRequestCallBack<LoginDataModel>
                            (ConfirmMobileNumberActivity.this) {
                        @Override
                        public void onNext(LoginDataModel s) {
                            super.onNext(s);
                            s.setLoginfrom(loginDataModel.getLoginfrom());
                            LoginUtil.loginSuccess(ConfirmMobileNumberActivity.this, s);
                        }
                    });
                }
            }
        });
        
    }
    
    @Override
    protected void initHttpData() {
    
    }
    
    
    /**
     * Configures the SMS button text, the colour changes at start and finish, and the click that
     * requests a code. Called once from initView.
     */
    private void initCountDownView() {
        
        tv_count_down.setNormalText("获取验证码")
                .setCountDownText("已发送(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                        tv_count_down.setTextColor(Color.parseColor("#A3A4B5"));
                    }
                })
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long time) {
                        
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        tv_count_down.setTextColor(Color.parseColor("#6446FA"));
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same empty and 11-character checks as the OK button, so no SMS
                        // request is made for a number the server would not accept.
                        String phone = et_tel.getTextString();
                        if (TextUtils.isEmpty(phone)) {
                            UniversalToast.makeText(ConfirmMobileNumberActivity.this, "请输入手机号", Toast.LENGTH_SHORT).setGravity
                                    (Gravity.CENTER, 0, 0).showWarning();
                            return;
                        } else if (phone.length() != 11) {
                            UniversalToast.makeText(ConfirmMobileNumberActivity.this, "手机号不合法", Toast.LENGTH_SHORT).setGravity
                                    (Gravity.CENTER, 0, 0).showWarning();
                            return;
                        }
                        
                        // The request carries the MD5 of the app's device id along with the phone
                        // number. enqueue makes it asynchronous, and the callbacks below react to
                        // the result.
                        RetrofitSingleton.get().GetSmSCode(SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())), phone).enqueue(new HsmCallback<Void>() {
                            @Override
                            public void onSuccessful(Call<Void> call, Void s) {
                                UniversalToast.makeText(ConfirmMobileNumberActivity.this, "短信已发送", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showSuccess();
                                // The countdown starts only after the server accepts the request.
                                // With the seconds unit set above, 60 means a 60-second wait; a
                                // failed request leaves the button usable at once.
                                tv_count_down.startCountDown(60);
                                // Moving focus here also turns the code field's underline black
                                // through its focus listener.
                                et_validate_code.requestFocus();
                            }
                            
                            @Override
                            public void onFail(Call<Void> call, Throwable t) {
                                // The base failure handling runs first, and then the user-facing
                                // error toast is shown.
                                super.onFail(call, t);
                                UniversalToast.makeText(ConfirmMobileNumberActivity.this, "获取验证码失败,请稍后重新获取", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showError();
                            }
                        });
                    }
                });
    }
}
