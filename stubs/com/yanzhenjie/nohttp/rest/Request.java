/*
 * Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): rest.Request. Fields added with add() travel as an
 * application/x-www-form-urlencoded body (or in the URL's query for GET and HEAD); a body set with
 * setDefineRequestBodyForJson replaces the form, and the fields then go in the query. Files added with add(key, File)
 * turn the body into multipart/form-data.
 */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private String jsonBody;
    private Object cancelSign;
    private volatile boolean canceled;
    private volatile Call call;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public Request<T> add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
        return this;
    }

    public Request<T> add(String key, File file) {
        files.put(key, file);
        return this;
    }

    public Request<T> addHeader(String name, String value) {
        // A second addHeader with the same name replaces the first here. The library's addHeader
        // keeps both values.
        headers.put(name, value);
        return this;
    }

    public void setDefineRequestBodyForJson(String json) {
        jsonBody = json;
    }

    public void setCancelSign(Object sign) {
        cancelSign = sign;
    }

    public Object getCancelSign() {
        return cancelSign;
    }

    public void cancel() {
        canceled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Turns the answer's body into the result. */
    protected abstract T parseResponse(Headers headers, byte[] body) throws Exception;

    T parse(Headers responseHeaders, byte[] body) throws Exception {
        return parseResponse(responseHeaders, body);
    }

    void attach(Call call) {
        this.call = call;
        if (canceled) {
            call.cancel();
        }
    }

    okhttp3.Request toOkHttpRequest() {
        HttpUrl parsed = HttpUrl.get(url);
        boolean formBody = method.allowRequestBody() && jsonBody == null;
        RequestBody body = null;
        if (formBody && !files.isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] param : params) {
                multipart.addFormDataPart(param[0], param[1]);
            }
            for (Map.Entry<String, File> file : files.entrySet()) {
                multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
            body = multipart.build();
        } else if (formBody) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : params) {
                form.add(param[0], param[1]);
            }
            body = form.build();
        } else {
            HttpUrl.Builder query = parsed.newBuilder();
            for (String[] param : params) {
                query.addQueryParameter(param[0], param[1]);
            }
            parsed = query.build();
            if (jsonBody != null) {
                body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonBody);
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(parsed).method(method.name(), body);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }
}
