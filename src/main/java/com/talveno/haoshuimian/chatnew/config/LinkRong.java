/*
 * Holds the app's single RongCloud session as a lazily created singleton. connect takes a token,
 * and on success registers the conversation screen, the user-info provider, round avatar loading,
 * the extension panel and a message listener. closeConnect logs out again. Both methods share the
 * listener field: connect creates it and adds it only after a successful connection, and
 * closeConnect removes it and nulls it so a later connect builds a new one. The class also pools
 * Rx subscriptions and offers static reflection helpers.
 */
package com.talveno.haoshuimian.chatnew.config;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hzslan.rongcloud.RongCloudUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.chat.ReceiveMessageListener;
import com.talveno.haoshuimian.model.QueryMentalCallBackBean;
import com.talveno.haoshuimian.modules.chat.JumpActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import xyz.bboylin.universialtoast.UniversalToast;

public class LinkRong {

    private QueryMentalCallBackBean mQueryMentalCallBackBean;
    private static String TAG = "LinkRong";
    private RongIMClient.OnReceiveMessageWrapperListener listener;

    /**
     * volatile makes a fully constructed instance visible to other threads under the
     * double-checked locking in getInstance.
     */
    private static volatile LinkRong instance;

    public static LinkRong getInstance() {
        // The unsynchronized check avoids taking the lock once the instance exists. The second
        // check inside the lock stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (LinkRong.class) {
                if (instance == null) {
                    instance = new LinkRong();
                }
            }
        }
        return instance;
    }

    public CompositeDisposable mCompositeDisposable;

    /**
     * The container is created on first use. clearDisposable does not null it, so later additions
     * reuse the same container.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void clearDisposable() {
        // CompositeDisposable.clear disposes every added subscription but leaves the container
        // open for new ones.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }


    /**
     * 注销当前远程融云连接
     */
    public void closeConnect() {
        // Any exception from removal or logout is swallowed, so callers can always treat the
        // session as closed.
        try {
            if (listener != null) {
                RongIM.removeOnReceiveMessageListener(listener);
            }
            listener = null;
            RongIM.getInstance().logout();
        } catch (Exception e) {

        }

    }

    /**
     * 开始融云链接
     *
     * @param token
     */
    public void connect(final Activity context, final String token) {
        // The listener is created before the token check and kept across calls until closeConnect
        // clears it.
        if (listener == null) {
            listener = new ReceiveMessageListener();
        }
        //连接服务器
        if (!TextUtils.isEmpty(token)) {
            final HashMap<String, String> params = new HashMap<>();

            // The setup steps below run only from onSuccess, so a failed connection leaves the kit
            // unconfigured.
            RongCloudUtil.getInstance().connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    Log.e(TAG, "融云连接成功");

                    //在融云SDK中注册自己的ConversationActivity
                    RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, JumpActivity.class);

                    //设置用户信息提供者。
                    RongIM.setUserInfoProvider(new HsmUserInfoProvider(), true);

                    // Conversation-list portraits are cropped to circles, and the settings icon
                    // shows both while loading and when loading fails.
                    RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {
                        //加载会话列表头像.
                        @Override
                        public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
                            Glide.with(imageView)
                                    .load(url)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .placeholder(R.drawable.my_setting_icon)
                                    .error(R.drawable.my_setting_icon)
                                    .into(imageView);
                        }
                    });

                    //扩展-增加图片

                    RongExtensionManager.getInstance().setExtensionConfig(new MyExtensionConfig());

                    try {
                        // The listener added here is the one closeConnect removes, which is why
                        // the field is shared rather than a local.
                        RongIM.addOnReceiveMessageListener(listener);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }


                @Override
                public void onError(RongIMClient.ConnectionErrorCode e) {
                    // A connection error is only logged; no retry is made here.
                    Log.e(TAG, "融云连接失败:" + e.toString());
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                }
            });


        } else {
            // A null or empty token never reaches RongCloudUtil; the user only sees a centered
            // warning toast.
            UniversalToast.makeText(App.getInstance(), "融云聊天连接异常，请杀死程序后重新打开", Toast.LENGTH_SHORT)
                    .setGravity(Gravity.CENTER, 0, 0)
                    .showWarning();
        }
    }

    /**
     * getDeclaredField searches only the object's runtime class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    public static Object getPrivateField(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Class c = object.getClass();

        Field field = c.getDeclaredField(fieldName);
        field.setAccessible(true);

        return field.get(object);
    }

    /**
     * As with getPrivateField, only fields declared on the runtime class itself can be set.
     */
    public static void setPrivateField(Object object, String fieldName, Object fieldValue) throws NoSuchFieldException, IllegalAccessException {
        Class c = object.getClass();

        Field field = c.getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(object, fieldValue);
    }

    /**
     * params selects the overload, but exactly one String argument, p, is always passed to invoke.
     */
    public static Object invokePrivateMethod(Object o, String methodName, Class[] params, String p) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        Class c = o.getClass();

        Method method = c.getDeclaredMethod(methodName, params);
        method.setAccessible(true);

        return method.invoke(o, p);
    }

}
