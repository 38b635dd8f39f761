/*
 * Application subclass that sets up process-wide services at startup and hosts static helpers the
 * rest of the app calls. The static block and attachBaseContext run before onCreate. onCreate
 * stores the singleton, configures image loading, networking, the database and logging, and runs
 * the consent-gated SDK setup only when the stored privacy flag is true. needPrivacyPolicyInit in
 * turn calls userLoginServeInit, which adds analytics and crash reporting only for a logged-in
 * user. A lifecycle callback counts started activities to keep isBehind current, and the alarm
 * helpers key each broadcast PendingIntent by notification id and data URI.
 */
package com.talveno.haoshuimian.App;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.baidu.mobstat.StatService;
import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.broadcastreceiver.AlarmNotificationReceiver;
import com.talveno.haoshuimian.chatnew.custom_message.ConsultCloseMessage;
import com.talveno.haoshuimian.chatnew.custom_message.ConsultCloseMessageProvider;
import com.talveno.haoshuimian.chatnew.custom_message.ConsultOpenMessage;
import com.talveno.haoshuimian.chatnew.custom_message.ConsultOpenMessageProvider;
import com.talveno.haoshuimian.chatnew.custom_message.TipGiveMessage;
import com.talveno.haoshuimian.chatnew.custom_message.TipGiveMessageProvider;
import com.talveno.haoshuimian.chatnew.custom_message.TipSpaceMessage;
import com.talveno.haoshuimian.chatnew.custom_message.TipSpaceMessageProvider;
import com.talveno.haoshuimian.constant.AlarmNotificationConstant;
import com.talveno.haoshuimian.model.NotificationModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.modules.home.MainActivity;
import com.talveno.haoshuimian.statistics.StatusModel;
import com.talveno.haoshuimian.utils.ParcelableUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.utils.db.GreenDaoDBUtil;
import com.talveno.umengshare.umeng;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.L;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.OkHttpNetworkExecutor;
import com.yanzhenjie.nohttp.cache.DBCacheStore;
import com.yanzhenjie.nohttp.cookie.DBCookieStore;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import io.reactivex.plugins.RxJavaPlugins;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class App extends Application {
    //华为
    public static String HUAWEI_APPID = "YOUR_HUAWEI_APP_ID";
    /**
     * Set only in onCreate; the static helpers read it, so getInstance returns null and helpers
     * that call methods on it throw if used before the application is created.
     */
    private static App instance;
    /**
     * Created lazily by getRequestQueue and then shared by all callers.
     */
    private static RequestQueue requestQueue;
    public static boolean isReLogin;
    public static String music_leader = ""; //music_leader的存储
    public static String eva_leader = ""; //eva_leader的存储
    /**
     * In-memory cache of the user record, filled from shared preferences on the first getUserData
     * call and replaced by setUserData.
     */
    private static UserData userData;
    public static boolean RongLinkState;

    public boolean isRongLink() {
        return isRongLink;
    }

    public void setRongLink(boolean rongLink) {
        isRongLink = rongLink;
    }

    private boolean isRongLink = true;

    public boolean isBehind() {
        return isBehind;
    }

    /**
     * True while no activity is started for a logged-in user; it starts true and the lifecycle
     * callbacks in onCreate flip it when count leaves or reaches zero.
     */
    public boolean isBehind = true;


    /**
     * Number of activities between onStart and onStop, used to tell when the app moves to or from
     * the background.
     */
    public int count = 0;

    public static boolean isStartTrace;
    public static boolean isStartGather;
    public static MainActivity mainActivity;
    public static boolean isChatUi;//聊天界面标识

    //使用自定义的头部
    static {
        // The static block runs once when the class loads, before any layout exists, so every
        // SmartRefreshLayout created later uses these labels and the classic header and footer
        // with Translate style set below.
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = "下拉可以刷新";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "正在刷新...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "正在加载...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "释放立即刷新";
        ClassicsHeader.REFRESH_HEADER_FINISH = "刷新完成";
        ClassicsHeader.REFRESH_HEADER_FAILED = "刷新失败";
        ClassicsHeader.REFRESH_HEADER_LASTTIME = "上次更新 M-d HH:mm";
        ClassicsFooter.REFRESH_FOOTER_PULLUP = "上拉加载更多";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "释放立即加载";
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "正在刷新...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "正在加载...";
        ClassicsFooter.REFRESH_FOOTER_FINISH = "加载完成";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "加载失败";
        ClassicsFooter.REFRESH_FOOTER_ALLLOADED = "全部加载完成";
        // 设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //经典刷新头
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Images with an empty URI or a failed load both show empty_photo; loaded images are kept
        // in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.empty_photo) // resource or drawable
                .showImageOnFail(R.drawable.empty_photo) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();

        // The disk cache is given a size of 50 * 1024 * 1024 = 52,428,800 bytes and a file count
        // of 100.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .defaultDisplayImageOptions(options)
                .discCacheSize(50 * 1024 * 1024)
                .discCacheFileCount(100)
                .writeDebugLogs() // Remove for release app
                .build();
        ImageLoader.getInstance().init(configuration);

        // instance must be set before the privacy block below, because needPrivacyPolicyInit and
        // userLoginServeInit pass it to the SDKs they start.
        if (instance == null) {
            instance = this;
        }
        /*-----用户隐私政策是否已同意-----*/
        try {
            // Consent-gated SDKs start at launch only if the consent flag is already stored as
            // true; any exception is caught so a failure here does not stop the rest of onCreate.
            SharedPreferences sharedPreferences = UserSPUtil.getSharedPreference();
            boolean isPrivacyPolicy = sharedPreferences.getBoolean("Privacy_Policy", false);
            if (isPrivacyPolicy) {
                needPrivacyPolicyInit();
            }
        } catch (Exception e) {
        }
        /*-----初始化数据库-----*/
        initNoHttp();
        // The constructed object is discarded; only the constructor's work with the application
        // context is needed.
        new GreenDaoDBUtil(getApplicationContext());
        initLogger();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.v("lifecycle_tag", activity + "onActivityCreated");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.v("lifecycle_tag", activity + "onActivityStarted");
                // Only the step up from zero started activities counts as coming to the
                // foreground. Example: starting A takes count from 0 to 1 and sets isBehind false;
                // opening B starts B (count 2) before A stops (count 1), so switching screens
                // never reaches zero.
                if (count == 0 && StatusModel.getInstance().isLogin()) {
                    isBehind = false;
                }
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.v("lifecycle_tag", activity + "onActivityResumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.v("lifecycle_tag", activity + "onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.v("lifecycle_tag", activity + "onActivityStopped");

                count--;
                // Reaching zero means no activity is started, e.g. pressing Home from B takes
                // count from 1 to 0 and sets isBehind true. Both checks also require a logged-in
                // status, so while logged out isBehind keeps its last value.
                if (count == 0 && StatusModel.getInstance().isLogin()) {
                    isBehind = true;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.v("lifecycle_tag", activity + "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.v("lifecycle_tag", activity + "onActivityDestroyed");
            }
        });
        /*-----RxJava--- 全局异常捕获处理-----*/
        RxJavaPlugins.setErrorHandler(throwable -> {
            // Errors RxJava cannot deliver to a subscriber are only logged here instead of going
            // to the thread's default handler, which would crash the app.
            Log.e("Application", "throwable=" + throwable.getMessage());
        });

    }

    /**
     * 判断存在用户隐私协议同意了初始以下操作
     */
    public static void userLoginServeInit() {
        // The whole body is wrapped so any exception from reading user data or starting SDKs is
        // ignored and the method never throws to its caller.
        try {
            // Returns early unless the cached user record exists and its login flag is exactly
            // "Y"; null, empty or any other value skips analytics and crash reporting.
            if (getUserData() == null || TextUtils.isEmpty(getUserData().getIslogin()) || !"Y".equals(getUserData().getIslogin())) {
                return;
            }
            String channel = ChannelReaderUtil.getChannel(instance);
            StatService.setAppChannel(instance, channel, false); //百度统计
            StatService.autoTrace(instance);
            String currentProcessName = getProcessNames();
            // Crash reporting is set up only in the main process, whose name equals the package
            // name, or when the name could not be found (null); other processes of the app skip
            // it.
            if (currentProcessName == null || currentProcessName.equals(instance.getPackageName())) {
                CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(instance);
                strategy.setAppChannel("好睡眠患者端");  //设置渠道
                strategy.setAppVersion(CommentUtil.getAppVersionName(getInstance())); //App的版本
                CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false, strategy);  //初始化SDK
            }
        } catch (Exception e) {
        }
    }

    /**
     * 有协议同意之后
     */
    public static void needPrivacyPolicyInit() {
        // Each custom message class is both registered with the IM client and given a display
        // provider below; both cover the same four types.
        List<Class<? extends MessageContent>> messageContentList = new ArrayList<>();
        messageContentList.add(TipSpaceMessage.class);
        messageContentList.add(ConsultOpenMessage.class);
        messageContentList.add(ConsultCloseMessage.class);
        messageContentList.add(TipGiveMessage.class);

        RongIMClient.registerMessageType(messageContentList);
        RongConfigCenter.conversationConfig().addMessageProvider(new TipSpaceMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ConsultOpenMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new ConsultCloseMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new TipGiveMessageProvider());
        RongCloudUtil.getInstance().init(instance, "YOUR_RONGCLOUD_APP_KEY");
        umeng.getInstance().init(instance);
        // Runs last, after the IM and sharing SDKs are initialised, and itself does nothing unless
        // a user is logged in.
        userLoginServeInit();
    }

    /**
     * Finds the current process name by matching its pid among running processes; returns null if
     * the activity service or process list is unavailable or no entry matches.
     */
    public static String getProcessNames() {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager activityManager = (ActivityManager) instance.getSystemService(Application.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = null;
        if (activityManager != null) {
            processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = processes.iterator();
                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    // Stops at the first entry with this pid, since a pid identifies one running
                    // process.
                    if (info.pid == pid) {
                        processName = info.processName;
                        break;
                    }
                }
            }
        }
        return processName;
    }

    /**
     * 腾讯浏览服务
     */
    public static void initTencentX5() {
        // Both callbacks only log; the X5 init result is not stored anywhere here.
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean success) {
                // x5內核初始化完成的回调，为true表示x5内核加载成功
                L.e("app", " onViewInitFinished is " + success);
            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // Download and install progress of the X5 core is reported only to the log.
        QbSdk.setTbsListener(new TbsListener() {

            @Override
            public void onDownloadFinish(int i) {
                L.d("app", "onDownloadFinish");
            }

            @Override
            public void onInstallFinish(int i) {
                L.d("app", "onInstallFinish");
            }

            @Override
            public void onDownloadProgress(int i) {
                L.d("app", "onDownloadProgress:" + i);
            }
        });
        //x5内核初始化接口
        QbSdk.initX5Environment(instance, cb);
    }

    /**
     * Synchronized so concurrent first calls load from shared preferences once; later calls return
     * the cached object. If the stored record is null, the load is tried again on the next call.
     */
    public static synchronized UserData getUserData() {
        if (userData == null) {
            userData = UserSPUtil.getUserData();
        }
        return userData;
    }

    /**
     * userData must not be null, since its user id is read before the cache is replaced; analytics
     * is also tagged with the new user id.
     */
    public static void setUserData(UserData userData) {
        StatService.setUserId(App.getInstance(), userData.getUserid());
        App.userData = userData;
    }

    private void initNoHttp() {
        // Connect and read timeouts are 30000 ms (30 s), responses and cookies are kept in
        // database-backed stores, and requests go through OkHttp. This must run before
        // getRequestQueue creates the queue.
        NoHttp.initialize(InitializationConfig.newBuilder(this)
                .connectionTimeout(30000)
                .readTimeout(30000)
                .cacheStore(
                        new DBCacheStore(this).setEnable(true))
                .cookieStore(
                        new DBCookieStore(this).setEnable(true))
                .networkExecutor(new OkHttpNetworkExecutor())
                .build());
    }

    /**
     * Lazily builds one queue for the whole app with a pool of 3 threads, so at most three
     * requests run at once; synchronized so two threads cannot each create a queue.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue(3);
        }
        return requestQueue;
    }

    private void initLogger() {
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not
                .methodCount(3)         // (Optional) How many method line to show
                .methodOffset(0)        // (Optional) Hides internal method calls up to offset
                .tag("log")   // (Optional) Global tag for every log
                .build();
        // isLoggable always returns true, so messages of every priority are printed in every build
        // type.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return true;
            }
        });
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load during application
        // startup.
        MultiDex.install(base);

    }

    /**
     * The data string becomes the intent's URI, so alarms that share the constant's notification
     * id but differ in data are separate PendingIntents and do not replace each other.
     */
    public static void alarmNotification(long triggerAtMillis, String notificationContentTitle, String notificationContent, AlarmNotificationConstant alarmNotificationConstant, String data) {
        alarmNotification(triggerAtMillis, notificationContentTitle, notificationContent, alarmNotificationConstant.getType(), null, alarmNotificationConstant.getNotificationId(), alarmNotificationConstant.getDataUri(data));
    }

    /**
     * No data URI is set, so this matches and replaces any earlier alarm with the same id that
     * also had no data.
     */
    public static void alarmNotification(long triggerAtMillis, String notificationContentTitle, String notificationContent, AlarmNotificationConstant alarmNotificationConstant) {
        alarmNotification(triggerAtMillis, notificationContentTitle, notificationContent, alarmNotificationConstant.getType(), null, alarmNotificationConstant.getNotificationId());
    }

    public static void alarmNotification(long triggerAtMillis, String notificationContentTitle, String notificationContent, String type, String other, int notificationId) {
        alarmNotification(triggerAtMillis, notificationContentTitle, notificationContent, type, other, notificationId, null);
    }

    public static void alarmNotification(long triggerAtMillis, String notificationContentTitle, String notificationContent, String type, String other, int notificationId, Uri dataUri) {
        // A trigger time in the past schedules nothing; a time equal to now is still set.
        if (System.currentTimeMillis() <= triggerAtMillis) {
            Intent intent = new Intent(App.getInstance(), AlarmNotificationReceiver.class);
            if (dataUri != null) {
                intent.setData(dataUri);
            }
            // Extras take no part in PendingIntent matching, so the title and content stored here
            // do not change which alarm an id refers to.
            intent.putExtra("notificationModel", ParcelableUtil.marshall(new NotificationModel(notificationContentTitle, notificationContent, type, other, notificationId)));
            // notificationId is the request code. With the same id and data, FLAG_UPDATE_CURRENT
            // reuses the existing PendingIntent and replaces its extras, and setExact then
            // replaces the earlier alarm. Example: scheduling id 5 for 22:00 and then for 23:00
            // leaves one alarm, at 23:00 with the newer text.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(App.getInstance(), notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // RTC_WAKEUP takes wall-clock milliseconds and wakes the device; setExact fires at
                // that time instead of a batched one.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent);
            }
        }
    }

    /**
     * Cancels an alarm that was set without a data URI.
     */
    public static void cancelAlarmNotification(long triggerAtMillis, String notificationContentTitle, String notificationContent, String type, String other, int notificationId) {
        cancelAlarmNotification(triggerAtMillis, notificationContentTitle, notificationContent, type, other, notificationId, null);
    }

    /**
     * dataUri must be the one the alarm was set with: a PendingIntent matches only with the same
     * request code and the same data.
     */
    public static void cancelAlarmNotification(long triggerAtMillis, String notificationContentTitle, String notificationContent, String type, String other, int notificationId, Uri dataUri) {
        // Rebuilds an intent equal to the scheduled one in component and data; the extras added
        // below do not affect the match.
        Intent intent = new Intent(App.getInstance(), AlarmNotificationReceiver.class);
        if (dataUri != null) {
            intent.setData(dataUri);
        }
        intent.putExtra("notificationModel", ParcelableUtil.marshall(new NotificationModel(notificationContentTitle, notificationContent, type, other, notificationId)));
        // 只取已存在的 PendingIntent，不存在时为 null
        PendingIntent pendingIntent = PendingIntent.getBroadcast(App.getInstance(), notificationId, intent, PendingIntent.FLAG_NO_CREATE);
        AlarmManager alarmManager = (AlarmManager) App.getInstance().getSystemService(Context.ALARM_SERVICE);
        // pendingIntent is null when no matching PendingIntent exists, so cancelling an alarm that
        // was never set does nothing.
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }
}
