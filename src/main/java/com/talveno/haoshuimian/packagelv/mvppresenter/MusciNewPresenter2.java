/*
 * Presenter for a music screen that drives a MusicManager2 and reflects its playback in LiveData
 * fields of a MusicDetailViewNewModel2, which the view observes. initView must run first: it
 * builds the manager, registers observers bound to the view and wires the countdown helper; until
 * then, play, pause, seek and stop calls are no-ops. Manager callbacks update the view model, and
 * a playing state starts a once-per-second progress task. That task computes the remaining song
 * time and pauses playback when an active countdown is reached. Clicks come back through the
 * public play, pause, seek and single-play methods, and destroyMusic ends the presenter.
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
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel2;
import com.talveno.haoshuimian.packagelv.mvpinterface.MusicNewInterface;
import com.talveno.haoshuimian.utils.NumberParser;
import com.media.universalmediaplayer.CountDownHelperZRY2;
import com.media.universalmediaplayer.MusicInfo2;
import com.media.universalmediaplayer.MusicManager2;
import com.media.universalmediaplayer.constant.SourceConstant2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MusciNewPresenter2{
    private static final String TAG = "MusciNewPresenter";

    /**
     * Read once when the presenter is built; the code here never reads it again.
     */
    private UserData userData=App.getUserData();
    private MusicNewInterface musiView;
    private MusicDetailViewNewModel2 viewModel;
    private QMUITipDialog musicDialog;
    private MusicManager2 musicManager;//音频播放管理类
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * Bounds for play counts in convertModel: values from 1 to 5 pass through, and
     * Integer.MAX_VALUE marks single play, which onCountDownFragmentPrepared checks for.
     */
    private static final int[] LOOP_COUNTS = {1, 2, 3, 4, 5, Integer.MAX_VALUE};

    /**
     * One thread runs the repeating progress tick; destroyMusic shuts it down for good, after
     * which scheduleSeekbarUpdate schedules nothing.
     */
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();

    private ScheduledFuture<?> mScheduleFuture;
    /**
     * Latest state from the manager; updateProgress works out the live position from its position,
     * update time and speed.
     */
    private PlaybackStateCompat mLastPlaybackState;
    /**
     * Bound to the thread that builds the presenter; ticks are posted here because
     * LiveData.setValue must run on the main thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Copied from the current track's duration by the musicInfo observer; used for the
     * remaining-time value.
     */
    private int maxDuration;

    /**
     * Countdown limit in milliseconds, compared against the playback position; it stays -1 until
     * onNotifyRestMills supplies a value.
     */
    private int restCountDownMills = -1;

    /**
     * The view is cast to Context for the dialog and later used as the lifecycle owner for
     * observers, so it must be both.
     */
    public MusciNewPresenter2(MusicDetailViewNewModel2 viewModel, MusicNewInterface  musiView) {
        this.musiView = musiView;
        this.viewModel = viewModel;
        //配置Loading dialog
        musicDialog = new QMUITipDialog.Builder((Context) musiView)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();
    }

    public void initView(Activity activity) {
        initMusicManager(activity);


        // Null counts as not playing, so the view never gets an unboxing error.
        viewModel.isPlayingLiveData.observe(musiView, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPlaying) {
                boolean playing = isPlaying != null && isPlaying;
                musiView.setPlaying2(playing);
            }
        });
        // A null value, as set by setnull, leaves the seek bar max and maxDuration unchanged.
        viewModel.musicInfoLiveData.observe(musiView, new Observer<CurrentMusicInfo2>() {
            @Override
            public void onChanged(CurrentMusicInfo2 currentMusicInfo) {
                if (currentMusicInfo != null) {
                    maxDuration = currentMusicInfo.duration;
                    musiView.setSeekBarMaxValue2(maxDuration);
                }
            }
        });
        viewModel.countDownNeedPlayNumLiveData.observe(musiView, new Observer<Integer>() {
            @Override
            public void onChanged(Integer countDownNum) {
                if (countDownNum != null) {
                    if (musicManager != null) {
                        musicManager.updateMusicCoundDownTime(countDownNum);
                    }
                }
            }
        });
        // Registers on a shared singleton, so a later presenter replaces this listener.
        CountDownHelperZRY2.getInstance().setCountDownListener(new CountDownHelperZRY2.CountDownListener() {
            @Override
            public void onPlayCountChange(int playCount) {
                viewModel.countDownAlreadyPlayNumLiveData.setValue(playCount);
            }

            @Override
            public void onNotifyRestMills(int realCount) {
                restCountDownMills=realCount;
            }
        });

    }

    /**
     * Switches the current or given track to single play, then clears any countdown and tells
     * observers it has ended.
     */
    public void onSinglePlayClicked(MusiclistBean.MusicdataBean.ListsBean listsBean) {
        incrementPlayCount(listsBean);
        if(null!=musicManager){
            musicManager.resetCountDownMessage();
        }
        viewModel.countDownEndLiveData.setValue("end_count_down");
    }

    /**
     * With a current track, only its play count on the manager becomes Integer.MAX_VALUE;
     * otherwise the given bean, which must be non-null here, is marked that way and started.
     */
    public void incrementPlayCount(MusiclistBean.MusicdataBean.ListsBean listsBean) {
        if (hasCurrentMusic()) {
            CurrentMusicInfo2 currentMusicInfo =
                    getCurrentMusic();
            if (musicManager!=null) {
                musicManager.updateMusicPlayNum(currentMusicInfo.did, Integer.MAX_VALUE);
            }
        } else {
            listsBean.setPlaynum(Integer.MAX_VALUE);
            playMusic(listsBean);
        }
    }

    private void initMusicManager(Activity activity) {
        // Source settings, including the current user id, are set before the manager is built and
        // initialised.
        SourceConstant2.getSingleTon().setData("https://service.example/v3/patient/",App.getUserData().getUserid(),"ENCRYPT_KEY_PLACEHOLDER");
        musicManager = new MusicManager2(activity, audioStatusChangeListener);
        musicManager.init();
    }

    public void setCountDownStatus(boolean isVisible) {
        viewModel.isCountDownVisibleLiveData.setValue(isVisible);
    }

    /**
     * Manager callbacks are passed to the presenter's own handlers so state and metadata reach the
     * view model.
     */
    private MusicManager2.OnAudioStatusChangeListener audioStatusChangeListener = new MusicManager2.OnAudioStatusChangeListener() {

        @Override
        public void onPlaybackStateChanged(
                PlaybackStateCompat state) {
            System.out.println("MusciNewPresenter:state== " + state);
            MusciNewPresenter2.this.onMediaPlaybackStateChanged(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MusciNewPresenter2.this.onMediaMetadataChanged(metadata);
        }
    };

    private void onMediaMetadataChanged(MediaMetadataCompat metadata) {
        Log.d(TAG, "onMediaMetadataChanged: ");
        // Null metadata is ignored, so the current track info stays as it was.
        if (metadata != null) {
            CurrentMusicInfo2 currentMusicInfo = new CurrentMusicInfo2();
            currentMusicInfo.did = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            MediaDescriptionCompat descriptionCompat = metadata.getDescription();
            if (descriptionCompat != null) {
                // String.valueOf turns a null title into the text "null".
                currentMusicInfo.title = String.valueOf(descriptionCompat.getTitle());
            }
            // The duration in milliseconds is cast to int and becomes the seek bar maximum through
            // the observer.
            currentMusicInfo.duration =
                    (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            currentMusicInfo.playnum =
                    NumberParser.parseInt(metadata.getString("PLAY_NUM"));
            currentMusicInfo.listIndex =
                    (int) metadata.getLong("CUSTOM_METADATA_LIST_INDEX");
            viewModel.musicInfoLiveData.setValue(currentMusicInfo);
        }
    }

    private void onMediaPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        // Stored before the switch so even unhandled states feed the position maths.
        mLastPlaybackState = state;
        Log.d(TAG, "onMediaPlaybackStateChanged: playbackState.getState()==" + state.getState());
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                scheduleSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(true);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                stopSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(false);
                break;
            // Falls through: no state is handled like stopped.
            case PlaybackStateCompat.STATE_NONE:

            case PlaybackStateCompat.STATE_STOPPED:
                stopSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(false);
                break;
            // Buffering halts ticks but leaves the playing flag as it was.
            case PlaybackStateCompat.STATE_BUFFERING:
                stopSeekbarUpdate();
                break;
            // Errors only notify the view; the tick and playing flag are left alone.
            case PlaybackStateCompat.STATE_ERROR:
                System.out.println("state_error");
                musiView.onfailureing();
                break;
            default:
                Log.d(TAG, "Unhandled state:" + state.getState());
                break;
        }
    }

    private void scheduleSeekbarUpdate() {
        // Cancels any earlier tick first, so at most one repeating task is left running; the first
        // tick comes after 100 ms and then one every 1000 ms.
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    mHandler.post(mUpdateProgressTask);
                }
            }, PROGRESS_UPDATE_INITIAL_INTERVAL, PROGRESS_UPDATE_INTERNAL,
                    TimeUnit.MILLISECONDS);
        }
    }

    public void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // false lets a tick already running finish instead of interrupting it.
            mScheduleFuture.cancel(false);
        }
    }

    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    public void mediaPlayerSeekPos(long new_pos) {
        if (musicManager != null) {
            musicManager.seekTo(new_pos);
        }
        // Restarts ticks at once so the UI reflects the new position without waiting.
        scheduleSeekbarUpdate();
    }

    /**
     * Resumes the current track if it is paused; the given bean is only used when there is no
     * current track.
     */
    public void playmusic(MusiclistBean.MusicdataBean.ListsBean listsBean) {
        if (hasCurrentMusic()) {
            if (!isPlaying()) {
                resumeMusic();
            }
        } else {
            playMusic(listsBean);
        }
    }

    public void playMusic(MusiclistBean.MusicdataBean.ListsBean listsBean) {
        // Null beans or ones without a did are ignored; a valid bean becomes a one-item list
        // started at index 0.
        if (listsBean != null && !TextUtils.isEmpty(listsBean.getDid())) {
            List<MusiclistBean.MusicdataBean.ListsBean> listBeans = new ArrayList<>();
            listBeans.add(listsBean);
            startPlayMusic(listBeans);
        }
    }

    private void startPlayMusic(List<MusiclistBean.MusicdataBean.ListsBean
            > lists) {
        if (musicManager != null) {
            musicManager.playMusicList(
                    convertModel(lists), 0, Integer.MAX_VALUE
            );
        }
    }

    public void pauseMusic() {
        if (musicManager != null) {
            musicManager.pause();
            stopSeekbarUpdate();
        }
    }

    public void stopMusic() {
        if (musicManager != null) {
            musicManager.stop();
            stopSeekbarUpdate();
        }
    }

    /**
     * Behaves the same as playmusic: resume a paused current track or start the given one.
     */
    public void rePlayMusic(MusiclistBean.MusicdataBean.ListsBean listsBean) {
        if (hasCurrentMusic()) {
            if (!isPlaying()) {
                resumeMusic();
            }
        } else {
            playMusic(listsBean);
        }
    }

    private void resumeMusic() {
        if (musicManager != null) {
            musicManager.play();
            scheduleSeekbarUpdate();
        }
    }

    /**
     * Final teardown: the executor cannot be restarted and the manager is dropped, so later
     * playback calls do nothing.
     */
    public void destroyMusic() {
        stopSeekbarUpdate();
        mExecutorService.shutdown();
        if (musicManager != null) {
            musicManager.pause();
            musicManager.stop();
            musicManager.disconnect();
            musicManager = null;
        }
    }

    /**
     * Clearing the track makes hasCurrentMusic false, so the next play call starts the given bean
     * rather than resuming.
     */
    public void setnull(){
        viewModel.musicInfoLiveData.setValue(null);
    }

    private boolean isPlaying() {
        Boolean isPlaying = viewModel.isPlayingLiveData.getValue();
        return isPlaying != null && isPlaying;
    }

    private boolean hasCurrentMusic() {
        return viewModel.musicInfoLiveData.getValue() != null;
    }

    /**
     * Clamps each play count: 0 or less becomes Integer.MAX_VALUE, 7 becomes 5, 3 stays 3 and
     * Integer.MAX_VALUE stays as is.
     */
    private List<MusicInfo2> convertModel(List<MusiclistBean.MusicdataBean.ListsBean> listsBeans) {
        List<MusicInfo2> list = new ArrayList<>();
        for (MusiclistBean.MusicdataBean.ListsBean listsBean : listsBeans) {
            MusicInfo2 musicInfo = new MusicInfo2();
            musicInfo.did = listsBean.getDid();
            musicInfo.title = listsBean.getTitle();
            if (listsBean.getPlaynum() < LOOP_COUNTS[0]) {
                musicInfo.playnum = Integer.MAX_VALUE;
            } else if (listsBean.getPlaynum() > LOOP_COUNTS[LOOP_COUNTS.length - 2]
                    && listsBean.getPlaynum() < Integer.MAX_VALUE) {
                musicInfo.playnum = LOOP_COUNTS[LOOP_COUNTS.length - 2];
            } else {
                musicInfo.playnum = listsBean.getPlaynum();
            }
            list.add(musicInfo);
        }
        return list;
    }

    private CurrentMusicInfo2 getCurrentMusic() {
        return viewModel.musicInfoLiveData.getValue();
    }

    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        // When playing, the position is projected forward: position 10000, last update 2000 ms
        // ago, speed 1.0 gives 12000.
        long position = mLastPlaybackState.getPosition();
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            long timeDelta = SystemClock.elapsedRealtime()
                    - mLastPlaybackState.getLastPositionUpdateTime();
            position += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }
        CurrentMusicInfo2 currentMusic = getCurrentMusic();
        if (currentMusic != null && currentMusic.duration > 0) {
            // Wraps looped playback into the current track: with duration 180000, a position of
            // 185000 becomes 5000.
            position %= currentMusic.duration;
        }
        viewModel.oneSongRestTimeLiveData.setValue((int) (maxDuration - position));

        //判断 倒计时是否开启，
        // 开启的情况下 当前的播放时间和倒计时进行对比,到了就判断倒计时模式
        if (CountDownHelperZRY2.getInstance().shouldDountDown) {
            if (position >= restCountDownMills) {
                pauseMusic();
                if (null != musicManager) {
                    musicManager.resetCountDownMessage();
                }
                //倒计时结束需要选择智能模式还是单曲播放
                viewModel.countDownEndLiveData.setValue("end_count_down");
            }
        }
    }

    /**
     * A Integer.MAX_VALUE count selects single play in the view; any other count is sent to the
     * countdown screen as its starting value.
     */
    public void onCountDownFragmentPrepared() {
        if (hasCurrentMusic()) {
            if (getCurrentMusic().playnum == Integer.MAX_VALUE) {
                musiView.selectSinglePlay2();
            } else {
                viewModel.firstInPlayNumLiveData.setValue(getCurrentMusic().playnum);
            }
        }

    }


    /**
     * Track info built from metadata; it adds the duration in milliseconds and the list index to
     * MusicInfo2.
     */
    public static class CurrentMusicInfo2 extends MusicInfo2 {
        public static final int LIST_INDEX_RECOMMEND_LIST = Integer.MAX_VALUE;
        public int duration;
        public int listIndex;
    }
}
