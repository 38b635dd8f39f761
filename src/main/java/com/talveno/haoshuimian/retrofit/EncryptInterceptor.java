/*
 * Rewrites each outgoing request body into one "params" field. SafeUtils.rerankMap builds it from
 * a map that merges the stored user's session values, a seconds timestamp and the request's own
 * fields. Form bodies are merged field by field. For multipart bodies, the JSON parts are folded
 * into the map and the other parts, such as files, are kept beside the new field. An empty body
 * becomes a form holding only "params". Any other body, or no body, passes through unchanged.
 */
package com.talveno.haoshuimian.retrofit;

import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.retrofit.converter.FileConverterFactory;
import com.talveno.haoshuimian.utils.LoggerUtil;
import com.talveno.haoshuimian.utils.SafeUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 加签拦截器
 */
public class EncryptInterceptor implements Interceptor {
    private static final String TAG = EncryptInterceptor.class.getSimpleName();


    @Override
    public Response intercept(Chain chain) throws IOException {
        Log.d(TAG, "not main thread " + (Looper.myLooper() != Looper.getMainLooper()));
        Request request = chain.request();
        RequestBody body = request.body();
        Map<String, String> paramMap = new HashMap<>();
        boolean isIndex = false;
        try {
            // Only this exact address skips the session fields, since URI.equals compares every
            // component. A different query string or a trailing slash counts as another address. A
            // syntax exception leaves isIndex false.
            isIndex = request.url().uri().equals(new URI("https://service.sleep-api.example/v3/patient/Loading/index"));
        } catch (URISyntaxException e) {
        }
        if (!isIndex) {
            UserData userData = App.getUserData();
            // With no stored user, the map carries only the timestamp and the body's own fields.
            if (userData != null) {
                paramMap.put("userid", userData.getUserid());
                paramMap.put("utoken", userData.getUtoken());
                paramMap.put("islogin", userData.getIslogin());
            }
        }
        // Whole seconds, for example 1234567890123 ms becomes "1234567890". Body fields are put
        // after this, so a body field with the same name replaces the session or timestamp value.
        paramMap.put("timestamp", "" + System.currentTimeMillis() / 1000L);

        if (body instanceof FormBody) {
            // The rebuilt form holds only the params field, so the original fields reach the
            // server only inside it.
            FormBody.Builder formBuilder = new FormBody.Builder();

            FormBody formBody = (FormBody) body;
            for (int i = 0; i < formBody.size(); i++) {
                paramMap.put(formBody.name(i), formBody.value(i));
            }

            String params = SafeUtils.rerankMap(paramMap, true);

            // 日志中不输出登录令牌
            Map<String, String> logMap = new HashMap<>(paramMap);
            logMap.remove("utoken");
            LoggerUtil.v("请求地址 " + request.url() + "\n" + " 请求参数 " + JSON.toJSONString(logMap));
            formBuilder.add("params", params);
            // The rebuilt request is always sent as POST with the new body, whatever method the
            // original used.
            return chain.proceed(request.newBuilder().post(formBuilder.build()).build());
        } else if (body instanceof MultipartBody) {
            MultipartBody multipartBody = (MultipartBody) body;
            List<MultipartBody.Part> jsonParts = new ArrayList<>();
            List<MultipartBody.Part> otherParts = new ArrayList<>();
            for (MultipartBody.Part part : multipartBody.parts()) {
                MediaType contentType = part.body().contentType();
                // Only parts declared exactly application/json are merged into params. Parts with
                // no content type, such as plain form fields added by name and value, are kept as
                // separate parts.
                if (contentType != null && "application".equals(contentType.type()) && "json".equals(contentType.subtype())) {
                    jsonParts.add(part);
                } else {
                    otherParts.add(part);
                }
            }

            // One buffer serves every JSON part. readString drains everything written, so each
            // pass starts empty and reads only its own part.
            Buffer buffer = new Buffer();
            for (MultipartBody.Part part : jsonParts) {
                part.body().writeTo(buffer);
                // A part without a matching name header goes into the map under the empty key, and
                // a later such part replaces it.
                String key = extractKey(part);
                String value = buffer.readString(Charset.forName("UTF-8"));
                paramMap.put(key, value);
                Log.d(TAG, "key " + key + ", value " + value);
            }

            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            // Keeps the original multipart type, so a form stays a form.
            multipartBuilder.setType(multipartBody.type());
            multipartBuilder.addFormDataPart("params", SafeUtils.rerankMap(paramMap, true));
            for (MultipartBody.Part part : otherParts) {
                // File bodies from FileConverterFactory are re-added with their filename, so the
                // disposition header carries it. Other parts are copied as they were, headers
                // included.
                if (part.body() instanceof FileConverterFactory.FilenameRequestBody) {
                    multipartBuilder.addFormDataPart(
                            extractKey(part),
                            ((FileConverterFactory.FilenameRequestBody) part.body()).getFilename(),
                            part.body());
                } else {
                    multipartBuilder.addPart(part);
                }
            }
            return chain.proceed(request.newBuilder().post(multipartBuilder.build()).build());
        } else if (body != null && body.contentLength() == 0) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            formBuilder.add("params", SafeUtils.rerankMap(paramMap, true));
            return chain.proceed(request.newBuilder().post(formBuilder.build()).build());
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * Reads the field name from Content-Disposition. For form-data; name="avatar";
     * filename="a.png" the lazy group stops at the first quote and gives avatar. Returns an empty
     * string when the part has no headers or no name match.
     */
    private static String extractKey(MultipartBody.Part part) {
        Headers headers = part.headers();
        if (null == headers || headers.size() == 0) {
            return "";
        }
        String content = headers.get("Content-Disposition");
        Pattern pattern = Pattern.compile("form-data; name=\"(.*?)\"");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }
}
