// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer): only the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * A black player frame with a back button and the title along the top. There is no video engine:
 * the URL is kept, the centre says the video cannot be played, and no progress is reported.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final ImageView backButton;
    private final TextView titleView;
    private final TextView status;
    private String url;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        top.addView(backButton);
        top.addView(titleView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        addView(status, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Keeps the URL and shows the title; returns true. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public TextView getTitleTextView() {
        return titleView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
    }

    public void startPlayLogic() {
        status.setText(url == null || url.isEmpty() ? "" : "视频无法播放");
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }
}
