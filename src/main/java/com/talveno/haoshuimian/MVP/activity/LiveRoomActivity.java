/*
 * Runs a live-room screen: it reads the targetId and oid query parameters from the launching
 * Intent's data URI, builds a presenter over a LiveRoomViewModel, and sets up an Aliyun video
 * player, a tabbed ViewPager and a settings panel. Room data arrives through onGetDataSuccess,
 * which uses the room status either to show a cover with a message or to start the stream and the
 * room's background music. Player callbacks, lifecycle methods, the settings panel and EventBus
 * messages all drive the same presenter music calls, most of them gated by the panel's isPlayMusic
 * switch. The fields musicurl, obsid and liveChatRoomModel stay unset until the first data load,
 * so anything that runs earlier sees nulls or the default stream.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.androidkun.xtablayout.XTabLayout;
import com.talveno.haoshuimian.MVP.model.LiveChatRoomModel;
import com.talveno.haoshuimian.MVP.model.LivePlayBackModel;
import com.talveno.haoshuimian.MVP.presenter.LiveClosePresenter;
import com.talveno.haoshuimian.MVP.presenter.LiveClosePresenterImpl;
import com.talveno.haoshuimian.MVP.view.LiveCloseView;
import com.talveno.haoshuimian.MVP.view.LiveRoomView;
import com.talveno.haoshuimian.MVP.viewmodel.LiveRoomViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.adapter.viewpager.XTabPagerAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MusicModel;
import com.talveno.haoshuimian.utils.JsonUtils;
import com.talveno.haoshuimian.view.LiveRoomSettingView;
import com.talveno.haoshuimian.view.myview.UISwitchButton;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both LiveRoomView and LiveCloseView so the one presenter can report room data and
 * trigger music playback back into this screen.
 */
