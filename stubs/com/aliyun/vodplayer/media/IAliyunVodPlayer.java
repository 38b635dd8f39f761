/* Stand-in for the Aliyun VOD player: com.aliyun.vodplayer.media.IAliyunVodPlayer (only its listener types are used). */
package com.aliyun.vodplayer.media;

public interface IAliyunVodPlayer {
    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnRePlayListener {
        void onReplaySuccess();
    }
}
