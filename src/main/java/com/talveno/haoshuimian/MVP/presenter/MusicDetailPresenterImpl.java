/*
 * Connects a MusicManager playback service with the music detail screen, passing state through
 * LiveData in MusicDetailViewModel. initView must run first, because it builds the manager and
 * registers the observers; until then, playback calls are no-ops. Player callbacks feed
 * onMediaPlaybackStateChanged, which sets isPlaying and starts or stops the progress tick, and
 * onMediaMetadataChanged, which publishes the current track. The tick fires on a single background
 * thread and posts updateProgress to the handler. updateProgress estimates the position, updates
 * the seek bar and the rest time, and pauses playback when a count-down limit is reached.
 * destroyMusic releases the player and the executor.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.MusicDetailModel;
import com.talveno.haoshuimian.MVP.view.MusicDetailView;
import com.talveno.haoshuimian.MVP.viewmodel.MusicDetailViewModel;
import com.talveno.haoshuimian.utils.NumberParser;
import com.media.universalmediaplayer.CountDownHelper;
import com.media.universalmediaplayer.MusicInfo;
import com.media.universalmediaplayer.MusicManager;
import com.media.universalmediaplayer.constant.SourceConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 *  详情页presenter
 *
 */
public class MusicDetailPresenterImpl implements MusicDetailPresenter {
    private static final String TAG = "MusicDetailPresenterImp";
    private MusicDetailViewModel viewModel;
    private MusicDetailView musicDetailView;

    private MusicManager musicManager;
    /**
     * Latest state from the player. updateProgress extrapolates the position from it instead of
     * asking the player on each tick.
     */
    private PlaybackStateCompat mLastPlaybackState;
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    /**
     * The one background thread only times the ticks; the work itself is posted to mHandler.
     */
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();
    /**
     * Handle of the running periodic tick. It is cancelled before any reschedule, so ticks do not
     * pile up.
     */
    private ScheduledFuture<?> mScheduleFuture;
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * Created without a Looper argument, so it posts to the thread that builds the presenter.
     * updateProgress sets LiveData values, and setValue must run on the main thread.
     */
    private final Handler mHandler = new Handler();


    /**
     * Length of the current track in ms, taken from musicInfoLiveData and used to compute the rest
     * time of one song.
     */
    private int maxDuration;
    /**
     * Count-down limit in ms reported by CountDownHelper. It stays -1 until the first report
     * arrives.
     */
    private int restCountDownMills = -1;

    public MusicDetailPresenterImpl(MusicDetailViewModel viewModel, MusicDetailView musicDetailView) {
        this.musicDetailView = musicDetailView;
        this.viewModel = viewModel;
    }