public class LiveRoomActivity extends BaseActivity implements LiveRoomView, LiveCloseView {
    private static final String TAG = "LiveRoomActivity";
    @BindView(R.id.video_view)
    AliyunVodPlayerView videoView;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.tv_live_time)
    TextView tvLiveTime;
    @BindView(R.id.tv_refresh)
    TextView tvRefresh;
    @BindView(R.id.cl_cover)
    ConstraintLayout clCover;

    @BindView(R.id.checkbox_live_music)
    UISwitchButton checkboxLiveMusic;
    @BindView(R.id.live_frame_base)
    FrameLayout liveFrameBase;
    @BindView(R.id.live_room_setting_view)
    LiveRoomSettingView liveRoomSettingView;

    @BindView(R.id.setting_cover)
    LinearLayout settingCover;


    /**
     * Tab titles, filled by initList before initViewPager hands them to the adapter together with
     * fragmentList.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private String musicurl;
    private String obsid;
    private String chatroomId;
    private String oid;
    private Handler handler = new Handler();
    private LiveClosePresenter presenter;
    private LiveChatRoomModel liveChatRoomModel;
    /**
     * Non-empty while audio started by an EventBus replay message is in use; liveStatusEvent sets
     * it and onResume clears it to switch back to the room music.
     */
    private String liveReplayMusicUrl;

    /**
     * Returns true for a fixed set of device codes, two of them matched only together with a
     * manufacturer; landscape mode skips the full-screen window and system UI flags on these
     * devices. The result is logged on every call.
     */
    private boolean isStrangePhone() {
        boolean strange = Build.DEVICE.equalsIgnoreCase("mx5")
                || Build.DEVICE.equalsIgnoreCase("Redmi Note2")
                || Build.DEVICE.equalsIgnoreCase("Z00A_1")
                || Build.DEVICE.equalsIgnoreCase("hwH60-L02")
                || Build.DEVICE.equalsIgnoreCase("hermes")
                || (Build.DEVICE.equalsIgnoreCase("V4") && Build.MANUFACTURER.equalsIgnoreCase("Meitu"))
                || (Build.DEVICE.equalsIgnoreCase("m1metal") && Build.MANUFACTURER.equalsIgnoreCase("Meizu"));
        VcPlayerLog.e("lfj1115 ", " Build.Device = " + Build.DEVICE + " , isStrange = " + strange);
        return strange;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_chat_room;
    }

    @Override
    protected void initView() {
        Log.d(TAG, "initView: ");
        hideTitleBar();
        initData();
    }

    private void initData() {
        // getIntent().getData() must be non-null here; a missing query parameter leaves the field
        // null.
        chatroomId = getIntent().getData().getQueryParameter("targetId");
        oid = getIntent().getData().getQueryParameter("oid");

        LiveRoomViewModel model = ViewModelProviders.of(this).get(LiveRoomViewModel.class);
        // The presenter must exist before the settings listener, initHttpData or any lifecycle
        // callback uses it.
        presenter = new LiveClosePresenterImpl(model, this);

        // Every option hides settingCover after acting; the three video options do nothing to
        // playback until onGetDataSuccess has stored liveChatRoomModel.
        liveRoomSettingView.setOnSelectedListener(new LiveRoomSettingView.OnSelectedListener() {
            @Override
            public void onMusicClose() {
                presenter.pauseMusic();
                settingCover.setVisibility(View.GONE);
            }

            @Override
            public void onMusicOpen() {
                // musicurl is null before the first data load and empty after a status "3" load,
                // so the URL passed here may be either.
                presenter.rePlayMusic(musicurl);
                settingCover.setVisibility(View.GONE);
            }

            @Override
            public void changeVideoFlu() {
                if (null != liveChatRoomModel) {
                    // The three quality choices map to lsdurl, lhdurl and playurl in that order,
                    // each restarting the player with that URL.
                    playVideo(liveChatRoomModel.lsdurl);
                }
                settingCover.setVisibility(View.GONE);
            }

            @Override
            public void changeVideoStand() {
                if (null != liveChatRoomModel) {
                    playVideo(liveChatRoomModel.lhdurl);
                }
                settingCover.setVisibility(View.GONE);
            }

            @Override
            public void changeVideoHigh() {
                if (null != liveChatRoomModel) {
                    playVideo(liveChatRoomModel.playurl);
                }
                settingCover.setVisibility(View.GONE);
            }
        });
        // Titles must exist before the adapter is built, and the player listeners are attached
        // before the first start; playVideo("") plays the default PlayParameter URL until room
        // data supplies a real stream.
        initList();
        initVideo();
        initViewPager();
        playVideo("");
    }

    private void initVideo() {
        //保持屏幕的常亮
        videoView.setKeepScreenOn(true);
        videoView.setAutoPlay(true);
        // Static listener classes hold the activity only through a WeakReference, so the player
        // does not keep a destroyed activity reachable.
        videoView.setOnCompletionListener(new MyCompletionListener(this));
        videoView.setOnRePlayListener(onRePlayListener);
        videoView.setOnPlayStateChangeListener(onPlayStateChangeListener);
        videoView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
    }

    /**
     * Forwards the player's "more" button to showMore, which reveals the settings cover.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {

        WeakReference<LiveRoomActivity> weakReference;

        MyShowMoreClickLisener(LiveRoomActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void showMore() {
            weakReference.get().showMore();
        }
    }

    private void initList() {
        titleList.add("直播介绍");
        titleList.add("视频回放");
        titleList.add("直播答疑");
    }

    private void initViewPager() {
        XTabPagerAdapter adapter = new XTabPagerAdapter(getSupportFragmentManager(), this, fragmentList, titleList);
        viewpager.setOffscreenPageLimit(fragmentList.size());
        viewpager.setAdapter(adapter);
        tab.setTabMode(XTabLayout.MODE_FIXED);
        tab.setupWithViewPager(viewpager);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume: ");

        // Re-applies the portrait or landscape layout, since the orientation may have changed
        // while the activity was in the background.
        updatePlayerViewMode();

        if (null != videoView) {
            Log.d(TAG, "onResume: videoView");

            videoView.onResume();
            videoView.start();
        }
        // A non-empty replay URL means event-driven audio was in use; the flag is cleared and room
        // music is restarted if the room has one, otherwise music is stopped.
        if (!TextUtils.isEmpty(liveReplayMusicUrl)) {
            liveReplayMusicUrl = "";
            if (!TextUtils.isEmpty(musicurl)) {
                Log.d(TAG, "onResume: playMusic");
                playMusic(musicurl);
            } else {
                System.out.println("--stop");
                presenter.stopMusic();
            }
        } else {
            // With no replay audio pending, room music resumes only when the settings panel has
            // music switched on.
            if (null != liveRoomSettingView && liveRoomSettingView.isPlayMusic()) {
                presenter.rePlayMusic(musicurl);
            }
        }

    }


    @Override
    protected void onPause() {
        super.onPause();

        if (null != videoView) {
            Log.d(TAG, "onResume: videoView");
            videoView.pause();
        }
        // Music is paused regardless of the panel switch; onResume decides whether to bring it
        // back.
        presenter.pauseMusic();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        if (null != videoView) {
            Log.d(TAG, "onStop: onStop");
            videoView.onStop();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    private void updatePlayerViewMode() {
        Log.d(TAG, "updatePlayerViewMode: ");
        if (videoView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                videoView.setSystemUiVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                // Portrait keeps a 16:9 box: a 1080 px wide screen gives 1080 * 9 / 16 = 607.5,
                // truncated to 607 px height.
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                if (liveRoomSettingView != null) {
                    liveRoomSettingView.changeTitleStatus(false);
                }
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // On the devices listed in isStrangePhone the window stays non-full-screen, but
                // the player is still stretched to fill the parent below.
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    videoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
                // Landscape sizes the player to fill its parent in both directions and tells the
                // settings view to use its landscape title state.
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

                if (liveRoomSettingView != null) {
                    liveRoomSettingView.changeTitleStatus(true);
                }
            }

        }
    }

    @Override
    protected void initHttpData() {
        presenter.initHttpData(oid);
    }

    @Override
    public void handData(List<LivePlayBackModel> list) {
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed and the field nulled before super.onDestroy, so the null checks
        // in onResume, onPause and onStop skip it from then on.
        if (null != videoView) {
            videoView.onDestroy();
            videoView = null;
        }
        super.onDestroy();

        Log.d(TAG, "onDestroy: ");

        // obsid is still null here when room data never arrived, and that null is what leaveRoom
        // receives.
        presenter.stopMusicManager();
        presenter.leaveRoom(obsid);
    }

    @Override
    public void onGetDataSuccess(LiveChatRoomModel liveChatRoomModel) {
        this.liveChatRoomModel = liveChatRoomModel;
        // speak must be non-null because canSpeak calls equals on it.
        canSpeak(liveChatRoomModel.speak);
        musicurl = liveChatRoomModel.musicurl;
        obsid = liveChatRoomModel.obsid;
        // Status "0" and "2" show the cover with a message and zbtime and pause music; "1" hides
        // the cover and starts the stream and music when their URLs are non-empty; "3" also
        // disables music choice and clears musicurl; any other value only updates the fields set
        // above.
        switch (liveChatRoomModel.status) {
            case "0":
                liveRoomSettingView.enableChooseMusic(true);
                clCover.setVisibility(View.VISIBLE);
                tvLiveStatus.setText("直播未开始");
                String timeWaiting = !TextUtils.isEmpty(liveChatRoomModel.zbtime) ? liveChatRoomModel.zbtime : "";
                tvLiveTime.setText(timeWaiting);

                presenter.pauseMusic();
                break;
            case "1":
                liveRoomSettingView.enableChooseMusic(true);
                clCover.setVisibility(View.GONE);
                String playUrl = liveChatRoomModel.playurl;
                // This local shadows the musicurl field but holds the same value assigned just
                // above.
                String musicurl = liveChatRoomModel.musicurl;
                if (!TextUtils.isEmpty(playUrl)) {
                    playVideo(playUrl);
                }
                if (!TextUtils.isEmpty(musicurl)) {
                    playMusic(musicurl);
                }
                break;
            case "2":
                liveRoomSettingView.enableChooseMusic(true);
                clCover.setVisibility(View.VISIBLE);
                tvLiveStatus.setText("直播已结束");
                String timePause = !TextUtils.isEmpty(liveChatRoomModel.zbtime) ? liveChatRoomModel.zbtime : "";
                tvLiveTime.setText(timePause);
                presenter.pauseMusic();
                break;
            case "3":
                liveRoomSettingView.enableChooseMusic(false);
                clCover.setVisibility(View.VISIBLE);
                tvLiveStatus.setText("暂无直播");
                String timeNo = TextUtils.isEmpty(liveChatRoomModel.zbtime) ? "" : liveChatRoomModel.zbtime;
                // Clearing the field makes later rePlayMusic calls from the panel or player
                // callbacks pass an empty URL.
                this.musicurl = "";
                tvLiveTime.setText(timeNo);
                presenter.pauseMusic();
                break;
            default:
                break;
        }
    }

    /**
     * 禁言
     */
    private void canSpeak(String speak) {
        // "Y" jumps to the tab at index 2, the third title, and calls presenter.canSpeak(false);
        // any other value calls canSpeak(true) without changing tabs.
        if (speak.equals("Y")) {
            if (viewpager.getCurrentItem() != 2) {
                viewpager.setCurrentItem(2);
            }
            presenter.canSpeak(false);
        } else {
            presenter.canSpeak(true);
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(String url) {
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        // An empty or null URL falls back to PlayParameter.PLAY_PARAM_URL; playback is started at
        // once rather than waiting for autoplay.
        asb.setSource(TextUtils.isEmpty(url) ? PlayParameter.PLAY_PARAM_URL : url);
        videoView.setLocalSource(asb.build());
        videoView.start();
    }

    @Override
    public void playMusic(String did) {
        MusicModel model = new MusicModel();
        model.did = did;
        model.title = "live room";
        // playnum is set to Integer.MAX_VALUE for the single track.
        model.playnum = Integer.MAX_VALUE;
        List<MusicModel> list = new ArrayList<>();
        list.add(model);
        presenter.startPlayMusic(list);
        if (null != liveRoomSettingView) {
            if (!liveRoomSettingView.isPlayMusic()) {
                presenter.pauseMusic();
            }
        }
    }

    /**
     * Same one-item playlist as playMusic but without the panel check, so replay audio requested
     * by an event always plays.
     */
    private void playOtherMusic(String did) {
        MusicModel model = new MusicModel();
        model.did = did;
        model.title = "live room";
        model.playnum = Integer.MAX_VALUE;
        List<MusicModel> list = new ArrayList<>();
        list.add(model);
        presenter.startPlayMusic(list);
    }

    /**
     * 播放视频回调
     */
    IAliyunVodPlayer.OnRePlayListener onRePlayListener = new IAliyunVodPlayer.OnRePlayListener() {
        @Override
        public void onReplaySuccess() {
            // After the player replays, the music state is re-applied, pausing it again when the
            // panel has music switched off.
            if (null != liveRoomSettingView) {
                if (!liveRoomSettingView.isPlayMusic()) {
                    presenter.pauseMusic();
                }
            }
        }
    };

    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<LiveRoomActivity> activityWeakReference;

        public MyCompletionListener(LiveRoomActivity liveRoomActivity) {
            activityWeakReference = new WeakReference<>(liveRoomActivity);
        }

        @Override
        public void onCompletion() {
            // The activity may already be gone when playback completes, so the null check is
            // required before forwarding.
            LiveRoomActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    private void onCompletion() {
        // Pause the room music once the video has finished
        presenter.pauseMusic();
    }

    /**
     * Mirrors video pause and start onto the room music, but only while the panel has music
     * switched on; on start musicurl may be empty after a status "3" load.
     */
    private AliyunVodPlayerView.OnPlayStateChangeListener onPlayStateChangeListener = new AliyunVodPlayerView.OnPlayStateChangeListener() {
        @Override
        public void onPause() {
            if (null != liveRoomSettingView) {
                if (liveRoomSettingView.isPlayMusic()) {
                    presenter.pauseMusic();
                }
            }
        }

        @Override
        public void onStart() {
            if (null != liveRoomSettingView) {
                if (liveRoomSettingView.isPlayMusic()) {
                    presenter.rePlayMusic(musicurl);
                }
            }
        }

        @Override
        public void onReTry(boolean b) {

        }
    };


    /**
     * The refresh button re-requests room data through initHttpData; tapping the dimmed area hides
     * the settings panel.
     */
    @OnClick({R.id.tv_refresh, R.id.view_cover})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                initHttpData();
                break;
            case R.id.view_cover:
                settingCover.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread so the views can be touched directly; busModel.getCode() must
     * be non-null because equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void liveStatusEvent(EventBusModel busModel) {
        String code = busModel.getCode();
        // If a replay URL is already remembered, that track resumes; otherwise the URL is taken
        // from the event object and playback starts only when it is non-empty.
        if (code.equals("live_replay_music_replay")) {
            if (!TextUtils.isEmpty(liveReplayMusicUrl)) {
                presenter.rePlayMusic(liveReplayMusicUrl);
            } else {
                liveReplayMusicUrl = (String) busModel.getObject();
                if (!TextUtils.isEmpty(liveReplayMusicUrl)) {
                    playOtherMusic(liveReplayMusicUrl);
                }
            }
        } else if (code.equals("live_replay_music_pause")) {
            presenter.pauseMusic();
        } else if (code.equals("live_replay_music_start")) {
            // A start message always replaces the remembered replay URL, even with an empty one,
            // which then skips playback.
            liveReplayMusicUrl = (String) busModel.getObject();
            if (!TextUtils.isEmpty(liveReplayMusicUrl)) {
                playOtherMusic(liveReplayMusicUrl);
            }
        } else if (code.equals("live_pause_current_music")) {
            presenter.pauseMusic();
        } else if (code.equals("live_room_speak_status")) {
            // The object is a JSON string whose customData field holds a nested JSON with status:
            // "1" calls canSpeak("N"), "2" calls canSpeak("Y"), "3" reloads the room, "4" also
            // exits full screen and pauses video before reloading.
            String message = (String) busModel.getObject();
            String customData = JsonUtils.getSinglePara(message, "customData");
            String status = JsonUtils.getSinglePara(customData, "status");
            if (status.equals("1")) {
                canSpeak("N");
            } else if (status.equals("2")) {
                canSpeak("Y");
            } else if (status.equals("3")) {
                presenter.initHttpData(oid);
            } else if (status.equals("4")) {
                //关闭直播
                if (videoView.getScreenMode() == AliyunScreenMode.Full) {
                    // Full screen is left before pausing so the refreshed room cover is laid out
                    // in the small player mode.
                    videoView.changeScreenMode(AliyunScreenMode.Small);
                }
                //停止播放
                videoView.pause();
                //刷新数据
                presenter.initHttpData(oid);
            }
        }
    }

    /**
     * Reached from the player's "more" button; the panel stays visible until an option is chosen
     * or the cover is tapped.
     */
    private void showMore() {
        settingCover.setVisibility(View.VISIBLE);
    }
}
