/*
 * Sends POST requests through the app's NoHttp request queue. Each instance carries its own
 * settings: loading view, error toasts, how to parse data, and files to upload. These must be set
 * before request is called. request merges user fields, a timestamp and the caller's parameters,
 * passes them through SafeUtils.rerankMap and sends the result as the single form field params.
 * The response listener reads code, msg and data from the JSON, sends non-200 codes through
 * handleCode, parses data with parseData and reports to the Callback.
 */
package com.talveno.haoshuimian.utils.http;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.utils.LoggerUtil;
import com.talveno.haoshuimian.utils.SafeUtils;
import com.talveno.haoshuimian.utils.activityUtils.AppManager;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * NoHttp 请求: 参数与用户信息、时间戳一起加签后作为单个表单字段 params 提交,
 * 返回 {code, msg, data}, 按 setFastParseJsonType 解析 data 后回调。
 */
public class HttpUtils {
    /**
     * data 解析为单个对象
     */
    public static final int PARSE_OBJECT = 1;
    /**
     * data 解析为列表
     */
    public static final int PARSE_LIST = 2;

    /**
     * Shared by all instances; each request takes the next value as its NoHttp what id.
     */
    private static int sWhat = 0;

    private Context context;
    private BaseActivity baseActivity;
    private boolean handleError = true;
    /**
     * Stays 0 until setFastParseJsonType is called, and while it is 0 parseData returns the raw
     * data string.
     */
    private int parseJsonType;
    private Class<?> parseClass;
    private boolean uploadFile;
    /**
     * Maps a field name to its files and keeps insertion order. The files are sent only when
     * uploadFile is true.
     */
    private final Map<String, List<File>> fileLists = new LinkedHashMap<>();

    public HttpUtils() {
        this(App.getInstance());
    }

    public HttpUtils(Context context) {
        this.context = context;
    }

    /**
     * 设置后由 BaseActivity 显示加载中、有数据、无数据
     */
    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    /**
     * 是否统一提示非 200 的 msg
     */
    public void setHandleError(boolean handleError, Context context) {
        this.handleError = handleError;
        // A null context keeps the current one, which is the context used for the error toast.
        if (context != null) {
            this.context = context;
        }
    }

    /**
     * @param type  1: data 为对象, 2: data 为列表
     * @param clazz 对象 (或列表元素) 的类型
     */
    public void setFastParseJsonType(int type, Class<?> clazz) {
        this.parseJsonType = type;
        this.parseClass = clazz;
    }

    public void setUploadFile(boolean uploadFile) {
        this.uploadFile = uploadFile;
    }

    public void addFileList(String field, List<File> files) {
        List<File> list = fileLists.get(field);
        // The field's list is created even when files is null. Repeated calls for the same field
        // append to it and keep duplicates.
        if (list == null) {
            list = new ArrayList<>();
            fileLists.put(field, list);
        }
        if (files != null) {
            list.addAll(files);
        }
    }

