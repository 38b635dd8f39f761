/*
 * Drives Huawei ID sign-in with Health Kit sleep scopes and turns the returned authorization code
 * into an app login. silentSignInByHwId keeps the activity weakly, builds the auth parameters and
 * service, and tries a silent sign-in. On an ApiException it opens the interactive sign-in page
 * for a result. onActivityResult parses that reply and passes the code through
 * dealWithResultOfSignIn to getAuthAccountPhone. That method posts the code to the server and then
 * completes login or routes to a phone confirmation or phone binding screen. The static helpers
 * revoke Health Kit consent or show the current authorization state in a TextView.
 */
package com.talveno.haoshuimian.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.auth.ConfirmMobileNumberActivity;
import com.talveno.haoshuimian.MVP.activity.auth.HuaweiMobileBindActivity;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.bean.BodyHashMap;
import com.talveno.haoshuimian.model.LoginDataModel;
import com.talveno.haoshuimian.retrofit.DialogRequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.LoginUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import xyz.bboylin.universialtoast.UniversalToast;

public class HmsAuthUtil {

    /**
     * HmsAuthFragment also compares against this value (as the literal 1) when the sign-in page
     * returns.
     */
    public static final int REQUEST_CODE_SIGN_IN = 1;
    public static final String HMS_AUTH_UTIL_TAG = "HmsAuthUtil";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile HmsAuthUtil instance;
    /**
     * Overwritten on every silentSignInByHwId call. The failure listener reads mAuthService when
     * it fires, not when it was registered.
     */
    private AccountAuthService mAuthService;
    private AccountAuthParams mAuthParam;
    /**
     * Held weakly so the singleton does not keep a finished activity alive. getAuthAccountPhone
     * receives null once the activity has been collected.
     */
    private WeakReference<BaseActivity> mActivityRef;
    private String TAG = "TAG";

    private HmsAuthUtil() {
    }


    public static String Sleep_read_scope = "https://www.huawei.com/healthkit/sleep.read";
    public static String Sleep_read_History_scope = "https://www.huawei.com/healthkit/historydata.open";
    public static String HW_HEALTH_APP_NAME = "com.huawei.health";


    public static HmsAuthUtil getInstance() {

        // The outer check skips locking once the instance exists. The inner check, done under the
        // lock, stops two threads that both saw null from creating two objects.
        if (instance == null) {

            synchronized (HmsAuthUtil.class) {

                if (instance == null) {
                    instance = new HmsAuthUtil();
                    return instance;
                }
            }

        }
        return instance;
    }

