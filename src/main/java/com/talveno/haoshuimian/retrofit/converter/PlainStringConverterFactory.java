/*
 * Retrofit converter factory that handles only the exact type String, on the response side and the
 * request side; for any other type it returns null, so Retrofit asks the next registered factory.
 * It must be added before a general converter such as Gson for String bodies to reach it.
 */
package com.talveno.haoshuimian.retrofit.converter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * String 类型的请求体和返回体按纯文本处理
 */
public class PlainStringConverterFactory extends Converter.Factory {
    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Only the exact class matches, so generic or wrapper types fall through to the other
        // factories.
        if (type != String.class) {
            return null;
        }
        return new Converter<ResponseBody, String>() {
            @Override
            public String convert(ResponseBody value) throws IOException {
                try {
                    // Reads the whole body into memory, decoding with the charset from
                    // Content-Type and falling back to UTF-8.
                    return value.string();
                } finally {
                    // Closing in finally releases the connection even when reading throws.
                    value.close();
                }
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) {
            return null;
        }
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                // Sent verbatim as text/plain in UTF-8, without JSON quoting.
                return RequestBody.create(TEXT_PLAIN, value);
            }
        };
    }
}
