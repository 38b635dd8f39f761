/*
 * Runs the screen for a live room that has ended: it shows a list of past recordings, or a no-data
 * view when there are none, and plays a chosen recording full-size. The presenter delivers the
 * list through handData. A tap on an item stores its music URL, hides the list, and starts both
 * the music through the presenter and the video in the Aliyun player. Video completion, the
 * player's back button and onBackAction all reset the screen to the list and stop the music.
 * Lifecycle callbacks pass pause, resume, stop and destroy on to the player and the music. The
 * music also follows the on/off switch in the settings panel, which "show more" opens as an
 * overlay.
 */
package com.talveno.haoshuimian.MVP.live;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
import com.talveno.haoshuimian.adapter.recyclerview.LivePlayBackFullAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.model.MusicModel;
import com.talveno.haoshuimian.view.LiveRoomSettingView;
import com.talveno.haoshuimian.view.recyclerview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LiveCloseFullFragment extends BaseFragment implements LiveCloseView {
    private final static String TAG = "LiveCloseFragment";

    @BindView(R.id.close_video_view)
    AliyunVodPlayerView videoView;
    @BindView(R.id.live_lose_setting_view)
    LiveRoomSettingView liveCloseSettingView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_play_back)
    TextView tvPlayBack;
    @BindView(R.id.rcy_playback)
    RecyclerView rcyPlayback;
    @BindView(R.id.cover_layout)
    ConstraintLayout coverLayout;
    @BindView(R.id.close_setting_cover)
    FrameLayout closeSettingCover;
    @BindView(R.id.view_no_data)
    View viewNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;


    /**
     * Created in initData, and every listener and lifecycle method below calls it, so none of them
     * may run before initView.
     */
    private LiveClosePresenter presenter;
    private String status;
    private LiveRoomViewModel viewModel;
    private LivePlayBackFullAdapter adapter;
    /**
     * The most recent list passed in. The item listener reads from this list, so a tap after a
     * refresh uses the new entries.
     */
    private List<LivePlayBackModel> playBackModels;
    /**
     * Null until an item is tapped, and the music URL of the last recording tapped after that.
     * Resume, player start and the music-on switch replay it.
     */
    private String musicurl;

    /**
     * Only type goes into the arguments, under the "live_status" key that initData reads back. A
     * fragment made without this method has no arguments there.
     */
    public static LiveCloseFullFragment start(String type, String anchorId) {

        LiveCloseFullFragment liveCloseFragment = new LiveCloseFullFragment();
        Bundle bundle = new Bundle();
        bundle.putString("live_status", type);
        liveCloseFragment.setArguments(bundle);
        return liveCloseFragment;

    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_live_close_full;
    }

    @Override
    protected void initView(View contentView) {
        hideTitleBar();
        // Every choice in the settings panel hides the overlay. Only the two music options act on
        // the presenter, and turning music on replays musicurl, which may still be null.
        liveCloseSettingView.setOnSelectedListener(new LiveRoomSettingView.OnSelectedListener() {
            @Override
            public void onMusicClose() {
                presenter.pauseMusic();
                closeSettingCover.setVisibility(View.GONE);
            }

            @Override
            public void onMusicOpen() {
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
        // Must come after the listener is set, because it creates the presenter that the listener
        // uses.
        initData();
    }

    private void initData() {
        status = getArguments().getString("live_status");
        tvNoData.setText("暂无回放");
        // Scoped to the activity, so fragments of the same activity share this ViewModel instance.
        viewModel = ViewModelProviders.of(getActivity()).get(LiveRoomViewModel.class);
        presenter = new LiveClosePresenterImpl(viewModel, this);
        presenter.initView(getActivity());
        initVideo();
    }

    /**
     * Invoked through the debounced listener installed by the view binding. Only the settings
     * cover id has an action.
     */
    @OnClick({R.id.close_setting_cover})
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
    protected void initHttpData() {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The first call sets up the layout manager, 10 dp spacing, the adapter and the click
     * listener. Later calls only give the adapter the new list, so the spacing decoration is never
     * added twice.
     */
    private void initRecyclerview(final List<LivePlayBackModel> livePlayBackModels) {
        playBackModels = livePlayBackModels;
        if (adapter != null) {
            adapter.setLivePlayBackModels(livePlayBackModels);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext());
            rcyPlayback.setLayoutManager(layoutManager);
            int padding = (int) CommentUtil.dpToPx(getFragmentContext(), 10);
            rcyPlayback.addItemDecoration(new SpaceItemDecoration(padding, padding, 0, 0));

            adapter = new LivePlayBackFullAdapter(getFragmentContext(), livePlayBackModels);
            rcyPlayback.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The old music is stopped before the views switch. playMusic then starts the
                    // new track, or only pauses it when music is switched off, and playVideo loads
                    // the recording.
                    String backurl = playBackModels.get(position).backurl;
                    musicurl = playBackModels.get(position).musicurl;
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
     * Runs once from initData, so these listeners stay set for the life of the view.
     */
    private void initVideo() {
        //手动设置视频在全屏状态下是否显示标题和返回按钮。
        videoView.setFullScreenShow(false);
        videoView.setKeepScreenOn(true);
        // Auto-play plus the explicit start in playVideo make a newly set source begin at once.
        videoView.setAutoPlay(true);
        videoView.setOnCompletionListener(onCompletionListener);
        videoView.setOnPlayStateChangeListener(onPlayStateChangeListener);
        videoView.setOnShowMoreClickListener(showMoreClickListener);
        videoView.setmOnBackClickListener(mOnSmallScreenBackClickListener);
    }

    /**
     * Each call builds a new local source from the URL and replaces the one the player had.
     */
    private void playVideo(String Url) {
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        asb.setSource(Url);
        AliyunLocalSource mAliyunLocalSource = asb.build();
        videoView.setLocalSource(mAliyunLocalSource);
        videoView.start();
    }

    /**
     * When playback ends, the screen returns to the list. Music is paused and then stopped, and
     * the video, no-data and settings overlays are all hidden.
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


    /**
     * The player's back button performs the same reset to the list as completion does.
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
        }
    };

    /**
     * The music follows the video's pause and start only while the settings panel has music
     * switched on.
     */
    private AliyunVodPlayerView.OnPlayStateChangeListener onPlayStateChangeListener = new AliyunVodPlayerView.OnPlayStateChangeListener() {
        @Override
        public void onPause() {
            // The null check covers callbacks that arrive after the bound views were cleared.
            if (liveCloseSettingView != null && liveCloseSettingView.isPlayMusic()) {
                presenter.pauseMusic();
            }
        }

        @Override
        public void onStart() {
            if (liveCloseSettingView != null && liveCloseSettingView.isPlayMusic()) {
                presenter.rePlayMusic(musicurl);
            }
        }

        @Override
        public void onReTry(boolean b) {

        }
    };

    /**
     * The overlay stays visible until a settings choice, a tap on the overlay, completion, back,
     * or onBackAction hides it.
     */
    private ControlView.OnShowMoreClickListener showMoreClickListener = new ControlView.OnShowMoreClickListener() {
        @Override
        public void showMore() {
            closeSettingCover.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Null once onDestroy has run. The player is resumed, and started only while it is
        // shown.
        if (videoView != null) {
            Log.d(TAG, "onResume: videoView");
            videoView.onResume();
            if (videoView.getVisibility() == View.VISIBLE) {
                videoView.start();
            }
        }
        // With no track chosen yet, or the list showing, any music still running is stopped.
        if (!TextUtils.isEmpty(musicurl) && videoView != null && videoView.getVisibility() == View.VISIBLE) {
            Log.d(TAG, "onResume: playMusic");
            playMusic(musicurl);
        } else {
            System.out.println("--stop");
            presenter.stopMusic();
        }
    }

    /**
     * Both the video and the music pause whenever the fragment leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            Log.d(TAG, "onPause: videoView");
            videoView.pause();
        }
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
     * After the player is released, videoView is nulled so that later onResume, onPause and onStop
     * calls skip it. The music manager is released after the superclass call.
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

    /**
     * Returns true when back was used to leave a playing recording and return to the list. For
     * example, with the video showing it resets the screen and returns true; with the list showing
     * it returns false and the caller handles back.
     */
    public boolean onBackAction() {
        if (videoView.getVisibility() == View.VISIBLE) {
            videoView.setVisibility(View.GONE);
            closeSettingCover.setVisibility(View.GONE);
            viewNoData.setVisibility(View.GONE);
            coverLayout.setVisibility(View.VISIBLE);
            presenter.pauseMusic();
            presenter.stopMusic();
            return true;
        }
        return false;
    }

    /**
     * Non-empty data shows the list and hides the player. Empty data, as judged by
     * CommentUtil.isEmpty, shows only the no-data view.
     */
    @Override
    public void handData(List<LivePlayBackModel> list) {
        if (!CommentUtil.isEmpty(list)) {
            coverLayout.setVisibility(View.VISIBLE);
            viewNoData.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
            initRecyclerview(list);
            // The header uses zbtime from the first entry of the list.
            tvPlayBack.setText("上次直播时间：" + list.get(0).zbtime);
        } else {
            viewNoData.setVisibility(View.VISIBLE);
            coverLayout.setVisibility(View.GONE);
            videoView.setVisibility(View.GONE);
        }
    }

    /**
     * With music switched off, any playing music is paused and nothing starts. Otherwise did is
     * wrapped as a single MusicModel with playnum set to Integer.MAX_VALUE and handed to the
     * presenter. If the settings view is null, the music plays regardless.
     */
    @Override
    public void playMusic(String did) {
        if (liveCloseSettingView != null && !liveCloseSettingView.isPlayMusic()) {
            presenter.pauseMusic();
            return;
        }
        MusicModel model = new MusicModel();
        model.did = did;
        model.title = "live room";
        model.playnum = Integer.MAX_VALUE;
        List<MusicModel> models = new ArrayList<>();
        models.add(model);
        presenter.startPlayMusic(models);
    }

}
