/*
 * Prepares JCVideoPlayerStandard players and builds a signed play address. Each play method first
 * calls setUp to attach the URL, title and callback, then starts playback either every time or
 * only on WIFI, as reported by CommentUtil.getNetStatus.
 */
package com.talveno.haoshuimian.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.UserData;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.MyVideoInterface;

/**
 * 视频播放 (JCVideoPlayer) 及带签名的播放地址
 */
public class VideoUtils {
    private static final String PLAY_URL = "http://service.sleepcare.example/v3/patient/play/init";
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";
    /**
     * CommentUtil.getNetStatus 的 WIFI
     */
    private static final int NET_WIFI = 1;

    /**
     * 设置视频, 仅在 WIFI 下自动开始播放
     */
    public static void autoPlayVideo(Context context, JCVideoPlayerStandard player, String url, String title, MyVideoInterface videoInterface) {
        setUp(player, url, title, videoInterface);
        // For any other network status the player is set up but left idle, so the user has to
        // start it.
        if (CommentUtil.getNetStatus(context) == NET_WIFI) {
            player.startVideo();
        }
    }

    /**
     * 设置视频并自动开始播放 (不判断网络)
     */
    public static void autoPlayVideoAll(Context context, JCVideoPlayerStandard player, String url, String title, MyVideoInterface videoInterface) {
        setUp(player, url, title, videoInterface);
        player.startVideo();
    }

    /**
     * 页面回到前台时继续播放
     */
    public static void continuePlayVideo(Context context, JCVideoPlayerStandard player) {
        // The context is not used, and a null player is ignored.
        if (player != null) {
            player.startVideo();
        }
    }

    /**
     * 视频的播放地址: userid, type=video, id, 毫秒时间戳, sign = md5(id + 时间戳 + 签名盐) 小写; 没有用户时为空
     */
    public static String getSignVideoUrl(String did) {
        UserData userData = App.getUserData();
        if (userData == null || TextUtils.isEmpty(did)) {
            return "";
        }
        // The same millisecond timestamp string goes into both the hash input and the address, so
        // the receiver can recompute sign from the id and the timestamp.
        String timestamp = System.currentTimeMillis() + "";
        String sign = SafeUtils.MD5(did + timestamp + SIGN_SALT).toLowerCase();
        return PLAY_URL + "&userid=" + userData.getUserid() + "&type=video&id=" + did
                + "&timestamp=" + timestamp + "&sign=" + sign;
    }

    private static void setUp(JCVideoPlayerStandard player, String url, String title, MyVideoInterface videoInterface) {
        // The callback is attached right after setUp and before any startVideo call.
        player.setUp(url, title);
        player.setMyVideoInterface(videoInterface);
    }
}
