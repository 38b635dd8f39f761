/*
 * Plays one chosen track for a view and keeps the view in step with it. MusicManager3 reports
 * playback state and metadata to this presenter, which writes them into the view model's LiveData,
 * and the observers registered in initView push them back to the view. While the state is playing,
 * a one-thread scheduler posts a progress task to the Handler every second. That task estimates
 * the position from the last reported state, wraps it by the track length, publishes the time left
 * and pauses once the countdown limit is reached. initView must run first, because musicManager
 * stays null until then and the play calls skip their work; destroyMusic shuts the scheduler down
 * and drops the manager.
 */
package com.talveno.haoshuimian.packagelv.mvppresenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel3;
import com.talveno.haoshuimian.packagelv.mvpinterface.MusicNewInterface;
import com.talveno.haoshuimian.utils.NumberParser;
import com.media.universalmediaplayer.CountDownHelperZRY3;
import com.media.universalmediaplayer.MusicInfo3;
import com.media.universalmediaplayer.MusicManager3;
import com.media.universalmediaplayer.constant.SourceConstant3;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MusciNewPresenter3 {

    private static final String TAG = "MusciNewPresenter";

    private MusicNewInterface musiView;
    private QMUITipDialog musicDialog;
    private MusicDetailViewNewModel3 viewModel;

    private UserData userData;
    private MusicManager3 musicManager;
    /**
     * Progress ticks run every 1000 ms after a first delay of 100 ms.
     */
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * Used only for timing: each tick posts mUpdateProgressTask to mHandler, so the LiveData
     * writes in updateProgress run on the Handler's thread and not on the scheduler thread.
     */
    private final ScheduledExecutorService mExecutorService;
    private ScheduledFuture<?> mScheduleFuture;
    /**
     * Latest state from MusicManager3; updateProgress estimates the current position from its
     * position, update time and speed.
     */
    private PlaybackStateCompat mLastPlaybackState;
    private final Handler mHandler = new Handler();

    /**
     * 单曲的总时长，单位为毫秒
     */
    private int maxDuration;

    /**
     * 剩余毫秒数时，暂停播放
     */
    private int restCountDownMills = -1;

    /**
     * Snapshot of the loaded track built from media metadata; duration is in milliseconds, and
     * playnum uses Integer.MAX_VALUE for endless looping.
     */
    public static class CurrentMusicInfo3 extends MusicInfo3 {

        public static final int LIST_INDEX_RECOMMEND_LIST = Integer.MAX_VALUE;

        public int duration;

        /**
         * 列表索引。{@link #LIST_INDEX_RECOMMEND_LIST} 推荐列表。
         */
        public int listIndex;
    }

    public MusciNewPresenter3(MusicDetailViewNewModel3 viewModel, final MusicNewInterface musicNewInterface) {
        userData = App.getUserData();
        mExecutorService = Executors.newSingleThreadScheduledExecutor();
        this.musiView = musicNewInterface;
        this.viewModel = viewModel;
        // The cast requires the view to be a Context, such as an Activity, or the constructor
        // throws ClassCastException.
        musicDialog = new QMUITipDialog.Builder((Context) musicNewInterface).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在加载...").create();
    }

    /**
     * Creates the manager, then binds the observers to the view's lifecycle, which requires
     * MusicNewInterface to act as a LifecycleOwner; call it once, before any play call.
     */
    public void initView(Activity activity) {
        initMusicManager(activity);

        viewModel.isPlayingLiveData.observe(musiView, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                // A null value counts as not playing.
                boolean handledIsPlaying = isPlaying != null && isPlaying;
                musiView.setPlaying3(handledIsPlaying);
            }
        });
        viewModel.musicInfoLiveData.observe(musiView, new Observer<CurrentMusicInfo3>() {
            @Override
            public void onChanged(CurrentMusicInfo3 musicInfo) {
                if (musicInfo != null) {
                    // maxDuration is cached so updateProgress can work out the time left without
                    // reading the LiveData each tick.
                    maxDuration = musicInfo.duration;
                    musiView.setSeekBarMaxValue3(musicInfo.duration);
                }
            }
        });
        viewModel.countDownNeedPlayNumLiveData.observe(musiView, new Observer<Integer>() {
            @Override
            public void onChanged(Integer needPlayNum) {
                if (needPlayNum != null) {
                    if (musicManager != null) {
                        // A new loop count is sent to the manager only once it exists; counts set
                        // before initView are dropped.
                        musicManager.updateMusicCoundDownTime(needPlayNum);
                    }
                }
            }
        });

        // The helper is a singleton, so this listener replaces any listener set earlier.
        CountDownHelperZRY3.getInstance().setCountDownListener(new CountDownHelperZRY3.CountDownListener() {
            @Override
            public void onNotifyRestMills(int restMills) {
                restCountDownMills = restMills;
            }

            @Override
            public void onPlayCountChange(int playCount) {
                viewModel.countDownAlreadyPlayNumLiveData.setValue(playCount);
            }
        });
    }

    /**
     * Switches to endless looping, clears any countdown in the manager and tells observers that
     * the countdown has ended.
     */
    public void onSinglePlayClicked(MusiclistBean.MusicdataBean.ListsBean musicInfo) {
        incrementPlayCount(musicInfo);
        if (musicManager != null) {
            musicManager.resetCountDownMessage();
        }
        viewModel.countDownEndLiveData.setValue("end_count_down");
    }

    /**
     * 增加音乐播放次数
     */
    public void incrementPlayCount(MusiclistBean.MusicdataBean.ListsBean musicInfo) {
        // With a track loaded, only its loop count is raised to endless; otherwise the given track
        // is marked endless and started, and convertModel keeps Integer.MAX_VALUE as it is.
        if (hasCurrentMusic()) {
            CurrentMusicInfo3 currentMusic = getCurrentMusic();
            // 增加播放次数
            if (musicManager != null) {
                musicManager.updateMusicPlayNum(currentMusic.did, Integer.MAX_VALUE);
            }
        } else {
            musicInfo.setPlaynum(Integer.MAX_VALUE);
            playMusic(musicInfo);
        }
    }

    private void initMusicManager(Activity activity) {
        SourceConstant3.getSingleTon().setData("https://api.sleepapp.example/v3/patient/", App.getUserData().getUserid(), "YOUR_SIGN_KEY");
        musicManager = new MusicManager3(activity, audioStatusChangeListener);
        // The manager is built after the source is configured, and it is initialised before any
        // other call on it.
        musicManager.init();
    }


    public void setCountDownStatus(boolean status) {
        viewModel.isCountDownVisibleLiveData.setValue(status);
    }


    /**
     * Forwards manager callbacks to the presenter's own handlers.
     */
    private MusicManager3.OnAudioStatusChangeListener audioStatusChangeListener = new MusicManager3.OnAudioStatusChangeListener() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            System.out.println("MusciNewPresenter:state== " + state);
            MusciNewPresenter3.this.onMediaPlaybackStateChanged(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MusciNewPresenter3.this.onMediaMetadataChanged(metadata);
        }
    };

    private void onMediaMetadataChanged(MediaMetadataCompat metadata) {
        Log.d(TAG, "onMediaMetadataChanged: ");
        if (metadata != null) {
            // A new object is set on every change, so the musicInfoLiveData observer runs and
            // refreshes maxDuration and the seek bar maximum.
            CurrentMusicInfo3 mInfo = new CurrentMusicInfo3();
            mInfo.did = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);

            MediaDescriptionCompat description = metadata.getDescription();
            if (description != null) {
                mInfo.title = String.valueOf(description.getTitle());
            }
            // The long duration is cast to int, so tracks longer than Integer.MAX_VALUE ms would
            // wrap.
            mInfo.duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            // The loop count arrives as a string under "PLAY_NUM" and is parsed with NumberParser.
            mInfo.playnum = NumberParser.parseInt(metadata.getString("PLAY_NUM"));
            mInfo.listIndex = (int) metadata.getLong("CUSTOM_METADATA_LIST_INDEX");

            viewModel.musicInfoLiveData.setValue(mInfo);
        }
    }

    private void onMediaPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        // Cached before the switch, so every state, including error and buffering, becomes the
        // basis for the next progress estimate.
        mLastPlaybackState = state;
        Log.d(TAG, "onMediaPlaybackStateChanged: playbackState.getState()==" + state.getState());
        switch (state.getState()) {
            // Playing starts the ticker. Paused, stopped and none stop it and clear isPlaying.
            // Error only notifies the view. Buffering stops the ticker but leaves isPlaying as it
            // was.
            case PlaybackStateCompat.STATE_PLAYING:
                scheduleSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(true);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
            case PlaybackStateCompat.STATE_STOPPED:
                stopSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(false);
                break;
            case PlaybackStateCompat.STATE_ERROR:
                System.out.println("state_error");
                musiView.onfailureing();
                break;
            case PlaybackStateCompat.STATE_NONE:
                stopSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(false);
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                stopSeekbarUpdate();
                break;
            default:
                Log.d(
                        TAG, "Unhandled state:" + state.getState());
        }
    }

    private void scheduleSeekbarUpdate() {
        // Cancelling first keeps at most one ticker running. The shutdown check avoids the
        // RejectedExecutionException that scheduling would throw after destroyMusic.
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture =
                    mExecutorService.scheduleAtFixedRate(
                            new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.post(mUpdateProgressTask);
                                }
                            },
                            PROGRESS_UPDATE_INITIAL_INTERVAL,
                            PROGRESS_UPDATE_INTERNAL,
                            TimeUnit.MILLISECONDS);
        }
    }

    public void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) lets a tick that is already running finish, and a task that is already
            // posted to mHandler can still run once.
            mScheduleFuture.cancel(false);
        }
    }



    private final Runnable mUpdateProgressTask =
            new Runnable() {
                @Override
                public void run() {
                    updateProgress();
                }
            };

    public void mediaPlayerSeekPos(long pos) {
        if (musicManager != null) {
            musicManager.seekTo(pos);
        }
        // Restarts the ticker so the seek bar follows the new position at once.
        scheduleSeekbarUpdate(); // 播放时更新播放进度
    }

    public void playmusic(MusiclistBean.MusicdataBean.ListsBean musicInfo) {
        hasCurrentMusic();
        // A loaded track is resumed only if it is not playing; otherwise the given track is
        // started from scratch.
        if (hasCurrentMusic()) {
            if (!isPlaying()) {
                resumeMusic();
            }
        } else {
            playMusic(musicInfo);
        }
    }

    /**
     * 播放音乐
     */
    public void playMusic(MusiclistBean.MusicdataBean.ListsBean musicInfo) {
        // A null track or an empty did is ignored without any callback.
        if (musicInfo != null && !TextUtils.isEmpty(musicInfo.getDid())) {
            List<MusiclistBean.MusicdataBean.ListsBean> list = new ArrayList<>();
            list.add(musicInfo);
            startPlayMusic(list);
        }
    }

    private void startPlayMusic(List<MusiclistBean.MusicdataBean.ListsBean> dataList) {
        if (musicManager != null) {
            // The converted list is always started at index 0.
            musicManager.playMusicList(convertModel(dataList), 0, Integer.MAX_VALUE);
        }
    }

    public void pauseMusic() {
        if (musicManager != null) {
            musicManager.pause();
            stopSeekbarUpdate();
        }
    }

    /**
     * 停止播放音乐
     */
    public void stopMusic() {
        if (musicManager != null) {
            musicManager.stop();
            stopSeekbarUpdate();
        }
    }

    public void rePlayMusic(MusiclistBean.MusicdataBean.ListsBean musicInfo) {
        if (hasCurrentMusic()) {
            if (!isPlaying()) {
                resumeMusic();
            }
        } else {
            playMusic(musicInfo);
        }
    }

    private void resumeMusic() {
        if (musicManager != null) {
            musicManager.play();
            scheduleSeekbarUpdate();// 继续播放时更新播放进度
        }
    }

    public void destroyMusic() {
        stopSeekbarUpdate();
        // After shutdown, scheduleSeekbarUpdate skips scheduling, so the presenter cannot track
        // progress again.
        mExecutorService.shutdown();
        if (musicManager != null) {
            musicManager.pause();
            musicManager.stop();
            musicManager.disconnect();
            // Clearing the field turns later play, pause, seek and count calls into no-ops.
            musicManager = null;//释放
        }
    }

    private boolean isPlaying() {
        Boolean isPlaying = viewModel.isPlayingLiveData.getValue();
        // A null value counts as not playing.
        return isPlaying != null && isPlaying;
    }

    private boolean hasCurrentMusic() {
        return viewModel.musicInfoLiveData.getValue() != null;
    }

    /**
     * Clearing the current track makes the next playmusic or rePlayMusic start the given track
     * instead of resuming.
     */
    public void setnull() {
        viewModel.musicInfoLiveData.setValue(null);
    }

    /**
     * Allowed loop counts are 1 to 5, and Integer.MAX_VALUE means endless.
     */
    private static final int[] LOOP_COUNTS = new int[]{1, 2, 3, 4, 5, Integer.MAX_VALUE};


    private List<MusicInfo3> convertModel(List<MusiclistBean.MusicdataBean.ListsBean> list) {
        List<MusicInfo3> lists = new ArrayList<>();
        for (MusiclistBean.MusicdataBean.ListsBean innerlistsBean : list) {
            MusicInfo3 musicInfo = new MusicInfo3();
            musicInfo.did = innerlistsBean.getDid();
            musicInfo.title = innerlistsBean.getTitle();

            // Clamps the loop count: 0 or below becomes Integer.MAX_VALUE, 6 up to
            // Integer.MAX_VALUE-1 becomes 5, and 1 to 5 or Integer.MAX_VALUE stay as they are; for
            // example 8 gives 5 and 3 gives 3.
            if (innerlistsBean.getPlaynum() < LOOP_COUNTS[0]) {   // 无限循环
                musicInfo.playnum = Integer.MAX_VALUE;
            } else if (innerlistsBean.getPlaynum() > LOOP_COUNTS[LOOP_COUNTS.length - 2] &&
                    innerlistsBean.getPlaynum() < Integer.MAX_VALUE) {// 超过最大循环次数

                musicInfo.playnum = LOOP_COUNTS[LOOP_COUNTS.length - 2];
            } else {                                                            // 正常循环
                musicInfo.playnum = innerlistsBean.getPlaynum();
            }
            lists.add(musicInfo);
        }
        return lists;
    }

    private CurrentMusicInfo3 getCurrentMusic() {
        return viewModel.musicInfoLiveData.getValue();
    }

    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        // Example: position 10000 ms, last update 2500 ms ago, speed 1.0 gives 12500 ms; timeDelta
        // is cast to int before it is multiplied by the speed.
        long currentPosition = mLastPlaybackState.getPosition();
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING
        ) {
            // 当前如果是播放状态则根据播放速度实时更新进度
            long timeDelta =
                    SystemClock.elapsedRealtime() -
                            mLastPlaybackState.getLastPositionUpdateTime();
            currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }

        // 列表循环时，当前播放位置是上一轮播放的最后位置，需要取余获取当前播放位置
        CurrentMusicInfo3 musicInfo = getCurrentMusic();
        if (musicInfo != null && musicInfo.duration > 0) {
            // Example: with duration 180000 ms, an estimate of 190000 wraps to 10000.
            currentPosition = currentPosition % musicInfo.duration;
        }
        // Time left, for example 180000 - 10000 = 170000 ms; it uses maxDuration from the
        // observer, not musicInfo.duration.
        viewModel.oneSongRestTimeLiveData.setValue((int) (maxDuration - currentPosition));


        // With a countdown active, the first tick at or past restCountDownMills pauses playback,
        // clears the manager's countdown and signals the end, as onSinglePlayClicked does.
        if (CountDownHelperZRY3.getInstance().shouldDountDown) {
            if (currentPosition >= restCountDownMills) {
                pauseMusic();

                if (musicManager != null) {
                    musicManager.resetCountDownMessage();
                }

                viewModel.countDownEndLiveData.setValue("end_count_down");
            }
        }
    }


    /**
     * An endless track selects single-play mode in the view; any other count is sent to the
     * countdown screen as its starting value.
     */
    public void onCountDownFragmentPrepared() {
        if (hasCurrentMusic()) {
            if (getCurrentMusic().playnum == Integer.MAX_VALUE) {
                musiView.selectSinglePlay3();
            } else {
                viewModel.firstInPlayNumLiveData.setValue(getCurrentMusic().playnum);
            }
        }
    }

}
