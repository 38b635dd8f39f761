package com.talveno.haoshuimian.modules.home.advice;

import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.talveno.haoshuimian.AppTestSupport;
import com.tencent.smtt.export.external.interfaces.JsResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** For H5 pages: keeps what a WebView posts (it loads nothing here), and fetches that page from the stand-in. */
@Implements(WebView.class)
public class PostingWebView extends ShadowWebView {
    public static final List<String[]> posts = new ArrayList<>();

    /** What a page's alert hands the app's chrome client to answer it (nothing waits on the answer here). */
    public static final JsResult ALERT = new JsResult() {
        @Override
        public void cancel() {
        }

        @Override
        public void confirm() {
        }
    };

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        posts.add(new String[] {url, new String(postData, StandardCharsets.UTF_8)});
    }

    /** The first post since the posts were cleared, once the web view has made one. */
    public static String[] first() {
        AppTestSupport.waitFor(() -> !posts.isEmpty());
        return posts.get(0);
    }

    /** The page the server answers to what the app posted (plain HTTP to the same host). */
    public static String page(String[] post) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(post[0].replace("https://", "http://")).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(post[1].getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                b.write(buf, 0, n);
            }
            return new String(b.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
