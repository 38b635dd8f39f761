package com.talveno.haoshuimian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.auth.HmsAuthUtil;

import xyz.bboylin.universialtoast.UniversalToast;

public class MartetUtils {
    /**
     * The single shared instance, created on the first getTools call and kept for the life of the
     * process.
     */
    private static MartetUtils tools;
    private static final String schemaUrl = "market://details?id=";
    //是否安装了华为或小米应用市场
    public boolean isHuaWei = isInstalled("com.huawei.appmarket", App.getInstance()) || isInstalled("com.xiaomi.market", App.getInstance());

    public static MartetUtils getTools() {
        if (tools == null) {
            tools = new MartetUtils();
        }
        return tools;
    }

    /**
     * 启动手机上的应用商店,此方法不会因为出现异常导致程序退出。
     */
    public void startMarket(final Context context) {
        // Targets this app's own package name.
        startMarket(context, context.getPackageName());
    }

    /**
     * 启动手机上的应用商店,此方法不会因为出现异常导致程序退出。
     *
     * @param packageName 包名
     * @return 成功打开应用市场返回true
     */
    public boolean startMarket(final Context context, String packageName) {
        try {
            // The brand is upper-cased so it can match the BRAND constants exactly. An empty brand
            // shows a warning toast and returns false.
            String deviceBrand = getDeviceBrand().toUpperCase();
            if (TextUtils.isEmpty(deviceBrand)) {
                UniversalToast toast = UniversalToast.makeText(context, "找不到您手机上任意一个应用市场，请下载<华为、OPPO、vivo、小米、应用宝、百度任意一个应用市场>", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0).showWarning();
                return false;
            }
            // getBrandName returns the store package for the brand, or an empty string for an
            // unmapped brand.
            String brandName = getBrandName(deviceBrand);
            if (brandName == null || "".equals(brandName)) {
                // For an unmapped brand, BAIDU_PACKAGE_NAME is tried first and then
                // TENCENT_PACKAGE_NAME, each only if it is installed. The three-argument
                // startMarket swallows its own failures, so true here means a store was found
                // installed, not that the page opened. If neither store is installed, openMarket
                // below runs with the empty package name.
                if (isCheckBaiduOrYYB(context, PACKAGE_NAME.BAIDU_PACKAGE_NAME)) {
                    startMarket(context, packageName, PACKAGE_NAME.BAIDU_PACKAGE_NAME);
                    return true;
                } else if (isCheckBaiduOrYYB(context, PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
                    startMarket(context, packageName, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                    return true;
                }

            }
            // true is returned after any openMarket call that does not throw. openMarket logs and
            // swallows everything except ActivityNotFoundException, which reaches the catch below.
            openMarket(context, packageName, brandName);
            return true;
        } catch (android.content.ActivityNotFoundException anfe) {
            UniversalToast toast = UniversalToast.makeText(context, "找不到您手机上任意一个应用市场，请下载<华为、OPPO、vivo、小米、应用宝、百度任意一个应用市场", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0).showWarning();
        } catch (Exception e) {
            UniversalToast toast = UniversalToast.makeText(context, "找不到您手机上任意一个应用市场，请下载<华为、OPPO、vivo、小米、应用宝、百度任意一个应用市场", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0).showWarning();
        }
        return false;
    }


    /**
     * 启动应用市场的应用详情界面。
     *
     * @param packageName 应用包名
     * @param marketPkg   指定应用市场包名
     */
    public void startMarket(final Context context, String packageName, String marketPkg) {
        // Unlike the two-argument form, failures here are only logged: nothing is thrown and no
        // result is returned.
        try {
            openMarket(context, packageName, marketPkg);
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketUtils", "找不到您手机上任意一个应用市场，请下载<华为、OPPO、vivo、小米、应用宝、百度任意一个应用市场!");
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }
    }

    private void openMarket(Context context, String packageName, String marketPkg) {
        try {
            Uri uri = Uri.parse(schemaUrl + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            // Resolution is limited to this store. If the store is absent, startActivity throws
            // ActivityNotFoundException, which is logged and rethrown below.
            intent.setPackage(marketPkg);

            // Needed because context may be a non-Activity context, and starting an activity from
            // one without a new task fails.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            Log.e("MarketUtils", "找不到您手机上任意一个应用市场，请下载<华为、OPPO、vivo、小米、应用宝、百度任意一个应用市场!");
            // Rethrown so the two-argument startMarket can show its toast and return false; any
            // other exception stops here.
            throw anfe;
        } catch (Exception e) {
            Log.e("MarketUtils", "其他错误：" + e.getMessage());
        }

    }

    /**
     * 是否百度市场or应用宝
     */
    private boolean isCheckBaiduOrYYB(Context context, String marketPkg) {
        // Gives the same result as isInstalled for the given store package.
        if (isInstalled(marketPkg, context)) {
            return true;
        }
        return false;
    }

    /**
     * 参数2：appPackage 应用市场的名称
     */
    public boolean isInstalled(String appPackage, Context context) {
        // An empty name returns false. appPackage must not be null, because length() is called on
        // it.
        if ("".equals(appPackage) || appPackage.length() <= 0) {
            return false;
        }
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for basic package info only. A NameNotFoundException leaves packageInfo
            // null, which is read as not installed.
            packageInfo = context.getPackageManager()
                    .getPackageInfo(appPackage, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    private String getBrandName(String deviceBrand) {
        String marketPkgName = "";
        // Makes exact, case-sensitive matches against the upper-case BRAND constants, and the
        // first match wins. Some brands share a store: HONOR_BRAND with HUAWEI_BRAND,
        // ONE_PLUS_BRAND with OPPO_BRAND, and SONY_BRAND with GOOGLE_BRAND. HTC_BRAND and
        // ZUK_BRAND have constants but no branch, so they return an empty string like any unknown
        // brand.
        if (BRAND.HUAWEI_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.OPPO_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.VIVO_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (BRAND.XIAOMI_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.LENOVO_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.LIANXIANG_PACKAGE_NAME;
        } else if (BRAND.QH360_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.QH360_PACKAGE_NAME;
        } else if (BRAND.MEIZU_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.MEIZU_PACKAGE_NAME;
        } else if (BRAND.HONOR_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if (BRAND.XIAOLAJIAO_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.ZHUOYI_PACKAGE_NAME;
        } else if (BRAND.ZTE_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.ZTE_PACKAGE_NAME;
        } else if (BRAND.NIUBIA_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.NIUBIA_PACKAGE_NAME;
        } else if (BRAND.ONE_PLUS_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if (BRAND.MEITU_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.MEITU_PACKAGE_NAME;
        }else if (BRAND.SONY_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        }else if (BRAND.GOOGLE_BRAND.equals(deviceBrand)) {
            marketPkgName = PACKAGE_NAME.GOOGLE_PACKAGE_NAME;
        }
        return marketPkgName;
    }

    private String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * 启动应用市场的应用详情界面
     *
     * @param pname   应用包名
     * @param appname 指定应用市场包名，为空时不指定
     */
    public static void launchAppDetail(Context ctx, String pname, String appname) {
        // Static variant with no brand logic. An empty pname returns at once, and an empty appname
        // leaves the intent unpinned so the system resolves any handler of the market URI. Every
        // exception is printed and swallowed.
        try {
            if (TextUtils.isEmpty(pname))
                return;
            Uri uri = Uri.parse("market://details?id=" + pname);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(appname))
                intent.setPackage(appname);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开华为健康APP
     */
    public static void openHwApp(Activity activity) {
        // 启动华为健康APP
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(HmsAuthUtil.HW_HEALTH_APP_NAME);
        // Starts the package named by HmsAuthUtil.HW_HEALTH_APP_NAME through its launch intent;
        // nothing here catches a failure to start it.
        activity.startActivity(intent);
    }

    /**
     * Upper-case values that getBrandName compares with the upper-cased Build.BRAND.
     */
    public static class BRAND {
        public static final String HTC_BRAND = "HTC";
        public static final String QH360_BRAND = "360";
        public static final String XIAOMI_BRAND = "XIAOMI";
        public static final String HUAWEI_BRAND = "HUAWEI";
        public static final String LENOVO_BRAND = "LENOVO";
        public static final String MEIZU_BRAND = "MEIZU";
        public static final String OPPO_BRAND = "OPPO";
        public static final String ONE_PLUS_BRAND = "ONEPLUS";
        public static final String NIUBIA_BRAND = "NUBIA";
        public static final String VIVO_BRAND = "VIVO";
        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";
        public static final String ZTE_BRAND = "ZTE";
        public static final String HONOR_BRAND = "HONOR";
        public static final String ZUK_BRAND = "ZUK";
        public static final String MEITU_BRAND = "MEITU";
        public static final String GOOGLE_BRAND = "GOOGLE";
        public static final String SONY_BRAND = "SONY";
    }

    /**
     * Store package names, used both to pin market intents and for isInstalled checks.
     */
    public static class PACKAGE_NAME {
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        public static final String OPPO_PACKAGE_NAME = "com.heytap.market";
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";
        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";
        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";
        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";
        public static final String BAIDU_PACKAGE_NAME = "com.baidu.appsearch";
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        public static final String ZTE_PACKAGE_NAME = "zte.com.market";
        public static final String NIUBIA_PACKAGE_NAME = "cn.nubia.neostore";
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";
        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";
    }
}
