/* Stand-in for NoHttp (com.yanzhenjie.nohttp 1.1.x): rest.StringRequest, whose result is the body as text. */
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;

public class StringRequest extends Request<String> {
    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(Headers headers, byte[] body) {
        Charset charset = StandardCharsets.UTF_8;
        String contentType = headers.get("Content-Type");
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        if (type != null && type.charset() != null) {
            charset = type.charset();
        }
        return new String(body, charset);
    }
}
