/*
 * Stand-in for the Aliyun player view module: com.aliyun.vodplayerview.widget.AliyunVodPlayerView, the video
 * player view. A plain black FrameLayout that keeps the source, the flags and the app's listeners; it plays
 * nothing, so no listener is ever called.
 */
package com.aliyun.vodplayerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.view.control.ControlView;

public class AliyunVodPlayerView extends FrameLayout {
    public interface OnPlayStateChangeListener {
        void onPause();

        void onStart();

        void onReTry(boolean needRetry);
    }

    private AliyunLocalSource localSource;
    private boolean autoPlay;
    private boolean fullScreenShow;
    private boolean playing;
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;
    private OnPlayStateChangeListener playStateChangeListener;
    private IAliyunVodPlayer.OnCompletionListener completionListener;
    private IAliyunVodPlayer.OnRePlayListener rePlayListener;
    private ControlView.OnShowMoreClickListener showMoreClickListener;
    private ControlView.OnBackClickListener backClickListener;

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setLocalSource(AliyunLocalSource source) {
        localSource = source;
    }

    public AliyunLocalSource getLocalSource() {
        return localSource;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setFullScreenShow(boolean show) {
        fullScreenShow = show;
    }

    public void setOnPlayStateChangeListener(OnPlayStateChangeListener listener) {
        playStateChangeListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnRePlayListener(IAliyunVodPlayer.OnRePlayListener listener) {
        rePlayListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        showMoreClickListener = listener;
    }

    public void setmOnBackClickListener(ControlView.OnBackClickListener listener) {
        backClickListener = listener;
    }

    /** Marks the view as playing; nothing is decoded or shown. */
    public void start() {
        // The Aliyun view would also begin decoding and showing the video here.
        playing = localSource != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void onResume() {
    }

    public void onStop() {
        playing = false;
    }

    public void onDestroy() {
        playing = false;
        localSource = null;
    }

    public AliyunScreenMode getScreenMode() {
        return screenMode;
    }

    /**
     * This only records the mode; the Aliyun view also resizes itself to enter or leave full
     * screen, which never happens in this stub.
     */
    public void changeScreenMode(AliyunScreenMode mode) {
        screenMode = mode;
    }
}