    /**
     * POST 请求
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <T> void request(String url, Map params, final Callback<T> callback) {
        Map<String, Object> paramMap = new HashMap<>();
        UserData userData = App.getUserData();
        if (userData != null) {
            paramMap.put("userid", userData.getUserid());
            paramMap.put("utoken", userData.getUtoken());
            paramMap.put("islogin", userData.getIslogin());
        }
        // 秒级时间戳
        paramMap.put("timestamp", "" + System.currentTimeMillis() / 1000L);
        if (params != null) {
            // 调用者的参数覆盖同名的用户字段
            paramMap.putAll(params);
        }

        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Every parameter, the user fields included, travels inside this one field. Uploaded files
        // are added as separate fields.
        request.add("params", SafeUtils.rerankMap(paramMap, true));
        if (uploadFile) {
            for (Map.Entry<String, List<File>> entry : fileLists.entrySet()) {
                for (File file : entry.getValue()) {
                    request.add(entry.getKey(), file);
                }
            }
        }
        LoggerUtil.v("请求地址 " + url);

        final int what = ++sWhat;
        // A one-element array lets the anonymous listener and the delayed runnable share the flag.
        // onFinish sets it, which stops a loading view that has not yet appeared.
        final boolean[] finished = new boolean[1];
        App.getRequestQueue().add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (baseActivity != null) {
                    // 500 ms 内没有返回才显示加载中
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!finished[0] && baseActivity.isValidActivity()) {
                                baseActivity.limitHttpTime();
                            }
                        }
                    }, 500);
                }
                if (callback != null) {
                    callback.onStart(what);
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String json = response.get();
                String code = JsonUtils.getSinglePara(json, "code");
                String msg = JsonUtils.getSinglePara(json, "msg");
                String data = JsonUtils.getSinglePara(json, "data");
                if (baseActivity != null && baseActivity.isValidActivity()) {
                    // Any server reply, including one with a non-200 code, switches the page to
                    // its data view.
                    baseActivity.showHaveDateView();
                }
                // Code 200 skips handleCode. When handleCode returns true (login expired)
                // processing ends here. Code 222 and the other codes still reach onSucceed, with
                // data parsed the same way.
                if (!"200".equals(code) && handleCode(code, msg)) {
                    // 登录失效: 与 Retrofit 一样不回调 onSucceed
                    return;
                }
                if (callback != null) {
                    // The cast is unchecked. T must match what setFastParseJsonType produces: a
                    // List for PARSE_LIST, the class itself for other types, or a String when
                    // nothing is set.
                    callback.onSucceed(json, code, (T) parseData(data));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                if (baseActivity != null && baseActivity.isValidActivity()) {
                    baseActivity.showNoDateView();
                }
                if (callback != null) {
                    callback.onFailed(what, response);
                }
            }

            @Override
            public void onFinish(int what) {
                finished[0] = true;
                if (callback != null) {
                    callback.onFinish(what);
                }
            }
        });
    }

    /**
     * 按设置的类型解析 data, 未设置或解析失败时返回 data 字符串 (列表/对象解析失败返回 null)
     */
    private Object parseData(String data) {
        // Any nonzero type other than PARSE_LIST, PARSE_OBJECT included, parses a single object.
        // Empty data gives null, and a parse error is logged and also gives null.
        if (parseClass == null || parseJsonType == 0) {
            return data;
        }
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            if (parseJsonType == PARSE_LIST) {
                return JSON.parseArray(data, parseClass);
            }
            return JSON.parseObject(data, parseClass, Feature.SupportNonPublicField);
        } catch (Exception e) {
            LoggerUtil.v("解析失败 " + e.getMessage());
            return null;
        }
    }

    /**
     * 登录失效的 code 走重新登录 (返回 true), 其他非 200 的 code 提示 msg
     */
    private boolean handleCode(String code, String msg) {
        if ("410".equals(code) || "420".equals(code) || "430".equals(code) || "440".equals(code)) {
            // App.isReLogin lets only the first expired response post the logout event. Later ones
            // are swallowed while the flag stays true.
            if (!App.isReLogin) {
                App.isReLogin = true;
                EventBus.getDefault().post(new EventBusModel("OperationLogoutException", msg));
            }
            return true;
        }
        // Code 222 posts the pk_coin_not_enough event instead of showing a toast. It returns
        // false, so the caller still gets onSucceed.
        if ("222".equals(code)) {
            EventBus.getDefault().post(new EventBusModel("pk_coin_not_enough", msg));
            return false;
        }
        if (handleError && !TextUtils.isEmpty(msg)) {
            CommentUtil.showSingleToast(context, msg);
        }
        return false;
    }

    /**
     * 重新打开应用 (回到启动页, 清空之前的页面)
     */
    public static void restartAPP(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent nothing happens. Otherwise the tracked activities are finished
        // first, and then the launcher activity starts in a fresh task that clears the old one.
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppManager.getAppManager().finishAllActivity();
        context.startActivity(intent);
    }
}
