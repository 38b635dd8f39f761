/*
 * Lists a live room's past replays and plays a chosen replay in an embedded player, with an
 * optional background track. initData builds the presenter over the activity-scoped
 * LiveRoomViewModel; the presenter delivers the list through handData and drives the music player.
 * Picking a replay hides the cover, shows the player and starts both the video and the music.
 * Completion, the player's back button and onBackAction reverse this. handData, item clicks,
 * completion and back each set all three views (cover, no-data, player), so exactly one of them
 * shows afterwards, while the lifecycle methods pause, resume and release the player and the
 * music.
 */
package com.talveno.haoshuimian.MVP.live;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.LivePlayBackModel;
import com.talveno.haoshuimian.MVP.presenter.LiveClosePresenter;
import com.talveno.haoshuimian.MVP.presenter.LiveClosePresenterImpl;
import com.talveno.haoshuimian.MVP.view.LiveCloseView;
import com.talveno.haoshuimian.MVP.viewmodel.LiveRoomViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.LivePlayBackAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.model.MusicModel;
import com.talveno.haoshuimian.view.LiveRoomSettingView;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LiveCloseFragment extends BaseFragment implements LiveCloseView {
    private static final String TAG = "LiveCloseFragment";

    @BindView(R.id.live_lose_setting_view)
    LiveRoomSettingView liveCloseSettingView;
    @BindView(R.id.cover_layout)
    ConstraintLayout coverLayout;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_play_back)
    TextView tvPlayBack;
    @BindView(R.id.close_video_view)
    AliyunVodPlayerView videoView;
    @BindView(R.id.rcy_playback)
    RecyclerView rcyPlayback;
    @BindView(R.id.close_setting_cover)
    FrameLayout closeSettingCover;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_no_data)
    View viewNoData;

    private LiveRoomViewModel viewModel;
    private String status;
    private LiveClosePresenter presenter;
    private LivePlayBackAdapter adapter;
    /**
     * Holds the music track of the replay picked last; onResume and the settings panel reuse it.
     */
    private String musicurl;
    /**
     * Holds the latest list passed to initRecyclerview. The click listener reads this field rather
     * than the list it was created with, so positions still match after an update.
     */
    private List<LivePlayBackModel> playBackModels;


    /**
     * Stores status under the "live_status" key, which initData reads back.
     */
    public static LiveCloseFragment start(String status, String roomid) {
        LiveCloseFragment fragment = new LiveCloseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("live_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        if (videoView != null) {
            Log.d(TAG, "onResume: videoView");
            videoView.onResume();
            // The player restarts only if a replay was showing; while the cover is up it stays
            // idle.
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.start();
            }
        }
        // Music resumes only while a picked replay is showing; otherwise any leftover track is
        // stopped.
        if (!TextUtils.isEmpty(musicurl) && videoView != null && videoView.getVisibility() == View.VISIBLE) {
            Log.d(TAG, "onResume: playMusic");
            playMusic(musicurl);
        } else {
            System.out.println("--stop");
            presenter.stopMusic();
        }
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_live_close;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Every choice in the settings panel also hides the overlay that contains it.
        liveCloseSettingView.setOnSelectedListener(new LiveRoomSettingView.OnSelectedListener() {
            @Override
            public void onMusicClose() {
                presenter.pauseMusic();
                closeSettingCover.setVisibility(View.GONE);
            }

            @Override
            public void onMusicOpen() {
                // Replays the track of the last picked replay; musicurl stays null until a replay
                // has been picked.
                presenter.rePlayMusic(musicurl);
                closeSettingCover.setVisibility(View.GONE);
            }

            @Override
            public void changeVideoFlu() {
                closeSettingCover.setVisibility(View.GONE);
            }

            @Override
            public void changeVideoStand() {
                closeSettingCover.setVisibility(View.GONE);
            }

            @Override
            public void changeVideoHigh() {
                closeSettingCover.setVisibility(View.GONE);
            }
        });
        initData();
    }

    private void initData() {
        // Requires the bundle built by start; without arguments this line throws.
        status = getArguments().getString("live_status");
        tvNoData.setText("暂无回放");

        // The ViewModel is scoped to the activity, so this instance is shared with the activity's
        // other fragments.
        viewModel = ViewModelProviders.of(getActivity()).get(LiveRoomViewModel.class);
        // The presenter is created here. handData and the lifecycle methods call it without a null
        // check.
        presenter = new LiveClosePresenterImpl(viewModel, this);
        presenter.initView(getActivity());
        initVideo();
    }

    @OnClick(R.id.close_setting_cover)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_setting_cover:
                closeSettingCover.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * The first call sets up the layout manager, the 10dp spacing and the adapter. Later calls
     * only swap the adapter's data, so the spacing decoration is never added twice.
     */
    private void initRecyclerview(List<LivePlayBackModel> livePlayBackModels) {
        playBackModels = livePlayBackModels;
        if (adapter != null) {
            adapter.setLivePlayBackModels(livePlayBackModels);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext());
            rcyPlayback.setLayoutManager(layoutManager);
            int space = (int) CommentUtil.dpToPx(getFragmentContext(), 10);
            rcyPlayback.addItemDecoration(new SpaceItemDecoration(space, space, 0, 0));
            adapter = new LivePlayBackAdapter(getFragmentContext(), livePlayBackModels);
            rcyPlayback.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    String backurl = playBackModels.get(position).backurl;
                    musicurl = playBackModels.get(position).musicurl;
                    // Stops the previous track before starting the picked one, so the old track
                    // does not keep playing.
                    presenter.stopMusic();
                    coverLayout.setVisibility(View.GONE);
                    viewNoData.setVisibility(View.GONE);
                    videoView.setVisibility(View.VISIBLE);
                    playMusic(musicurl);
                    playVideo(backurl);
                }
            });

        }
    }

    /**
     * Hooks up the four player listeners below. With auto-play on, a source set in playVideo
     * starts playing by itself.
     */
    private void initVideo() {
        videoView.setFullScreenShow(false);
        //设置保持屏幕
        videoView.setKeepScreenOn(true);//正在播放的时候保持屏幕高亮
        //设置自动播放
        videoView.setAutoPlay(true);
        videoView.setOnCompletionListener(onCompletionListener);
        videoView.setOnPlayStateChangeListener(onPlayStateChangeListener);
        videoView.setOnShowMoreClickListener(showMoreClickListener);
        videoView.setmOnBackClickListener(mOnSmallScreenBackClickListener);
    }

    /**
     * Hands the replay URL to the player as a local source and starts it right away.
     */
    private void playVideo(String backurl) {
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(backurl);
        AliyunLocalSource as = alsb.build();
        videoView.setLocalSource(as);
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            Log.d(TAG, "onPause: videoView");
            videoView.pause();

        }
        // Music pauses together with the fragment even when the player is hidden.
        presenter.pauseMusic();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d(TAG, "onStop: ");
        if (videoView != null) {
            Log.d(TAG, "onStop: onStop");
            videoView.onStop();
        }
    }

    /**
     * The player is released and the field nulled before super; the presenter's music manager is
     * released after it.
     */
    @Override
    public void onDestroy() {
        if (videoView != null) {
            videoView.onDestroy();
            videoView = null;
        }
        super.onDestroy();
        presenter.stopMusicManager();
    }

    @Override
    public void handData(List<LivePlayBackModel> list) {
        // A non-empty list shows the cover with the replays; otherwise only the no-data view is
        // shown.
        if (!CommentUtil.isEmpty(list)) {
            coverLayout.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            initRecyclerview(list);
            // The label is filled from the first entry's zbtime.
            tvPlayBack.setText("上次直播时间：" + list.get(0).zbtime);
        } else {
            viewNoData.setVisibility(View.VISIBLE);
            coverLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the background track in step with the player, but only while the settings panel has
     * music switched on; when music is off, the track is left alone.
     */
    private AliyunVodPlayerView.OnPlayStateChangeListener onPlayStateChangeListener = new AliyunVodPlayerView.OnPlayStateChangeListener() {

        @Override
        public void onPause() {
            if (liveCloseSettingView != null) {
                if (liveCloseSettingView.isPlayMusic()) {
                    presenter.pauseMusic();
                }
            }

        }

        @Override
        public void onStart() {
            if (liveCloseSettingView != null) {
                if (liveCloseSettingView.isPlayMusic()) {
                    presenter.rePlayMusic(musicurl);
                }
            }


        }

        @Override
        public void onReTry(boolean mIsLiveSts) {
        }
    };
    /**
     * When a replay ends, the music stops and the cover with the list comes back; the settings
     * overlay is closed as well.
     */
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener = new IAliyunVodPlayer.OnCompletionListener() {
        @Override
        public void onCompletion() {
            presenter.pauseMusic();
            presenter.stopMusic();
            coverLayout.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            closeSettingCover.setVisibility(View.GONE);
        }
    };
    private ControlView.OnShowMoreClickListener showMoreClickListener = new ControlView.OnShowMoreClickListener() {

        @Override
        public void showMore() {
            closeSettingCover.setVisibility(View.VISIBLE);
        }
    };
    /**
     * The player's back button leaves the replay and returns to the cover, with the same steps as
     * onBackAction.
     */
    private ControlView.OnBackClickListener mOnSmallScreenBackClickListener = new ControlView.OnBackClickListener() {
        @Override
        public void onClick() {
            videoView.setVisibility(View.GONE);
            closeSettingCover.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            coverLayout.setVisibility(View.VISIBLE);
            presenter.pauseMusic();
            presenter.stopMusic();
            videoView.pause();

        }
    };


    /**
     * If music is switched off in the settings panel, any playing track is paused and nothing new
     * starts.
     */
    @Override
    public void playMusic(@NonNull String did) {
        if (liveCloseSettingView != null) {
            if (!liveCloseSettingView.isPlayMusic()) {
                presenter.pauseMusic();
                return;
            }
        }
        // did carries the track URL, and the playlist holds only this one entry.
        MusicModel musicModel = new MusicModel();

        musicModel.did = did;
        musicModel.title = "live room";
        musicModel.playnum = Integer.MAX_VALUE;
        List<MusicModel> musicModels = new ArrayList<>();
        musicModels.add(musicModel);
        presenter.startPlayMusic(musicModels);
    }

    /**
     * Returns true when a replay was open and has now been closed, so the caller can consume the
     * back press; false leaves the back press to the caller.
     */
    public boolean onBackAction() {
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setVisibility(View.GONE);
            closeSettingCover.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            coverLayout.setVisibility(View.VISIBLE);
            presenter.pauseMusic();
            presenter.stopMusic();
            videoView.pause();
            return true;
        }
        return false;
    }
}
