/*
 * Runs an SMS-code login for a LoginView. getSmsCode asks the server to send a code, and login
 * sends that code with device details and the stored user id. On a "200" reply, login builds a new
 * UserData, puts it in App, saves its fields through UserSPUtil, picks the view's next path, and
 * then posts an EventBus event chosen by the loginfrom tag. Failed replies show as centred toasts,
 * using the server's "msg" text when there is one. The loading dialog built in the constructor is
 * shown when login starts and dismissed in onFinish.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.view.LoginView;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.LoginDataModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import xyz.bboylin.universialtoast.UniversalToast;

public class LoginPresenterImpl implements LoginPresenter {
    private static final String TAG = "LoginPresenterImpl";
    private LoginView loginView;
    private UserData userData;
    private QMUITipDialog loadingDialog;
    /**
     * othername and headpic hold the values from the last successful login; only login's success
     * branch writes them.
     */
    private String othername;
    private String headpic;

    public LoginPresenterImpl(LoginView loginView) {
        this.loginView = loginView;
        userData = App.getUserData();
        // The view is cast to Context, so a LoginView that is not also a Context makes
        // construction throw ClassCastException.
        loadingDialog = new QMUITipDialog.Builder((Context) loginView)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();
    }

    @Override
    public void getSmsCode(Context context, String username) {
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        Map<String, String> params = new HashMap<>();
        // The device id is sent as its MD5 hash, the same way login sends it, so both requests
        // name the device by the same value.
        params.put("deviceid", SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())));
        params.put("username", username);
        httpUtils.request("https://service.sleepservice.example/v3/patient/Login/sms", params, new Callback<String>() {
            @Override
            public void onSucceed(String jsonObject, String msg, String obj) {
                // The second callback argument carries the status code as text, and only "200"
                // counts as success.
                if (msg.equals("200")) {
                    loginView.onGetSmsCodeSuccess();
                } else {
                    // The contains("msg") test is a cheap check before parsing, and has("msg")
                    // confirms the key afterwards. If parsing throws, only the stack trace is
                    // printed and no toast is shown.
                    if (!TextUtils.isEmpty(jsonObject)&&jsonObject.contains("msg")) {
                        JSONObject j = null;
                        try {
                            j = new JSONObject(jsonObject);
                            if (j.has("msg")) {
                                UniversalToast.makeText(context, j.getString("msg"), 0).setGravity(Gravity.CENTER, 0, 0).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        UniversalToast.makeText(context, "获取验证码失败,请稍后重新获取", 0).setGravity(Gravity.CENTER, 0, 0).show();
                    }
                }
            }

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures get a check-your-network toast. onStart and onFinish do
                // nothing for this request.
                UniversalToast.makeText(context, "获取失败，请检测您的网络", 0).setGravity(Gravity.CENTER, 0, 0).show();
            }

            @Override
            public void onFinish(int what) {
            }
        });

    }

    @Override
    public void login(Context context, String smsCode, String loginfrom) {
        // The dialog is dismissed only in this request's onFinish.
        loadingDialog.show();
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        Map<String, String> params = new HashMap<>();
        params.put("deviceid", SafeUtils.MD5(CommentUtil.getDeviceId(App.getInstance())));
        params.put("appversion", CommentUtil.getAppVersionName(App.getInstance()));
        params.put("systemversion", CommentUtil.getSystemVersion());
        params.put("devicemodel", CommentUtil.getSystemModel());
        params.put("systemtype", "android");

        // userid comes from the UserData read once in the constructor, so it stays that value even
        // after a successful login puts a new UserData in App.
        params.put("userid", userData.getUserid());
        params.put("smscode", smsCode);
        params.put("loginfrom", loginfrom);
        // Sets HttpUtils to hand the reply to the callback as a LoginDataModel, which arrives as
        // the third argument of onSucceed.
        httpUtils.setFastParseJsonType(1, LoginDataModel.class);
        httpUtils.request("https://service.sleepservice.example/v3/patient/Login/login", params, new Callback<LoginDataModel>() {
            @Override
            public void onSucceed(String json, String msg, LoginDataModel loginDataModel) {
                if (msg.equals("200")) {
                    //  当点击账号进行切换时，进行切换
                    if (CommentUtil.isEquals(loginfrom, "switch")) {
                        // For a "switch" login, the clear step and the close event run before the
                        // new user data is stored below, so the fresh values are written after the
                        // clear.
                        LoginUtil.clearDataReLogin(false);
                        EventBus.getDefault().post(new EventBusModel("close_main_activity", ""));
                    }

                    String isdoctor = loginDataModel.getIsdoctor();
                    String isevaluate = loginDataModel.getIsevaluate();

                    // The constructor arguments are, in order: userid, utoken, rongkey, rongtoken,
                    // islogin.
                    UserData newUserData = new UserData(loginDataModel.getUserid(),
                            loginDataModel.getUtoken(),
                            loginDataModel.getRongkey(),
                            loginDataModel.getRongtoken(),
                            loginDataModel.getIslogin());
                    App.setUserData(newUserData);
                    // This is posted after App.setUserData, so any subscriber that reads App's
                    // user data sees the new user.
                    EventBus.getDefault().post(new EventBusModel("updata_all_fr", ""));
                    UserSPUtil.put("user_id", loginDataModel.getUserid());
                    UserSPUtil.put("utoken", loginDataModel.getUtoken());

                    UserSPUtil.put("rongkey", loginDataModel.getRongkey());
                    UserSPUtil.put("rongtoken", loginDataModel.getRongtoken());
                    UserSPUtil.put("islogin", loginDataModel.getIslogin());

                    // Only isdoctor "Y" with isevaluate "N" takes the first path. Any other pair,
                    // such as "Y"/"Y" or "N"/"N", goes to otherLoginJudge.
                    // loginSuccessCommenHandling runs after either path.
                    if (isdoctor.equals("Y") && isevaluate.equals("N")) {
                        //  进入到诊断后台
                        loginView.isDoctorAndNotEvaluate(loginDataModel);
                    } else {
                        loginView.otherLoginJudge();
                    }
                    loginView.loginSuccessCommenHandling(loginDataModel);

                    othername = loginDataModel.getOthername();
                    headpic = loginDataModel.getHeadpic();
                    // The loginfrom event is posted last, after every view callback has run.
                    eventBusToDo(context, loginfrom, headpic, othername);
                } else {
                    // If JsonUtils finds no message, a plain failure toast is shown; otherwise the
                    // server text is added after the comma.
                    String msgInfo = JsonUtils.getMsg(json);
                    if (TextUtils.isEmpty(msgInfo)) {
                        UniversalToast.makeText(context, "登录失败", 0).setGravity(Gravity.CENTER, 0, 0).show();
                    } else {
                        UniversalToast.makeText(context, "登录失败，" + msgInfo, 0).setGravity(Gravity.CENTER, 0, 0).show();
                    }
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Maps one loginfrom tag to at most one EventBus event. A null or empty tag returns early,
     * since a switch on a null String throws NullPointerException.
     */
    public static void eventBusToDo(Context context, String loginfrom, String headpic, String othername) {
//                    根据登陆的页面，发送对应的事件
        Log.d(TAG, "eventBusToDo: loginfrom=" + loginfrom);
        if (TextUtils.isEmpty(loginfrom)) {
            return;
        }
        switch (loginfrom) {
            // Tags "4", "5", "6" and "33" all post the same doctor-refresh event.
            case "4":
            case "5":
            case "6":
            case "33":
                //  通知诊断后台的登录状态刷新
                EventBus.getDefault().post(new EventBusModel("refresh_doctor_info", ""));
                break;
            case "7":
                EventBus.getDefault().post(new EventBusModel("finish_buy_video", ""));
                break;
            case "9":
                EventBus.getDefault().post(new EventBusModel("update_Evaluated", ""));
                break;
            case "14":
                EventBus.getDefault().post(new EventBusModel("finish_login_community", ""));
                break;
            case "15":
                EventBus.getDefault().post(new EventBusModel("finish_buy_activity", ""));
                break;
            case "17":
                EventBus.getDefault().post(new EventBusModel("finish_login_challenge", ""));
                break;
            case "29":
                // "29" posts the same event as "14".
                EventBus.getDefault().post(new EventBusModel("finish_login_community", ""));
                break;
            case "34":
                EventBus.getDefault().post(new EventBusModel("web_vip_login_success", ""));
                break;
            case "39":
                EventBus.getDefault().post(new EventBusModel("appointment_web_login_success", ""));
                break;
            case "41":
                EventBus.getDefault().post(new EventBusModel("buy_music_finish", ""));
                break;
            case "42":
                EventBus.getDefault().post(new EventBusModel("discover_pk_login_success", ""));
                break;
            case "44":
                EventBus.getDefault().post(new EventBusModel("train_video_login_success", ""));
                break;
            // Any tag not listed, including "switch", posts nothing.
            default:
                break;
        }
    }
}
