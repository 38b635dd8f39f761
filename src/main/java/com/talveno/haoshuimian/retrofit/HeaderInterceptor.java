/*
 * Stamps every request with an appVersion header, replacing any header of that name already
 * present.
 */
package com.talveno.haoshuimian.retrofit;

import android.text.TextUtils;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头拦截器
 */
public class HeaderInterceptor implements Interceptor {

    /**
     * Cached after the first lookup. An empty result is looked up again on the next request.
     */
    private String appVersion = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (TextUtils.isEmpty(appVersion)){
            appVersion = CommentUtil.getAppVersionName(App.getInstance());
        }
        Request request = chain.request().newBuilder().header("appVersion",appVersion).build();
        return chain.proceed(request);
    }

}
