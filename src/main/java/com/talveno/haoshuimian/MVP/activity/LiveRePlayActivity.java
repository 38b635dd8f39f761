/*
 * Plays a recorded replay video described by a parcelable model taken from the launching intent,
 * using the Aliyun player view. It keeps background music in step with playback by posting
 * EventBus pause or replay events, which carry the model's music URL, on player start, pause,
 * replay and completion and on activity pause and resume. Most replay posts depend on the settings
 * view reporting that music is on. The player is sized per screen orientation on resume and on
 * configuration change. A settings panel opened from the player's show-more button is hidden again
 * by any setting choice or a tap on its cover.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.LiveRoomBackVideoModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.view.LiveRoomSettingView;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class LiveRePlayActivity extends BaseActivity {

    private static final String TAG = "LiveRePlayActivity";
    @BindView(R.id.replay_video_view)
    AliyunVodPlayerView videoView;

    @BindView(R.id.live_replay_introduce)
    TextView liveReplayIntroduce;

    @BindView(R.id.live_frame_base)
    FrameLayout liveFrameBase;

    @BindView(R.id.live_room_setting_view)
    LiveRoomSettingView liveRoomSettingView;

    @BindView(R.id.setting_cover)
    LinearLayout settingCover;

    private LiveRoomBackVideoModel model;

    /**
     * Set in onPause and cleared by the first onResume that finds music switched on, so music
     * restarts once after the activity returns.
     */
    private boolean needReplay = false;


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_live_replay;
    }

    @Override
    protected void initView() {

        hideTitleBar();
        initData();
    }

    private void initData() {

        // Every choice hides the settings panel. The music choices also post the matching pause or
        // replay event, while the three quality choices only hide the panel.
        liveRoomSettingView.setOnSelectedListener(new LiveRoomSettingView.OnSelectedListener() {
            @Override
            public void onMusicClose() {
                EventBus.getDefault().post(new EventBusModel("live_replay_music_pause", ""));
                settingCover.setVisibility(View.GONE);
            }

            @Override
            public void changeVideoFlu() {
                settingCover.setVisibility(View.GONE);
            }

            @Override
            public void changeVideoStand() {
                settingCover.setVisibility(View.GONE);
            }

            @Override
            public void changeVideoHigh() {
                settingCover.setVisibility(View.GONE);
            }

            @Override
            public void onMusicOpen() {
                EventBus.getDefault().post(new EventBusModel("live_replay_music_replay", model.musicurl));
                settingCover.setVisibility(View.GONE);
            }
        });

        // The intent must carry a "replay_model" extra. The model is dereferenced here and later
        // in the listeners without a null check.
        model = getIntent().getParcelableExtra("replay_model");

        if (!TextUtils.isEmpty(model.content))
            liveReplayIntroduce.setText(model.content);

        // Listeners are registered before playVideo starts the player, so the first start and
        // play-state callbacks reach them.
        initVideo();

        // Sets the starting music state from the settings view's current choice before the video
        // begins.
        if (liveRoomSettingView != null) {
            if (!liveRoomSettingView.isPlayMusic())
                EventBus.getDefault().post(new EventBusModel("live_replay_music_pause", ""));
            else {
                EventBus.getDefault().post(new EventBusModel("live_replay_music_replay", model.musicurl));
            }
        }

        // With an empty back URL no source is set and the player stays idle.
        if (!TextUtils.isEmpty(model.backurl))
            playVideo(model.backurl);

    }

    @OnClick({R.id.view_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_cover:
                settingCover.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");
        updatePlayerViewMode();

        if (videoView != null) {
            Log.d(TAG, "onResume: videoView");
            videoView.onResume();
        }

        // Music is replayed only when an earlier onPause set the flag and music is still switched
        // on; otherwise the flag stays set for a later resume.
        if (needReplay) {
            if (liveRoomSettingView != null){
                if (liveRoomSettingView.isPlayMusic()) {

                    needReplay = false;
                    EventBus.getDefault().post(new EventBusModel("live_replay_music_replay", model.musicurl));
                }
            }
        }

    }


    /**
     * Wraps the path in a local source, hands it to the player and starts playback.
     */
    private void playVideo(String path) {
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(path);
        AliyunLocalSource mAliyunLocalSource = alsb.build();
        videoView.setLocalSource(mAliyunLocalSource);
        videoView.start();
    }


    private void initVideo() {
        videoView.setKeepScreenOn(true);
        videoView.setAutoPlay(true);
        videoView.setOnCompletionListener(new MyCompletionListener(this));
        videoView.setOnRePlayListener(onRePlayListener);
        videoView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        videoView.setOnPlayStateChangeListener(onPlayStateChangeListener);
    }

    /**
     * Mirrors player pause and start onto the music, but only while the settings view says music
     * is on.
     */
    private AliyunVodPlayerView.OnPlayStateChangeListener onPlayStateChangeListener = new AliyunVodPlayerView.OnPlayStateChangeListener() {
        @Override
        public void onPause() {
            if (liveRoomSettingView != null){
                if (liveRoomSettingView.isPlayMusic()){
                    EventBus.getDefault().post(new EventBusModel("live_replay_music_pause", ""));
                }
            }
        }

        // Retry notifications are ignored.
        @Override
        public void onReTry(boolean needRetry) {

        }

        @Override
        public void onStart() {
            if (liveRoomSettingView != null){
                if (liveRoomSettingView.isPlayMusic()){
                    EventBus.getDefault().post(new EventBusModel("live_replay_music_replay", model.musicurl));
                }
            }
        }
    };


    /**
     * After a successful replay, the music is restarted if it is switched on.
     */
    IAliyunVodPlayer.OnRePlayListener onRePlayListener = new IAliyunVodPlayer.OnRePlayListener() {
        @Override
        public void onReplaySuccess() {
            if (liveRoomSettingView != null){
                if (liveRoomSettingView.isPlayMusic()){
                    EventBus.getDefault().post(new EventBusModel("live_replay_music_replay", model.musicurl));
                }
            }
        }
    };


    /**
     * Holds the activity weakly, so a completion that arrives after the activity has been
     * collected is dropped.
     */
    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<LiveRePlayActivity> activityWeakReference;

        public MyCompletionListener(LiveRePlayActivity liveRePlayActivity) {
            activityWeakReference = new WeakReference<LiveRePlayActivity>(liveRePlayActivity);
        }

        @Override
        public void onCompletion() {
            LiveRePlayActivity mainActivity = activityWeakReference.get();
            if (mainActivity != null) {
                mainActivity.onCompletion();
            }
        }
    }

    /**
     * When the video ends, music that is switched on is paused.
     */
    private void onCompletion() {
        if (liveRoomSettingView != null){
            if (liveRoomSettingView.isPlayMusic()){
                EventBus.getDefault().post(new EventBusModel("live_replay_music_pause", ""));
            }
        }
    }

    /**
     * Forwards the player's show-more button to the activity, which opens the settings panel.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {

        WeakReference<LiveRePlayActivity> weakReference;

        MyShowMoreClickLisener(LiveRePlayActivity activity) {
            weakReference = new WeakReference<LiveRePlayActivity>(activity);
        }

        @Override
        public void showMore() {
            weakReference.get().showMore();
        }
    }

    /**
     * 显示更多声音
     */
    private void showMore() {
        settingCover.setVisibility(View.VISIBLE);
    }


    /**
     * 更新视频模式
     */
    private void updatePlayerViewMode() {

        Log.d(TAG, "updatePlayerViewMode: ");

        if (videoView != null) {
            // Portrait shows the system bars and gives the player a 16:9 box across the full
            // width. Landscape fills the screen.
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);


                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                // Example: a screen 1080 px wide gives 9 × 1080 / 16 = 607.5, truncated to a
                // height of 607 px.
                layoutParams.height = (int) (9.0f * ScreenUtils.getWidth(this) / 16);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (liveRoomSettingView != null) {
                    // false in portrait and true in landscape tell the settings view which title
                    // layout to use.
                    liveRoomSettingView.changeTitleStatus(false);
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // On phones for which isStrangePhone returns true, the fullscreen window and
                // immersive flags are skipped, but the player still fills the screen.
                if (!CommentUtil.isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
                ViewGroup.LayoutParams layoutParams2 = videoView.getLayoutParams();
                layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;

                if (liveRoomSettingView != null) {
                    liveRoomSettingView.changeTitleStatus(true);
                }
            }
        }
    }

    /**
     * Re-applies the orientation layout whenever a configuration change is delivered to the
     * activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(TAG, "onConfigurationChanged: ");
        updatePlayerViewMode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music is paused whenever the activity leaves the foreground, whatever the music setting;
        // the flag lets onResume bring it back.
        needReplay = true;
        EventBus.getDefault().post(new EventBusModel("live_replay_music_pause", ""));
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        if (videoView != null) {
            Log.d(TAG, "onStop: onStop");
            videoView.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoView != null) {
            videoView.onDestroy();
            // Clearing the field makes the null checks in the lifecycle methods skip the released
            // player.
            videoView = null;
        }
        needReplay = false;
    }

    /**
     * No network loading is done; all data comes from the intent's model.
     */
    @Override
    protected void initHttpData() {

    }
}
