/*
 * Plays one video full screen in landscape, using the "url" and "title" intent extras, and closes
 * itself near the end. The player is set up in onCreate, paused and resumed with the activity's
 * lifecycle, and released with all other players in onDestroy. Both the player's back button and
 * system back go through onBackPressed, which detaches the player's callbacks before closing.
 */
package com.talveno.haoshuimian.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.talveno.haoshuimian.R;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoPlayerActivity extends AppCompatActivity {

    private StandardGSYVideoPlayer videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is fixed before the content is set, so the layout inflates in landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .init();
        setContentView(R.layout.activity_video_player);

        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");

        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setUp(url,false,title);

        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        // Enables touch gestures, turns off auto-rotation because orientation is already locked,
        // and marks the player as full screen.
        videoPlayer.setIsTouchWiget(true);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setIfCurrentIsFullscreen(true);

        videoPlayer.setGSYVideoProgressListener(new GSYVideoProgressListener() {
            @Override
            public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                // The screen closes only when the reported progress equals exactly 99, which ends
                // playback just before its natural end.
                if (progress == 99){
                    finish();
                }
            }
        });

        // The player's back button goes through onBackPressed, so it gets the same callback
        // cleanup as system back.
        videoPlayer.getBackButton().setOnClickListener(v ->onBackPressed());

        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player that GSYVideoManager manages, not only this one.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Clears the player's callbacks first, so none of them fire on the closing activity.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
