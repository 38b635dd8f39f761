/*
 * Handles the login flow around a session: it picks which login screen to open, stores a
 * successful login in App and UserSPUtil, reconnects LinkRong, fetches a fresh session without
 * user input through reLogin, and validates phone, password and SMS-code input with toasts.
 * loginSuccess and reLogin write the same five fields into App.setUserData and UserSPUtil, so the
 * two must stay in step. Each instance also holds a send-code countdown: startDaoJiShi ticks a
 * Timer thread once a second, and a Handler carries each tick to its own thread to update the
 * TextView until the count reaches zero.
 */
package com.talveno.haoshuimian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.LoginActivity;
import com.talveno.haoshuimian.MVP.activity.auth.HuaweiIdAuthActivity;
import com.talveno.haoshuimian.MVP.presenter.LoginPresenterImpl;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.chatnew.config.LinkRong;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.LoginDataModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.utils.db.EvaluateUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import me.leolin.shortcutbadger.ShortcutBadger;

import xyz.bboylin.universialtoast.UniversalToast;

public class LoginUtil {
    /**
     * Chooses one of two login screens by the isMIUI check: when it is true the auth activity is
     * started, otherwise LoginActivity, and each receives loginfrom. context is cast to Activity
     * for the slide-up transition, so callers must pass an Activity.
     */
    public static void login(Context context, String loginfrom, boolean isRestart) {
        if (isMIUI()) {
            HuaweiIdAuthActivity.startActivity(context,loginfrom);
            ((Activity) context).overridePendingTransition(R.anim.ac_up, R.anim.ac_no);
        } else {
            Intent toLoginIntent = new Intent(context, LoginActivity.class);
            toLoginIntent.putExtra("loginfrom", loginfrom);
            context.startActivity(toLoginIntent);
            ((Activity) context).overridePendingTransition(R.anim.ac_up, R.anim.ac_no);
        }

    }

    private boolean isHonorNewDevice() {
        return isHonorDevice() && !isHonorOldDevice();
    }

    private boolean isHonorDevice() {
        String manufacturer = Build.MANUFACTURER;
        return manufacturer.equalsIgnoreCase("HONOR");
    }

    public static boolean isHonorOldDevice() {
        // Reads the property through getBuildVersion, where any reflection failure yields an empty
        // string and therefore false. The result is true only when the value contains "MagicUI" or
        // "MagicOS".
        String buildVersion = getBuildVersion("ro.build.version.emui");
        return !TextUtils.isEmpty(buildVersion) && (buildVersion.contains("MagicUI") || buildVersion.contains("MagicOS"));
    }


    /**
     * Reads a system property by reflection on the hidden SystemProperties.get(String). That
     * method is static, so the Class object passed to invoke as the receiver is ignored. Every
     * failure is logged under one fixed tag and leaves the empty default, so callers get an empty
     * string rather than an exception.
     */
    public static String getBuildVersion(String key) {
        String value = "";
        try {
            Class clz = Class.forName("android.os.SystemProperties");
            Method mtd = clz.getDeclaredMethod("get", String.class);
            value = (String) mtd.invoke(clz, key);
        } catch (ClassNotFoundException e) {
            Log.e("HONOR", "getBuildVersion ClassNotFoundException" + e.getMessage());
        } catch (NoSuchMethodException e) {
            Log.e("HONOR", "getBuildVersion NoSuchMethodException" + e.getMessage());
        } catch (IllegalAccessException e) {
            Log.e("HONOR", "getBuildVersion IllegalAccessException" + e.getMessage());
        } catch (InvocationTargetException e) {
            Log.e("HONOR", "getBuildVersion InvocationTargetException" + e.getMessage());
        } catch (Exception e) {
            Log.e("HONOR", "getBuildVersion Exception" + e.getMessage());
        }

        Log.i("HONOR", "getBuildVersion: " + value);
        return value;
    }


    /**
     * True when Build.MANUFACTURER matches the first literal here in any case, or matches the
     * second literal while isHonorOldDevice also holds. A device that matches the second literal
     * but whose property lacks both markers returns false.
     */
    public static boolean isMIUI() {
        String manufacturer = Build.MANUFACTURER;
        Log.e("TAG", "manufacturer:" + manufacturer);
        return "huawei".equalsIgnoreCase(manufacturer) ||
                ("HONOR".equalsIgnoreCase(manufacturer) && isHonorOldDevice());

    }