    public void silentSignInByHwId(BaseActivity activity, OnSuccessListener<AuthAccount> onSuccess, boolean forceCheckAll) {

        mActivityRef = new WeakReference<>(activity);
        List<Scope> scopeList = new ArrayList<Scope>();
        scopeList.add(new Scope(Sleep_read_scope));
        scopeList.add(new Scope("https://www.huawei.com/auth/account/base.profile"));
        scopeList.add(new Scope(Sleep_read_History_scope));

        // Adds mobile number, UID, authorization code, access token and profile to the default
        // parameters. dealWithResultOfSignIn only proceeds when the authorization code is present.
        mAuthParam = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setMobileNumber()
                .setUid()
                .setAuthorizationCode()
                .setAccessToken()
                .setProfile()
                .setScopeList(scopeList)
                .createParams();
        mAuthService = AccountAuthManager.getService(activity, mAuthParam);
        Task<AuthAccount> task = mAuthService.silentSignIn();

        // A null listener is accepted. The account then arrives only through the interactive page
        // and onActivityResult.
        if (onSuccess != null) {
            task.addOnSuccessListener(onSuccess);
        }

        task.addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                // Only an ApiException leads to the interactive page; other exception types end
                // the flow here.
                if (e instanceof ApiException) {

                    // 静默登录失败时打开登录授权页
                    Intent signInIntent = mAuthService.getSignInIntent();
                    signInIntent.putExtra("intent.extra.isfullscreen", true);
                    // The page is started from the activity rather than a fragment, so its result
                    // is delivered first to that activity's onActivityResult.
                    activity.startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);

                }

            }
        });
    }


    /**
     * Ignores every request code except REQUEST_CODE_SIGN_IN. loginfrom is carried unchanged into
     * the server request and onto the returned model.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intentData, String loginfrom) {

        if (requestCode == REQUEST_CODE_SIGN_IN) {

            Log.i(HMS_AUTH_UTIL_TAG, "onActivitResult of sigInInIntent, request code: " + REQUEST_CODE_SIGN_IN);
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(intentData);
            if (authAccountTask.isSuccessful()) {
                AuthAccount authAccount = authAccountTask.getResult();
                dealWithResultOfSignIn(authAccount, loginfrom);
                Log.i(HMS_AUTH_UTIL_TAG, "onActivitResult of sigInInIntent, request code: " + REQUEST_CODE_SIGN_IN);
            } else {
                Log.e(HMS_AUTH_UTIL_TAG, "sign in failed : " + ((ApiException) authAccountTask.getException()).getStatusCode());
            }
        }
    }

    public void dealWithResultOfSignIn(AuthAccount authAccount, String loginfrom) {

        // A null or empty authorization code stops the flow with no server call.
        if (!TextUtils.isEmpty(authAccount.getAuthorizationCode())) {
            getAuthAccountPhone(authAccount.getAuthorizationCode(), loginfrom);
        }
    }

    public void getAuthAccountPhone(String code, String loginfrom) {

        /**
         * 上传授权码，获取登录信息
         */
        final BaseActivity mActivity = mActivityRef != null ? mActivityRef.get() : null;
        // mActivity is null if the reference was never set or the activity was collected. It is
        // handed to the dialog callback and used for every navigation below.
        BodyHashMap map = new BodyHashMap(true);
        map.put("loginfrom", loginfrom);
        map.put("code", code);
        RetrofitSingleton.get().getHealthkitCode(map.build())
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new DialogRequestCallBack<LoginDataModel>(mActivity) {
                    @Override
                    public void onNext(LoginDataModel t) {
                        super.onNext(t);
                        // loginfrom is copied onto the model before branching, so LoginUtil or the
                        // next screen receives it.
                        t.setLoginfrom(loginfrom);
                        // A non-empty utoken finishes login directly. Without one, the user must
                        // attach a phone number: the one returned by the server is confirmed when
                        // present, otherwise a new number is bound.
                        if (!TextUtils.isEmpty(t.getUtoken())) {
                            // 登陆成功
                            LoginUtil.loginSuccess(mActivity, t);
                        } else {
                            // 无utoken 需绑定 手机号
                            if (!TextUtils.isEmpty(t.getMobile())) {
                                // 存在 手机号
                                ConfirmMobileNumberActivity.startActivity(mActivity, t);
                            } else {
                                // 不存在手机号
                                HuaweiMobileBindActivity.startActivity(mActivity, t);
                            }
                            // Only the binding branches close the current activity with the down
                            // animation; the success branch does not finish it here.
                            mActivity.finish();
                            mActivity.overridePendingTransition(R.anim.ac_no, R.anim.ac_down);
                        }
                    }
                });
    }

    public static void cancelAuthorization() {
        // Uses the application context, so revocation needs no activity. The outcome is reported
        // only as a centred toast.
        HuaweiHiHealth.getConsentsController(App.getInstance())
                .revoke(App.HUAWEI_APPID)
                .addOnSuccessListener((Void result) -> {

                    UniversalToast.makeText(App.getInstance(), "取消授权成功！", Toast.LENGTH_SHORT)
                            .setGravity(Gravity.CENTER, 0, 0)
                            .showSuccess();
                })
                .addOnFailureListener((Exception e) -> {

                    UniversalToast.makeText(App.getInstance(), "取消授权失败！", Toast.LENGTH_SHORT)
                            .setGravity(Gravity.CENTER, 0, 0)
                            .showError();
                });
    }

    /**
     * Shows the authorized text only when the query succeeds with true. A false result or any
     * failure shows the unauthorized text.
     */
    public static void getHealthAppAuthorization(Activity activity, final TextView settingHealthKitRevoke) {

        HuaweiHiHealth.getSettingController(activity).getHealthAppAuthorization()
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.i("TAG", "getHealthAppAuthorization failed");
                        settingHealthKitRevoke.setText("未授权");
                    }
                }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {

                    settingHealthKitRevoke.setText("已授权");

                } else {
                    settingHealthKitRevoke.setText("未授权");
                }
            }
        });
    }
}
