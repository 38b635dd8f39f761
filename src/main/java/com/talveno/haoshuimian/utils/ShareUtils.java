/*
 * Opens the UMeng share panel for a web link on five platforms. The link title and description
 * come from the caller, with an optional thumbnail. The singleton keeps only the application
 * context, used to build the thumbnail, while each share call takes the Activity that hosts the
 * panel.
 */
package com.talveno.haoshuimian.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享网页链接 (微信、朋友圈、QQ、QQ空间、微博)
 */
public class ShareUtils {
    private static ShareUtils instance;
    private final Context context;

    private ShareUtils(Context context) {
        // The application context is kept so that the singleton does not hold an Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The context passed on later calls is ignored once the instance exists.
     */
    public static synchronized ShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ShareUtils(context);
        }
        return instance;
    }

    /**
     * @param pic      缩略图地址, 为空时不带图
     * @param listener 分享结果, 可为 null
     */
    public void share(Activity activity, String title, String url, String desc, String pic, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(desc);
        if (!TextUtils.isEmpty(pic)) {
            // pic is passed to UMImage as given, and an empty or null value shares the link
            // without a thumbnail.
            web.setThumb(new UMImage(context, pic));
        }
        // The panel lists WeChat, WeChat Moments, QQ, Qzone and Sina Weibo in that order, and the
        // result goes to listener, which may be null.
        new ShareAction(activity)
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA)
                .setCallback(listener)
                .open();
    }
}
