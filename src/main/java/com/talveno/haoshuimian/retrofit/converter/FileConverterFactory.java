/*
 * Supplies a request-body converter only for parameters marked with IsFile. It turns a File into a
 * body whose MIME type is guessed from the file extension and which keeps the file name. For any
 * other parameter it returns null, which leaves Retrofit to try the next registered factory.
 */
package com.talveno.haoshuimian.retrofit.converter;

import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class FileConverterFactory extends Converter.Factory {
    private static final String TAG = FileConverterFactory.class.getSimpleName();
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Log.d(TAG, "annotation size " + parameterAnnotations.length);
        boolean isFile = false;
        // Only the parameter's own annotations are scanned, stopping at the first IsFile; method
        // annotations are not consulted.
        for (Annotation annotation : parameterAnnotations) {
            Log.d(TAG, "annotation " + annotation
                    + ", type " + annotation.annotationType().getCanonicalName());

            if (annotation instanceof IsFile) {
                isFile = true;
                break;
            }
        }

        if (isFile) {
            return new Converter<File, RequestBody>() {
                @Override
                public RequestBody convert(File file) throws IOException {
                    return new FilenameRequestBody(RequestBody.create(MediaType.parse(
                            getMimeType(file.getName(), "image/*")), file), file.getName());
                }
            };
        }
        return null;
    }

    /**
     * Returns defValue when MimeTypeMap yields no extension, or no type for that extension.
     */
    public static String getMimeType(String path, String defValue) {
        String res = null;
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (extension != null) {
            res = mimeTypeMap.getMimeTypeFromExtension(extension);
        }
        if (res == null) {
            res = defValue;
        }
        return res;
    }

    /**
     * Forwards the content type and bytes to the wrapped body unchanged; its only addition is the
     * file name, read through getFilename.
     */
    public static class FilenameRequestBody extends RequestBody {
        private RequestBody delegate;
        private String filename;

        public FilenameRequestBody(RequestBody delegate, String filename) {
            this.delegate = delegate;
            this.filename = filename;
        }

        public String getFilename() {
            return filename;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            delegate.writeTo(sink);
        }
    }

    /**
     * Runtime retention is required because the instanceof check above inspects annotations
     * reflectively when each request is built.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface IsFile {
    }
}
