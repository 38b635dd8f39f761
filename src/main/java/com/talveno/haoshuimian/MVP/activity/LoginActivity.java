/*
 * Drives an SMS-code login screen: the user enters a phone number, asks for a code through the
 * countdown view, types the code and confirms. initView sets up the divider styling, the keyboard
 * watcher and the presenter. It then calls initObservable, which ties both text fields to the
 * confirm button's enabled state and puts a privacy-consent check in front of onLoginClick.
 * Requests go to LoginPresenter with values passed through AESUtil, and the presenter answers
 * through the LoginView callbacks, which show toasts, start the countdown, post EventBus events
 * and close the screen. The loginfrom extra decides whether a successful login reopens
 * MainActivity.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.presenter.LoginPresenter;
import com.talveno.haoshuimian.MVP.presenter.LoginPresenterImpl;
import com.talveno.haoshuimian.MVP.view.LoginView;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.chatnew.config.LinkRong;
import com.talveno.haoshuimian.main.utils.Tool;
import com.talveno.haoshuimian.main.view.popup.PopupMsg;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.LoginDataModel;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.utils.AESUtil;
import com.talveno.haoshuimian.utils.KeyboardWatcher;
import com.talveno.haoshuimian.utils.db.EvaluateUtil;
import com.talveno.haoshuimian.view.CountDownTextView;
import com.talveno.haoshuimian.view.PhoneEditText;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import xyz.bboylin.universialtoast.UniversalToast;

/**
 * Serves both as the presenter's LoginView and as the keyboard listener that slides the form above
 * the soft keyboard.
 */
public class LoginActivity extends BaseActivity implements LoginView, KeyboardWatcher.SoftKeyboardStateListener {

    @BindView(R.id.tv_count_down)
    CountDownTextView tv_count_down;

    @BindView(R.id.et_tel)
    PhoneEditText et_tel;

    @BindView(R.id.et_validate_code)
    EditText et_validate_code;

