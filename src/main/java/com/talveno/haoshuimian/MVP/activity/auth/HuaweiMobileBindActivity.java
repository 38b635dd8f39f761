/*
 * Lets a user confirm a phone number with an SMS code and bind it to the login carried in by the
 * intent. startActivity packs a LoginDataModel into the intent, and initView reads it back.
 * initView then styles the two input dividers on focus, sets up the code countdown and wires the
 * OK button. The code button checks the number and asks the server to send an SMS. The OK button
 * is enabled only while both fields hold text; it opens a confirmation popup whose callback runs
 * onLoginClick, which validates again and sends the bind request, handing the reply to
 * LoginUtil.loginSuccess.
 */
package com.talveno.haoshuimian.MVP.activity.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.UserAgreeActivity;
import com.talveno.haoshuimian.bean.BodyHashMap;
import com.talveno.haoshuimian.main.view.popup.PopupMsg;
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
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;

import xyz.bboylin.universialtoast.UniversalToast;

public class HuaweiMobileBindActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    WhiteTitleBarViewWithLine titleBar;
    @BindView(R.id.tv_count_down)
    CountDownTextView tv_count_down;
    @BindView(R.id.et_tel)
    PhoneEditText et_tel;
    @BindView(R.id.et_validate_code)
    EditText et_validate_code;
    @BindView(R.id.body)
    ConstraintLayout body;
    @BindView(R.id.divider_phone)
    View divider_phone;
    @BindView(R.id.divider_validate_code)
    View divider_validate_code;
    @BindView(R.id.btn_ok)
    Button btn_ok;
    /**
     * Login data passed in through startActivity; its login source is sent with the bind request
     * and copied onto the server's reply.
     */
    LoginDataModel loginDataModel;
    /**
     * Holds the button-enable subscription so onDestroy can dispose it.
     */
    private Disposable disposable;

    /**
     * The extra key used here must match the one read back in initView; the model travels as a
     * Serializable extra.
     */
    public static void startActivity(Context context,LoginDataModel loginDataModel){
        Intent intent=new Intent(context,HuaweiMobileBindActivity.class);
        intent.putExtra("loginDataModel",loginDataModel);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        hideTitleBar();
        titleBar.setTittle("确认用户信息");
        titleBar.getBottomLine().setVisibility(View.GONE);
        // Read before any click handler can run, since onLoginClick and the bind reply both call
        // getLoginfrom on it.
        loginDataModel = (LoginDataModel) getIntent().getSerializableExtra("loginDataModel");
        initCountDownView();
        // Focus turns the matching divider black, and losing focus returns it to grey; the code
        // field below follows the same rule.
        et_tel.setListener(new PhoneEditText.Listener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    divider_phone.setBackgroundColor(Color.BLACK);
                } else {
                    divider_phone.setBackgroundColor(Color.parseColor("#C5C4CF"));
                }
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
        // Runs after the views are set up, because it attaches watchers to both fields and a click
        // listener to btn_ok.
        initObservable();
    }

    /**
     * combineLatest emits only after each field has changed at least once, so until then btn_ok
     * keeps whatever enabled state the layout gives it.
     */
    private void initObservable() {
        // The OK button is enabled only while both the phone number and the code are non-empty
        disposable = Observable.combineLatest(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> e) throws Exception {
                        et_tel.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                // The text is trimmed, so a field holding only spaces counts as
                                // empty.
                                e.onNext(s.toString().trim());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    }
                }), Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> e) throws Exception {
                        et_validate_code.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                e.onNext(s.toString().trim());
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });
                    }
                }),
                new BiFunction<String, String, Boolean>() {
                    @Override
                    public Boolean apply(String s1, String s2) throws Exception {
                        // For example, an 11-digit number and an empty code give false, and typing
                        // one digit into the code field then gives true. Length rules are left to
                        // onLoginClick.
                        return !TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2);
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        btn_ok.setEnabled(aBoolean);
                    }
                });
        // The click does not bind directly: it opens a PopupMsg, and the popup's callback runs
        // onLoginClick.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PopupMsg(HuaweiMobileBindActivity.this, view -> {
                    onLoginClick();
                }, false).showPopupWindow();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the combined subscription so its consumer stops updating btn_ok after the activity
        // is gone.
        disposable.dispose();
    }

    /**
     * Configures the code button: an idle label, a countdown label with a seconds suffix, no
     * clicks while counting, a grey colour while running and the accent colour again on finish.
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
                    public void onTick(long millisUntilFinished) {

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
                        // These checks run before any request, so no SMS is asked for an empty
                        // number or one whose length is anything other than 11.
                        String tel = et_tel.getTextString();
                        if (TextUtils.isEmpty(tel)) {
                            UniversalToast.makeText(HuaweiMobileBindActivity.this, "请输入手机号", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
                            return;
                        }
                        if (tel.length() != 11) {
                            UniversalToast.makeText(HuaweiMobileBindActivity.this, "手机号不合法", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
                            return;
                        }
                        // The device id is passed through SafeUtils.MD5 before it is sent, while
                        // the number is sent as typed.
                        RetrofitSingleton.get().GetSmSCode(SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())), tel).enqueue(new HsmCallback<Void>() {
                            @Override
                            public void onSuccessful(Call<Void> call, Void response) {
                                UniversalToast.makeText(HuaweiMobileBindActivity.this, "短信已发送", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showSuccess();
                                // The countdown starts only once the server accepts the request,
                                // so a failed send leaves the button usable at once. The 60 is
                                // counted in the seconds unit set above.
                                tv_count_down.startCountDown(60);
                                et_validate_code.requestFocus();
                            }

                            @Override
                            public void onFail(Call<Void> call, Throwable throwable) {
                                // The base HsmCallback failure handling runs first, then the error
                                // toast is shown.
                                super.onFail(call, throwable);
                                UniversalToast.makeText(HuaweiMobileBindActivity.this, "获取验证码失败,请稍后重新获取", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showError();
                            }
                        });
                    }
                });
    }

    @OnClick(R.id.tv_agreement_link)
    public void onClick(View v) {
        // Only the agreement link is bound to this method, so the check passes for every call made
        // through the binding. It opens UserAgreeActivity with a comefrom extra.
        if (v.getId() == R.id.tv_agreement_link) {
            startActivity(new Intent(this, UserAgreeActivity.class).putExtra("comefrom", "用户协议"));
        }
    }

    /**
     * Repeats the number checks, because the enabled OK button only proves both fields are
     * non-empty. The code must also be exactly 6 characters after trimming. Each failed check
     * shows a warning and returns without a request.
     */
    private void onLoginClick() {
        String tel = et_tel.getTextString();
        if (TextUtils.isEmpty(tel)) {
            UniversalToast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
            return;
        }
        if (tel.length() != 11) {
            UniversalToast.makeText(this, "手机号不合法", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
            return;
        }
        String smscode = et_validate_code.getText().toString().trim();
        if (TextUtils.isEmpty(smscode)) {
            UniversalToast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
            return;
        }
        if (smscode.length() != 6) {
            UniversalToast.makeText(this, "短信验证码长度不正确", Toast.LENGTH_SHORT).setGravity(Gravity.CENTER, 0, 0).showWarning();
            return;
        }
        // The request body carries the login source from the intent model together with the number
        // and the code, and build() turns the map into the body.
        BodyHashMap map = new BodyHashMap(true);
        map.put("loginfrom", loginDataModel.getLoginfrom());
        map.put("mobile", tel);
        map.put("smscode", smscode);
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // DialogRequestCallBack is given this activity.
        RetrofitSingleton.get().mobileBind(map.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DialogRequestCallBack<LoginDataModel>(this){
            @Override
            public void onNext(LoginDataModel loginDataModel) {
                super.onNext(loginDataModel);
                // The parameter shadows the field, so the outer model is reached through
                // HuaweiMobileBindActivity.this. The reply is given the original login source
                // before it is passed to loginSuccess.
                loginDataModel.setLoginfrom(HuaweiMobileBindActivity.this.loginDataModel.getLoginfrom());
                LoginUtil.loginSuccess(HuaweiMobileBindActivity.this,loginDataModel);
            }
        });
    }

    @Override
    public void finish() {
        // Plays the closing animation pair after the activity finishes.
        super.finish();
        overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_huawei_mobile_bind;
    }

    @Override
    protected void initHttpData() {

    }

}