    /**
     * Applies a successful login. For a "switch" login the launcher badge is cleared first and the
     * main screen is asked to close. The session then goes into App.setUserData before
     * updata_all_fr is posted, so listeners of that event see the new user.
     */
    public static void loginSuccess(Activity activity, LoginDataModel model) {
        if (CommentUtil.isEquals(model.getLoginfrom(), "switch")) {
            clearDataReLogin(false);
            EventBus.getDefault().post(new EventBusModel("close_main_activity", ""));
        }

        String isdoctor = model.getIsdoctor();//是否是医生
        String isevaluate = model.getIsevaluate();//是否做过评估

        App.setUserData(new UserData(model.getUserid(), model.getUtoken(), model.getRongkey(), model.getRongtoken(), model.getIslogin()));

        EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));

        UserSPUtil.put("user_id", model.getUserid());
        UserSPUtil.put("utoken", model.getUtoken());
        UserSPUtil.put("rongkey", model.getRongkey());
        UserSPUtil.put("rongtoken", model.getRongtoken());
        UserSPUtil.put("islogin", model.getIslogin());
        // The literal-first comparisons are null-safe, so a missing isdoctor or isevaluate flag
        // takes the else branch. Only a doctor flag of "Y" together with an evaluation flag of "N"
        // routes to EvaluateUtil with the model's ids.
        if ("Y".equals(isdoctor) && "N".equals(isevaluate)) {//进入问题评测
            EventBus.getDefault().post(new EventBusModel("refresh_immediately", null));
            EvaluateUtil.startEvaluate(activity, model.getIds(), "Y");
        } else {
            EventBus.getDefault().post(new EventBusModel("refresh_login", null));
            // For a switch login the main screen was asked to close above, so a new MainActivity
            // is started here.
            if ("switch".equals(model.getLoginfrom())) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            }
        }

        // The login activity finishes with the slide-down animation, and then LinkRong connects
        // with the new token and a centred success toast is shown.
        activity.finish();
        activity.overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
        LinkRong.getInstance().connect(activity, model.getRongtoken());
        UniversalToast toast = UniversalToast.makeText(activity, "登录成功", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0).showSuccess();
        String othername = model.getOthername();
        String headpic = model.getHeadpic();
        // Passes loginfrom, headpic and othername on through LoginPresenterImpl.eventBusToDo,
        // using the application context.
        LoginPresenterImpl.eventBusToDo(App.getInstance(), model.getLoginfrom(), headpic, othername);


    }


    /**
     * Countdown state for one instance. second is the remaining count and is decremented in place
     * on each tick. setDaoJiShiTime changes it before startDaoJiShi runs, and it starts at 60.
     */
    private int second = 60;
    private TextView textView;
    private Timer timer;

    public LoginUtil() {
    }

    /**
     * Requests a fresh session for this device without user input. It posts the MD5 of the device
     * id, the app version, the OS version, the model and the fixed systemtype "android", and the
     * callback receives a UserData.
     */
    public static void reLogin(final Activity context) {
        HttpUtils httpUtils = new HttpUtils(context);
        Map<String, String> maps = new HashMap<>();
        maps.put("deviceid", SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())));
        maps.put("appversion", CommentUtil.getAppVersionName(App.getInstance()));
        maps.put("systemversion", CommentUtil.getSystemVersion());
        maps.put("devicemodel", CommentUtil.getSystemModel());
        maps.put("systemtype", "android");
        httpUtils.setFastParseJsonType(1, UserData.class);
        httpUtils.request("https://api.example/v3/patient/Loading/index", maps, new Callback<UserData>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String what, String code, UserData userData) {
                // If the old session is marked logged in, the existing LinkRong connection is
                // closed before the new token is used to connect.
                if (App.getUserData().getIslogin().equals("Y")) {
                    LinkRong.getInstance().closeConnect();
                }
                LinkRong.getInstance().connect(context, userData.getRongtoken());
                // Stores the same five fields that loginSuccess stores, in App and in UserSPUtil.
                App.setUserData(new UserData(userData.getUserid(), userData.getUtoken(), userData.getRongkey(), userData.getRongtoken(), userData.getIslogin()));
                UserSPUtil.put("user_id", userData.getUserid());
                UserSPUtil.put("utoken", userData.getUtoken());
                UserSPUtil.put("rongkey", userData.getRongkey());
                UserSPUtil.put("rongtoken", userData.getRongtoken());
                UserSPUtil.put("islogin", userData.getIslogin());
                // Opens the login screen with loginfrom "switch", then posts close_main_activity
                // so the main screen closes.
                LoginUtil.login(context, "switch", true);
                EventBus.getDefault().post(new EventBusModel("close_main_activity", ""));
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                Log.d("Login", response.getException().getMessage());
            }

            @Override
            public void onFinish(int what) {
                // App.isReLogin is cleared here, in the finish callback, and not in onSucceed or
                // onFailed.
                App.isReLogin = false;
            }
        });
    }


    /**
     * 验证用户输入手机号
     *
     * @param : 号码
     * @return true：想要的结果，flase：不是想要的结果
     */
    public static boolean checkPhone(String phone) {
        // Checks only for emptiness and an exact length of 11, and each failure shows its own
        // toast; the number-pattern check lives in isPhoneLegal. A 10-character input fails, while
        // any 11 characters pass.
        if (TextUtils.isEmpty(phone)) {
            CommentUtil.showSingleToast(App.getInstance(), "手机号不能为空");
            return false;
        } else if (phone.length() != 11) {
            CommentUtil.showSingleToast(App.getInstance(), "您的手机号不合法");
            return false;
        }

        return true;
    }

    /**
     * 验证用户输入的密码
     *
     * @param : 密码
     * @return true：想要的结果，flase：不是想要的结果
     */
    public static boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            CommentUtil.showSingleToast(App.getInstance(), "密码不能为空");
            return false;
        } else if (password.length() < 6 || password.length() > 10) {
            CommentUtil.showSingleToast(App.getInstance(), "您的密码长度不正确");
            return false;
        }

        return true;
    }

    /**
     * 验证短信验证码
     *
     * @param : 验证码
     * @return true：想要的结果，flase：不是想要的结果
     */
    public static boolean checkSmsCode(String smsCode) {
        if (TextUtils.isEmpty(smsCode)) {
            CommentUtil.showSingleToast(App.getInstance(), "短信验证码不能为空");
            return false;
        } else if (smsCode.length() != 6) {
            CommentUtil.showSingleToast(App.getInstance(), "短信验证码长度不正确");
            return false;
        }
        return true;
    }


    /*
     * 判断手机格式是否正确，大陆号码或香港号码均可
     */
    public static boolean isPhoneLegal(String str) throws PatternSyntaxException {
        // The mainland pattern is tried first, then the 8-digit pattern, and a match on either
        // gives true. str must not be null, because Pattern.matcher throws on null.
        return (isChinaPhoneLegal(str) || isHKPhoneLegal(str));
    }

    /*
     * 大陆手机号码
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Matches eleven digits: a three-digit prefix from the listed ranges, then \d{8}. The 15
        // range skips 4 and the 17 range stops at 8, so input starting with 154 or 179 fails. The
        // pattern is compiled again on every call.
        String regExp = "^((13[0-9])|(15[0-35-9])|(18[0-9])|(19[0-9])|(17[0-8])|(147))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /*
     * 香港手机号码8位数，5|6|8|9开头+7位任意数
     */
    public static boolean isHKPhoneLegal(String str) throws PatternSyntaxException {
        // Matches eight digits: a first digit of 5, 6, 8 or 9, then seven more. A number starting
        // with 7, or one of nine digits, fails.
        String regExp = "^(5|6|8|9)\\d{7}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * Disables the view and shows the starting count, then a Timer fires every 1000 ms after a
     * 1000 ms delay. Each run decrements second on the timer thread and posts the new value as
     * message 0, so the view update happens on the handler's thread rather than the timer's. With
     * the default of 60, the first tick shows 59 after one second and the sixtieth tick shows 0.
     */
    public void startDaoJiShi(TextView textView) {
        this.textView = textView;
        textView.setEnabled(false);
        textView.setTextColor(Color.parseColor("#ffc0a3fc"));
        textView.setText(("(" + second + "s)重新验证"));
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 0;
                message.obj = --second;
                handler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    public void setDaoJiShiTime(int second) {
        this.second = second;
    }

    //创建一个handler，主要是将UI切换到主线程中，从而可以改变UI
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A no-argument Handler binds to the Looper of the thread that constructs this
            // LoginUtil, so that thread must have one. At zero the timer is cancelled and the view
            // is re-enabled with the white retry label, which replaces the "(0s)" text set just
            // before.
            if (msg.what == 0) {
                int secondsLeft = (int) msg.obj;
                textView.setText(("(" + secondsLeft + "s)重新验证"));
                if (secondsLeft == 0) {
                    timer.cancel();
                    textView.setEnabled(true);
                    textView.setText(" 重新获取 ");
                    textView.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        }
    };

    public void CancelDaojishi() {
        // timer stays null until startDaoJiShi runs, so cancelling before any start does nothing.
        if (timer != null) timer.cancel();
    }

    /**
     * Always clears the launcher badge count. The LinkRong connection is closed only when
     * isConnect is true, and loginSuccess passes false.
     */
    public static void clearDataReLogin(boolean isConnect) {
        if (isConnect)
            LinkRong.getInstance().closeConnect();
        ShortcutBadger.removeCount(App.getInstance());
    }
}
