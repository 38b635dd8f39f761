/*
 * Static helpers that keep no state except one shared Toast. They cover null-tolerant checks, unit
 * and time formatting, device and app info, keyboard and status bar, intent launches, dialogs, an
 * update check and asset playback. Launch helpers add FLAG_ACTIVITY_NEW_TASK when the context is
 * not an Activity. showSafeToast hands off to showSingleToast, getNetStatus feeds checkNetwork,
 * and shouldDownLoad parses with getAppVersionName and toInt.
 */
package com.talveno.common_lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.Collection;
import java.util.Locale;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * 公共工具类: 字符串/集合判断, 尺寸换算, 提示, 设备与版本信息, 常用跳转
 */
public class CommentUtil {

    /**
     * Built from the application context and reused, so it holds no Activity.
     */
    private static Toast toast;

    /**
     * No instances; all members are static.
     */
    private CommentUtil() {
    }

    /**
     * 集合为空(null 或没有元素)
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 两个字符串内容相同, null 与 null 也算相同
     */
    public static boolean isEquals(String a, String b) {
        // Null equals only null; null and "" differ.
        return TextUtils.equals(a, b);
    }

    public static float dpToPx(Context context, float dp) {
        // Exact float result, while dip2px rounds to an int.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values: 10dp at density 2.75 gives
        // 27.5+0.5=28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 只保留一个 Toast, 连续提示时替换文字, 不排队
     */
    public static void showSingleToast(Context context, String text) {
        // Null input is dropped silently.
        if (context == null || text == null) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            // A toast already shown takes the new text at once; nothing is queued.
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * 任意线程都可调用, 在主线程提示
     */
    public static void showSafeToast(final Context context, final String text) {
        // On the main thread it shows directly; from any other thread it is posted to the main
        // looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showSingleToast(context, text);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showSingleToast(context, text);
                }
            });
        }
    }

    /**
     * 设备标识 (ANDROID_ID), 取不到时用机型信息拼接
     */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            // Any exception leaves id null and falls through to the fallback.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(id)) {
            // Build fields are joined without a separator, so two devices of the same model get
            // the same value.
            id = Build.BRAND + Build.MODEL + Build.DEVICE + Build.BOARD;
        }
        return id;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName comes back as "", which shouldDownLoad reads as version 0.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static int getDrawableWidth(Context context, int resId) {
        // Intrinsic sizes are -1 for drawables without one, such as a plain color.
        Drawable drawable = context.getResources().getDrawable(resId);
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    public static int getDrawableHeight(Context context, int resId) {
        Drawable drawable = context.getResources().getDrawable(resId);
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    public static int getDisplayWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 关闭软键盘
     */
    public static void closeInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // The decor view still has a window token when no view has focus.
            view = activity.getWindow().getDecorView();
        }
        closeInput(view);
    }

    public static void closeInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void startActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // Starting an Activity from a non-Activity context needs NEW_TASK, or startActivity
        // throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static Spanned htmlToText(String html) {
        if (html == null) {
            html = "";
        }
        // On N and later, FROM_HTML_MODE_LEGACY gives the same result as the older single-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * text 中所有 keyword 用 color 显示
     */
    public static SpannableString matcherSearchTitle(String text, String keyword, String color) {
        if (text == null) {
            text = "";
        }
        SpannableString span = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return span;
        }
        // parseColor throws IllegalArgumentException on a bad string; "#FF0000" works.
        int textColor = Color.parseColor(color);
        int start = text.indexOf(keyword);
        while (start >= 0) {
            span.setSpan(new ForegroundColorSpan(textColor), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after each match and is case-sensitive, so matches never overlap:
            // "aaa" with keyword "aa" colors only 0..2.
            start = text.indexOf(keyword, start + keyword.length());
        }
        return span;
    }

    /**
     * 秒数转 mm:ss, 满一小时为 HH:mm:ss
     */
    public static String secToTime(int time) {
        // Zero or negative seconds show as 00:00.
        if (time <= 0) {
            return "00:00";
        }
        // 3725 gives 1 h, 2 min, 5 s, shown as "01:02:05"; 125 gives "02:05". Hours are not
        // capped, so 360000 gives "100:00:00".
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
    }

    /**
     * 拨打客服电话 (打开拨号界面)
     */
    public static void callCustomTel(Context context, String tel) {
        callPhone(context, tel);
    }

    public static void callPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setStatueBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, and with the translucent flag set,
            // setStatusBarColor has no effect. Below API 21 nothing changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * 播放 assets 下的音频, 循环播放, 返回播放器由调用者停止
     */
    public static MediaPlayer playMp3(Context context, String assetName) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            // openFd works only on assets stored uncompressed; otherwise it throws and the catch
            // below runs.
            AssetFileDescriptor fd = context.getAssets().openFd(assetName);
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            mediaPlayer.setLooping(true);
            // prepare blocks the calling thread until the player is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            // On any failure the player is still returned in whatever state it reached; the caller
            // releases it.
            e.printStackTrace();
        }
        return mediaPlayer;
    }

    public static void stopVideo(JCVideoPlayerStandard videoPlayer) {
        if (videoPlayer != null) {
            // The static releaseAllVideos acts on every player, so the argument serves only as a
            // null check.
            JCVideoPlayerStandard.releaseAllVideos();
        }
    }

    /**
     * 打开本应用的系统设置页, 让用户手动开启权限
     */
    public static void openSettingPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI chooses this app's details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 横屏时不能全屏的机型
     */
    public static boolean isStrangePhone() {
        // Matches Build.DEVICE ignoring case; the last two entries also require a matching
        // manufacturer.
        return Build.DEVICE.equalsIgnoreCase("mx5")
                || Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || Build.DEVICE.equalsIgnoreCase("Z00A_1")
                || Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || Build.DEVICE.equalsIgnoreCase("hermes")
                || (Build.DEVICE.equalsIgnoreCase("V4") && Build.MANUFACTURER.equalsIgnoreCase("Meitu"))
                || (Build.DEVICE.equalsIgnoreCase("m1metal") && Build.MANUFACTURER.equalsIgnoreCase("Meizu"));
    }

    /**
     * 网络状态: 0 无网络, 1 WIFI, 2 移动网络, 3 其他
     */
    public static int getNetStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        // Any other connected type, such as ethernet, gives 3.
        return 3;
    }

    public static boolean checkNetwork(Context context) {
        return getNetStatus(context) != 0;
    }

    /**
     * 服务器版本号(按 "." 拆开)比本机 versionName 新时返回 true
     */
    public static boolean shouldDownLoad(Context context, String[] serverVersion) {
        if (serverVersion == null) {
            return false;
        }
        // Splitting "" gives one empty part, which toInt turns into 0.
        String[] local = getAppVersionName(context).split("\\.");
        int length = Math.max(local.length, serverVersion.length);
        for (int i = 0; i < length; i++) {
            int server = i < serverVersion.length ? toInt(serverVersion[i]) : 0;
            int mine = i < local.length ? toInt(local[i]) : 0;
            if (server != mine) {
                // The first part that differs decides, and missing parts count as 0. Server
                // {"1","10"} against local "1.9" is newer since 10 > 9; "1.2" against "1.2.0" is
                // equal, giving false.
                return server > mine;
            }
        }
        return false;
    }

    private static int toInt(String s) {
        try {
            // Non-numeric parts such as "1-beta" count as 0; null also lands in the catch and
            // gives 0.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 两个按钮的提示框
     */
    public static void pullDialog(Context context, String content, String left, String right, final IDialogOption option) {
        // An Activity context is needed here, since a dialog cannot be shown from the application
        // context.
        new AlertDialog.Builder(context)
                .setMessage(content)
                .setNegativeButton(left, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes before the callback, and a null option just closes it.
                        dialog.dismiss();
                        if (option != null) {
                            option.leftOption();
                        }
                    }
                })
                .setPositiveButton(right, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (option != null) {
                            option.rightOption();
                        }
                    }
                })
                .show();
    }

    /**
     * FragmentPagerAdapter 给页面 Fragment 起的 tag
     */
    public static String makeFragmentName(int viewId, long id) {
        // Gives the same tag FragmentPagerAdapter uses, so findFragmentByTag finds a page the
        // adapter has already added.
        return "android:switcher:" + viewId + ":" + id;
    }
}