    @BindView(R.id.body)
    ConstraintLayout body;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.divider_phone)
    View divider_phone;
    @BindView(R.id.divider_validate_code)
    View divider_validate_code;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    @BindView(R.id.cb_login)
    CheckBox cbLogin;

    @BindView(R.id.tv_privacy_policy_content)
    TextView tvPrivacyPolicyContent;

    /**
     * Created in initView; every SMS-code and login request from this screen goes through it.
     */
    private LoginPresenter presenter;
    /**
     * Subscription from initObservable that keeps btn_ok in step with the two inputs; onDestroy
     * disposes it.
     */
    private Disposable disposable;

    /**
     * Read once in initView; onSoftKeyboardOpened measures the free space under the form against
     * it.
     */
    private int screenHeight = 0;//屏幕高度

    private KeyboardWatcher keyboardWatcher;
    /**
     * Records where login was opened from and defaults to "main" when the intent has no value; the
     * value "switch" makes otherLoginJudge start MainActivity.
     */
    private String loginfrom;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setStatueBarColor("#ffffff");
        hideTitleBar();

        initCountDownView();

        loginfrom = getIntent().getStringExtra("loginfrom");
        if (TextUtils.isEmpty(loginfrom)) {
            loginfrom = "main";
        }

        presenter = new LoginPresenterImpl(this);

        screenHeight = getResources().getDisplayMetrics().heightPixels; //获取屏幕高度
        // Watches the root content view so that onSoftKeyboardOpened and onSoftKeyboardClosed fire
        // as the keyboard shows and hides.
        keyboardWatcher = new KeyboardWatcher(findViewById(android.R.id.content));
        keyboardWatcher.addSoftKeyboardStateListener(this);

        // Each divider turns black while its field has focus and goes back to grey when focus
        // leaves. The phone field reports focus through its own Listener rather than
        // setOnFocusChangeListener.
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

        // Must run after the fields are bound, because it attaches text watchers to them and
        // assigns disposable, which onDestroy relies on.
        initObservable();
    }

    /**
     * Builds the enable rule for the confirm button and installs its click handler with the
     * privacy-consent gate.
     */
    private void initObservable() {

        // Emits the trimmed phone text on every change; the watcher is attached only when
        // combineLatest subscribes below.
        Observable<String> usernameObservable = Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                et_tel.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        emitter.onNext(s.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        });

        Observable<String> codeObservable = Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                et_validate_code.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        emitter.onNext(s.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        });

        // combineLatest emits only after each field has changed at least once, so until then
        // btn_ok keeps the state it has in the layout. After that it is enabled only when both
        // trimmed values are non-empty. For example, phone "138" with an empty code gives false,
        // and then typing "1" into the code gives true.
        disposable = Observable.combineLatest(usernameObservable, codeObservable, new BiFunction<String, String, Boolean>() {
            @Override
            public Boolean apply(String username, String code) {
                //数据合并
                return (!TextUtils.isEmpty(username)) && (!TextUtils.isEmpty(code));
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean enable) {
                btn_ok.setEnabled(enable);
            }
        });


        // Fills the privacy-policy text view through Tool.
        Tool.getInstance().initPrivacyPolicy(this, tvPrivacyPolicyContent);
        // If consent is unchecked, PopupMsg is shown instead of logging in; its confirm action
        // ticks the box and then runs the same onLoginClick path.
        btn_ok.setOnClickListener(v -> {
            if (!cbLogin.isChecked()) {
                new PopupMsg(LoginActivity.this, v1 -> {
                    cbLogin.setChecked(true);
                    onLoginClick();
                }, false).showPopupWindow();
            } else {
                onLoginClick();
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initView always calls initObservable, so disposable is set by the time this runs.
        disposable.dispose();
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * Configures the get-code button: grey text while counting down, purple again when done, with
     * seconds as the tick unit. A click validates the phone number and asks the presenter for a
     * code. The countdown itself starts only in onGetSmsCodeSuccess, so a failed request leaves
     * the button clickable.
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
                    public void onTick(long remainTime) {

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
                        String tel = et_tel.getTextString();

                        if (TextUtils.isEmpty(tel)) {
                            UniversalToast.makeText(LoginActivity.this,
                                    "请输入手机号", Toast.LENGTH_SHORT)
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .showWarning();
                            return;
                        }

                        // Only exactly 11 characters pass; a 10- or 12-character entry shows a
                        // warning and no request is sent.
                        if (tel.length() != 11) {
                            UniversalToast.makeText(LoginActivity.this,
                                    "手机号不合法", Toast.LENGTH_SHORT)
                                    .setGravity(Gravity.CENTER, 0, 0)
                                    .showWarning();
                            return;
                        }

                        // The phone number goes through AESUtil's encode before reaching the
                        // presenter, and a failure there is rethrown as an unchecked exception.
                        try {
                            presenter.getSmsCode(LoginActivity.this, AESUtil.getInstance().encode(tel));
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                    }
                });
    }

    /**
     * Only the close icon is bound to this handler; finish adds the slide-down exit animation.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * Applies the same phone checks as the get-code button, then requires the trimmed code to be
     * exactly 6 characters. Each failed check shows its own warning and returns before anything is
     * sent.
     */
    private void onLoginClick() {
        String tel = et_tel.getTextString();

        if (TextUtils.isEmpty(tel)) {
            UniversalToast.makeText(LoginActivity.this,
                    "请输入手机号", Toast.LENGTH_SHORT)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .showWarning();
            return;
        }

        if (tel.length() != 11) {
            UniversalToast.makeText(LoginActivity.this,
                    "手机号不合法", Toast.LENGTH_SHORT)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .showWarning();
            return;
        }

        String code = et_validate_code.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            UniversalToast.makeText(LoginActivity.this,
                    "请输入短信验证码", Toast.LENGTH_SHORT)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .showWarning();
            return;
        }

        if (code.length() != 6) {
            UniversalToast.makeText(LoginActivity.this,
                    "短信验证码长度不正确", Toast.LENGTH_SHORT)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .showWarning();
            return;
        }

        // Only the encoded code and loginfrom are passed to presenter.login. An encoding failure
        // is only printed, and no request is made.
        try {
            String encodedCode = AESUtil.getInstance().encode(code);
            presenter.login(LoginActivity.this, encodedCode, loginfrom);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every close path of this screen goes through here, so the ac_no/ac_down transition applies
     * to all of them.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
    }

    @Override
    public void onGetSmsCodeSuccess() {
        UniversalToast.makeText(LoginActivity.this,
                "短信已发送", Toast.LENGTH_SHORT)
                .setGravity(Gravity.CENTER, 0, 0)
                .showSuccess();

        // Counts 60 ticks in the seconds unit set in initCountDownView, then moves focus to the
        // code field so the user can type right away.
        tv_count_down.startCountDown(60);
        et_validate_code.requestFocus();
    }

    /**
     * Presenter callback for one login outcome. It notifies subscribers with
     * "refresh_immediately", opens the evaluation flow with the ids from dataModel, and then
     * closes.
     */
    @Override
    public void isDoctorAndNotEvaluate(LoginDataModel dataModel) {
        EventBus.getDefault().post(new EventBusModel("refresh_immediately", null));
        EvaluateUtil.startEvaluate(LoginActivity.this, dataModel.getIds(), "Y");
        finish();
        overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
    }

    /**
     * Handles the other login outcome: posts "refresh_login" and, only when loginfrom is "switch",
     * starts MainActivity before closing.
     */
    @Override
    public void otherLoginJudge() {
        EventBus.getDefault().post(new EventBusModel("refresh_login", null));

        if ("switch".equals(loginfrom)) {
            startActivity(MainActivity.class);
        }

        finish();
        overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
    }

    /**
     * Drops any existing LinkRong connection before connecting with the token from the new login,
     * then confirms with a toast.
     */
    @Override
    public void loginSuccessCommenHandling(LoginDataModel loginDataModel) {
        LinkRong.getInstance().closeConnect();
        LinkRong.getInstance().connect(LoginActivity.this, loginDataModel.getRongtoken());

        UniversalToast.makeText(LoginActivity.this,
                "登录成功", Toast.LENGTH_SHORT)
                .setGravity(Gravity.CENTER, 0, 0)
                .showSuccess();
    }

    /**
     * Slides the form up only when the keyboard is taller than the free space below it. For
     * example, with screenHeight 2000, the body's top at 1200 and a height of 600, 200 px are
     * left. An 800 px keyboard then gives a target translationY of -(800 - 200 - 22) = -578,
     * reached over 300 ms.
     */
    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {
        int[] location = new int[2];
        body.getLocationOnScreen(location);
        int parentX = location[0];
        int parentY = location[1];
        int childH = body.getHeight();
        // space left below the body on screen
        int space = screenHeight - (parentY + childH);

        if (keyboardHeightInPx > space) {
            ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(body, "translationY", 0, -(keyboardHeightInPx - space - 22));
            objectAnimatorY.setDuration(300);
            objectAnimatorY.setInterpolator(new AccelerateDecelerateInterpolator());
            objectAnimatorY.start();
        }
    }

    /**
     * Animates from whatever offset is current back to 0, so it also works if the opening
     * animation was still running or never ran.
     */
    @Override
    public void onSoftKeyboardClosed() {
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(body, "translationY", body.getTranslationY(), 0);
        objectAnimatorY.setDuration(300);
        objectAnimatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimatorY.start();
    }
}