    @Override
    public void initView(Activity activity) {
        // The manager must exist before any play, pause or seek call; until then those methods do
        // nothing because they check for null.
        initMusicManager(activity);

        viewModel.isPlayingLiveData.observe(musicDetailView, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                // A null value is treated as not playing.
                isPlaying = isPlaying != null && isPlaying;
                musicDetailView.setPlaying(isPlaying);
            }
        });

        viewModel.musicInfoLiveData.observe(musicDetailView, new Observer<CurrentMusicInfo>() {
            @Override
            public void onChanged(CurrentMusicInfo currentMusicInfo) {
                if (currentMusicInfo != null) {
                    // Keeps maxDuration in step with the seek bar maximum. A null track leaves
                    // both unchanged.
                    maxDuration = currentMusicInfo.duration;
                    musicDetailView.setSeekBarMaxValue(currentMusicInfo.duration);
                }
            }
        });

        viewModel.getData().observe(musicDetailView, new Observer<MusicDetailModel>() {
            @Override
            public void onChanged(MusicDetailModel model) {
                // Only FAILED shows a toast, and statuses other than SUCCESS and FAILED are
                // ignored.
                switch (viewModel.getStatus()) {
                    case SUCCESS:
                        // 不需要遮盖在主页面上，不需要处理showDataView
                        musicDetailView.onGetDataSuccess(model);
                        break;
                    case FAILED:
                        CommentUtil.showSingleToast(App.getInstance(), "请求数据失败");
                        break;
                    default:
                        break;
                }
            }
        });

        viewModel.countDownNeedPlayNumLiveData.observe(musicDetailView, new Observer<Integer>() {
            @Override
            public void onChanged(Integer countDownNeedPlayNum) {
                // A count-down play count chosen in the view model is forwarded to the player. It
                // is dropped while the manager is absent.
                if (countDownNeedPlayNum != null && musicManager != null) {
                    musicManager.updateMusicCoundDownTime(countDownNeedPlayNum);
                }
            }
        });

        // CountDownHelper is a singleton, so this listener replaces any earlier one; destroyMusic
        // clears it.
        CountDownHelper.getInstance().setCountDownListener(new CountDownHelper.CountDownListener() {
            @Override
            public void onNotifyRestMills(int mills) {
                restCountDownMills = mills;
            }

            @Override
            public void onPlayCountChange(int alreadyPlayNum) {
                viewModel.countDownAlreadyPlayNumLiveData.setValue(alreadyPlayNum);
            }
        });
    }

    @Override
    public void initHttpData(String did) {
        viewModel.getHttpMusicData(did);
    }

    @Override
    public void mediaPlayerSeekPos(long currentPos) {
        if (musicManager != null) {
            musicManager.seekTo(currentPos);
        }
        // The tick is restarted after every seek, whether or not the manager is present.
        scheduleSeekbarUpdate();
    }

    @Override
    public void incrementPlayCount(MusicDetailModel item) {
        // Integer.MAX_VALUE as the play number means endless single-track looping, as in
        // convertModel. With a current track, the player's count for that did is changed in place.
        // Otherwise the given item is modified and started.
        if (hasCurrentMusic()) {
            CurrentMusicInfo currentMusic = getCurrentMusic();
            if (musicManager != null) {
                musicManager.updateMusicPlayNum(currentMusic.did, Integer.MAX_VALUE);
            }
        } else {
            item.playnum = Integer.MAX_VALUE;
            playMusic(item);
        }
    }

    @Override
    public void onCountDownFragmentPrepared() {
        if(hasCurrentMusic()){
            // A current track that already loops endlessly selects the single-play option. A
            // finite count is seeded into firstInPlayNumLiveData for the count-down view.
            if (getCurrentMusic().playnum == Integer.MAX_VALUE) {
                musicDetailView.selectSinglePlay();
            } else {
                viewModel.firstInPlayNumLiveData.setValue(getCurrentMusic().playnum);
            }
        }
    }

    @Override
    public void setCountDownStatus(boolean isVisible) {
        viewModel.isCountDownVisibleLiveData.setValue(isVisible);
    }

    @Override
    public void buyMusic(MusicDetailModel mModel) {
        if(mModel == null){
            CommentUtil.showSingleToast(App.getInstance(),"获取数据失败");
            return;
        }

        // A user who is not logged in is sent to login. Logged-in users are routed only when
        // buystatus is "0": to VIP purchase when buytype is "vip", and to group purchase
        // otherwise. Any other buystatus does nothing.
        if (App.getUserData().getIslogin().equals("N")) {
            musicDetailView.login();
        } else {
            if (CommentUtil.isEquals(mModel.buystatus, "0")) {
                if (CommentUtil.isEquals(mModel.buytype, "vip")) {
                    musicDetailView.buyVip();
                } else {
                    musicDetailView.buyGroupMusic(mModel.major_type);
                }
            }
        }
    }

    @Override
    public void destroyMusic() {
        // The tick is cancelled before the executor shuts down, and the count-down listener is
        // cleared so it no longer reaches this presenter. Nulling the manager turns later playback
        // calls into no-ops.
        stopSeekbarUpdate();
        mExecutorService.shutdown();
        CountDownHelper.getInstance().setCountDownListener(null);
        if (musicManager != null) {
            musicManager.pause();
            musicManager.stop();
            musicManager.disconnect();
            musicManager = null;
        }
    }

    @Override
    public void onSinglePlayClicked(MusicDetailModel model) {
        // Switches to endless looping, clears the player's count-down and tells observers that the
        // count-down has ended.
        incrementPlayCount(model);
        if (musicManager != null) {
            musicManager.resetCountDownMessage();
        }
        viewModel.countDownEndLiveData.setValue("end_count_down");
    }

    @Override
    public void stopSeekBarUpdate() {
        stopSeekbarUpdate();
    }

    private void initMusicManager(Activity activity) {
        // Source settings, including the current user id, are set before the manager is created
        // and initialised.
        SourceConstant.getSingleTon().setData("https://service.sleepapp.example/v3/patient/", App.getUserData().getUserid(), "YOUR_API_SECRET");
        musicManager = new MusicManager(activity, audioStatusChangeListener);
        musicManager.init();
    }

    public void playMusic(MusicDetailModel mModel) {
        // Wraps one track into a single-item list. A null model or an empty did starts nothing.
        if(mModel != null && !TextUtils.isEmpty(mModel.did)){
            List<MusicDetailModel> list = new ArrayList<>();
            list.add(mModel);
            startPlayMusic(list);
        }
    }

    private void startPlayMusic(List<MusicDetailModel> list) {
        if (musicManager != null) {
            // Tracks are converted first so that their play numbers fit the range in LOOP_COUNTS.
            musicManager.playMusicList(convertModel(list), 0, Integer.MAX_VALUE);
        }
    }

    @Override
    public void rePlayMusic(MusicDetailModel musicModel) {
        // With a track already loaded, this only resumes when it is not playing. Otherwise it
        // starts the given model from the beginning.
        if (hasCurrentMusic()) {
            if (!isPlaying()) {
                resumeMusic();
            }
        } else {
            playMusic(musicModel);
        }
    }

    private void resumeMusic() {
        if (musicManager != null) {
            musicManager.play();
            scheduleSeekbarUpdate();
        }
    }

    @Override
    public void stopMusic() {
        if (musicManager != null) {
            musicManager.stop();
            stopSeekbarUpdate();
        }
    }

    @Override
    public void pauseMusic() {
        if (musicManager != null) {
            musicManager.pause();
            stopSeekbarUpdate();
        }
    }

    private boolean hasCurrentMusic() {
        // A track counts as current once metadata has arrived through onMediaMetadataChanged.
        return viewModel.musicInfoLiveData.getValue() != null;
    }

    private CurrentMusicInfo getCurrentMusic() {
        return viewModel.musicInfoLiveData.getValue();
    }

    private boolean isPlaying() {
        Boolean isPlaying = viewModel.isPlayingLiveData.getValue();
        return isPlaying != null && isPlaying;
    }

    private void onMediaPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        // Stored before the switch, so updateProgress works from the newest state.
        mLastPlaybackState = state;
        Log.d(TAG, "onMediaPlaybackStateChanged: playbackState.getState()==" + state.getState());

        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                scheduleSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(true);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
            case PlaybackStateCompat.STATE_STOPPED:
                stopSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(false);
                break;
            case PlaybackStateCompat.STATE_NONE:
                stopSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(false);
                break;
            // Buffering stops the tick but leaves isPlaying unchanged.
            case PlaybackStateCompat.STATE_BUFFERING:
                stopSeekbarUpdate();
                break;
            // An error only shows a toast; isPlaying and the tick stay as they were.
            case PlaybackStateCompat.STATE_ERROR:
                System.out.println("state_error");
                CommentUtil.showSingleToast(App.getInstance(),"播放遇到问题, 请检查您的网络");
                break;
            default:
                Log.d(TAG, "Unhandled state:" + state.getState());
        }
    }

    private void onMediaMetadataChanged(MediaMetadataCompat metadata) {
        Log.d(TAG, "onMediaMetadataChanged: ");
        if (metadata == null) {
            return;
        }
        CurrentMusicInfo musicInfo = new CurrentMusicInfo();
        musicInfo.did = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        MediaDescriptionCompat description = metadata.getDescription();
        if (description != null) {
            musicInfo.title = String.valueOf(description.getTitle());
        }
        Log.d(TAG, "updateDuration called ");
        // Duration is in ms and is cast to int for the seek bar.
        musicInfo.duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        // The play number arrives as a string under a custom key and is parsed with NumberParser.
        musicInfo.playnum = NumberParser.parseInt(metadata.getString("PLAY_NUM"));
        musicInfo.listIndex = (int) metadata.getLong("CUSTOM_METADATA_LIST_INDEX");

        Log.d(TAG, "meta data changed, title " + musicInfo.title + ", play num " + musicInfo.playnum);
        viewModel.musicInfoLiveData.setValue(musicInfo);
    }

    /**
     * Cancels any running tick, then starts a new one 100 ms later and every 1000 ms after that.
     * Once destroyMusic has shut the executor down, nothing is scheduled, since the executor would
     * otherwise reject the task.
     */
    private void scheduleSeekbarUpdate() {
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            mHandler.post(mUpdateProgressTask);
                        }
                    }, PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERNAL, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Initialised as a field before the constructor body, so it already exists when
     * initMusicManager hands it to MusicManager.
     */
    private MusicManager.OnAudioStatusChangeListener audioStatusChangeListener = new MusicManager.OnAudioStatusChangeListener() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            System.out.println("MusicDetailPresenterImp:state== "+ state );
            onMediaPlaybackStateChanged(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            onMediaMetadataChanged(metadata);
        }
    };

    private void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a tick that is already running finish. A task already posted to
            // mHandler may still run once.
            mScheduleFuture.cancel(false);
        }
    }

    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        // While playing, the stored position is advanced by the elapsed time since the last
        // update, multiplied by the playback speed. Example: position 30000 ms, last updated 2000
        // ms ago at speed 1.0, gives 32000.
        long currentPosition = mLastPlaybackState.getPosition();
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now and unless
            // paused, we can assume (delta * speed) + current position is approximately the
            // latest position. This ensure that we do not repeatedly call the getPlaybackState()
            // on MediaControllerCompat.
            long timeDelta = SystemClock.elapsedRealtime() -
                    mLastPlaybackState.getLastPositionUpdateTime();
            currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }
        CurrentMusicInfo currentMusic = getCurrentMusic();
        if (currentMusic != null && currentMusic.duration > 0) {
            // The position is folded into one track length, so a looping track starts again from 0
            // on the bar. Example: duration 180000 and position 200000 give 20000.
            currentPosition %= currentMusic.duration;
        }
        // The rest time uses maxDuration, which follows the same duration from musicInfoLiveData.
        viewModel.oneSongRestTimeLiveData.setValue((int) (maxDuration - currentPosition));
        musicDetailView.updateProgress((int) currentPosition);

        //倒计时自动停止
        if (CountDownHelper.getInstance().shouldDountDown) {
            // Once the position reaches the reported limit, playback pauses, the player's
            // count-down is reset, and both the view model and the view are told it ended. Until
            // the listener reports a value, restCountDownMills stays -1, so any position passes
            // this check.
            if (currentPosition >= restCountDownMills) {
                pauseMusic();
                if (musicManager != null) {
                    musicManager.resetCountDownMessage();
                }
                viewModel.countDownEndLiveData.setValue("end_count_down");
                musicDetailView.musicCountDownEndFinish();
            }
        }
    }

    private List<MusicInfo> convertModel(List<MusicDetailModel> modelList) {
        List<MusicInfo> musicInfoList = new ArrayList<>();
        for (MusicDetailModel model : modelList) {
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.did = model.did;
            musicInfo.title = model.title;

            // Play numbers are clamped to LOOP_COUNTS. Below 1 becomes endless
            // (Integer.MAX_VALUE); from 6 up to but not including Integer.MAX_VALUE becomes 5; 1
            // to 5 and Integer.MAX_VALUE pass through. Example: 0 becomes Integer.MAX_VALUE, 8
            // becomes 5, and 3 stays 3.
            if (model.playnum < LOOP_COUNTS[0]) {
                //没有选择倒计时的情况，单曲循环
                musicInfo.playnum = Integer.MAX_VALUE;
            } else if (model.playnum > LOOP_COUNTS[LOOP_COUNTS.length - 2]
                    && model.playnum < Integer.MAX_VALUE) {
                //当服务器返回的播放次数大于客户端能够处理的最大数， 使用约定的最大值
                musicInfo.playnum = LOOP_COUNTS[LOOP_COUNTS.length - 2];
            } else {
                musicInfo.playnum = model.playnum;
            }
            musicInfoList.add(musicInfo);
        }
        return musicInfoList;
    }

    /**
     * Allowed play numbers. The last entry marks endless looping, and the second to last is the
     * largest finite count.
     */
    private static final int[] LOOP_COUNTS = {1, 2, 3, 4, 5, Integer.MAX_VALUE};

    /**
     * Snapshot of the current track built from player metadata, adding duration and list index to
     * the MusicInfo fields.
     */
    public static class CurrentMusicInfo extends MusicInfo {
        public static final int LIST_INDEX_RECOMMEND_LIST = 0x7fffffff;
        public int duration;
        public int listIndex;
    }
}
