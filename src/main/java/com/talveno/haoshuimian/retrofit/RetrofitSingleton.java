/*
 * Builds one shared OkHttpClient and Retrofit on first use and hands out the HsmService proxy made
 * from them. Service calls pass through the client's interceptors, and responses are decoded by
 * the first converter factory that accepts the type. The two sendMultipart methods skip Retrofit
 * and post a hand-built multipart form on the same client. They emit the raw response text once,
 * and because they share the client they also go through EncryptInterceptor's multipart branch.
 */
package com.talveno.haoshuimian.retrofit;

import com.talveno.haoshuimian.retrofit.converter.DecryptConverterFactory;
import com.talveno.haoshuimian.retrofit.converter.FileConverterFactory;
import com.talveno.haoshuimian.retrofit.converter.PlainStringConverterFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 请求代理
 */

public class RetrofitSingleton {
    private static final String TAG = RetrofitSingleton.class.getSimpleName();
    /**
     * volatile so the double-checked lock in getSingleton never hands out a half-built instance.
     */
    private static volatile RetrofitSingleton singleton;
    /**
     * Content type given to every uploaded file, whatever its real format.
     */
    public static MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private OkHttpClient client;
    private Retrofit retrofit;
    private HsmService hsmService;

    private RetrofitSingleton() {
        // Interceptors run in the order added. Logging is off (NONE), so no request or body is
        // logged; HeaderInterceptor sees the request as EncryptInterceptor rewrote it.
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)//设置出现错误进行重新连接。
                .readTimeout(60, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(32, 5, TimeUnit.SECONDS))// 最多32个空闲连接,存活5s
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .addInterceptor(new EncryptInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .build();

        // Retrofit tries converter factories in the order added and uses the first that returns a
        // converter. The three custom factories get first pick, and Gson handles whatever they
        // decline. createAsync runs each call through OkHttp's enqueue rather than blocking the
        // subscribing thread.
        retrofit = new Retrofit.Builder()
                .baseUrl("https://service.sleep-api.example/v3/patient/")
                .addConverterFactory(new DecryptConverterFactory())
                .addConverterFactory(new FileConverterFactory())
                .addConverterFactory(new PlainStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(client)
                .build();

        // Created once in the constructor and returned to every get() caller.
        hsmService = retrofit.create(HsmService.class);
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from building two clients.
     */
    private static RetrofitSingleton getSingleton() {
        if (singleton == null) {
            synchronized (RetrofitSingleton.class) {
                if (singleton == null) {
                    singleton = new RetrofitSingleton();
                }
            }
        }

        return singleton;
    }

    /**
     * First call builds the client, Retrofit and service, and later calls reuse them.
     */
    public static HsmService get() {
        return getSingleton().getHsmService();
    }

    private HsmService getHsmService() {
        return hsmService;
    }


    /**
     * The body is built only on subscription, so each subscription sends a new request. Params
     * become plain form fields, and each file becomes a part under pic_key with its file name. If
     * params and files are both null or empty, build() throws for lack of parts, and
     * Observable.create delivers that as onError.
     */
    public static Observable<String> sendMultipart(final String reqUrl, final Map<String, String> params, final String pic_key, final List<File> files) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                final MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                if (params != null) {
                    Set<String> keySet = params.keySet();
                    for (String key : keySet) {
                        builder.addFormDataPart(key, params.get(key));
                    }
                }
                if (files != null) {
                    for (File file : files) {
                        // Every file goes under the same field name pic_key.
                        builder.addFormDataPart(pic_key, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                    }
                }

                MultipartBody requestBody = builder.build();
                //构建请求
                Request.Builder builders = new Request.Builder();
                // reqUrl is used as given, not resolved against the Retrofit base URL, so it has
                // to be absolute.
                builders.url(reqUrl);//添加URL地址
                builders.post(requestBody);
                Request request = builders.build();
                // enqueue runs on OkHttp's dispatcher threads, so the emitter is called from a
                // background thread.
                getSingleton().client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        emitter.onError(e);
                        emitter.onComplete();
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Emitted for any HTTP status. Non-2xx responses are not turned into
                        // errors here.
                        String string = response.body().string();
                        emitter.onNext(string);
                        emitter.onComplete();
                        call.cancel();
                    }
                });
            }
        });
    }

    /**
     * Same as the list version but with at most one file. A null file with null or empty params
     * likewise makes build() throw, which reaches onError.
     */
    public static Observable<String> sendMultipart(final String reqUrl, final Map<String, String> params, final String pic_key, final File singleFile) {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                final MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                if (params != null) {
                    Set<String> keySet = params.keySet();
                    for (String key : keySet) {
                        builder.addFormDataPart(key, params.get(key));
                    }
                }
                if (singleFile != null) {
                    builder.addFormDataPart(pic_key, singleFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, singleFile));
                }

                MultipartBody requestBody = builder.build();
                //构建请求
                Request.Builder builders = new Request.Builder();
                builders.url(reqUrl);//添加URL地址
                builders.post(requestBody);
                Request request = builders.build();
                // Runs on the shared client, so the interceptors and timeouts match those of
                // service calls.
                getSingleton().client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        emitter.onError(e);
                        emitter.onComplete();
                        call.cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String string = response.body().string();
                        emitter.onNext(string);
                        emitter.onComplete();
                        call.cancel();
                    }
                });
            }
        });
    }
}
