/*
 * Connects a playback view to a view model of LiveData and to a MusicManager1 player. Playback
 * state and metadata callbacks from the manager are written into the view model, and the view
 * observes those values. While the player is playing, a single-thread scheduler posts a tick to a
 * Handler about once a second. Each tick estimates the position, publishes the time left in the
 * track, and ends an active countdown when its limit is reached. initView must run before the
 * playback methods, because each of them does nothing while the manager is null. After
 * destroyMusic the scheduler is shut down, so the ticker cannot be started again.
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

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel1;
import com.talveno.haoshuimian.packagelv.mvpinterface.MusicNewInterface;
import com.talveno.haoshuimian.utils.NumberParser;
import com.media.universalmediaplayer.CountDownHelperZRY;
import com.media.universalmediaplayer.MusicInfo1;
import com.media.universalmediaplayer.MusicManager1;
import com.media.universalmediaplayer.constant.SourceConstant1;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class MusciNewPresenter1 {


    private static final String TAG = "MusciNewPresenter";
    private MusicNewInterface musiView1;
    private UserData userData;
    private MusicDetailViewNewModel1 viewModel;
    private PlaybackStateCompat mLastPlaybackState;
    private MusicManager1 musicManager;
    /**
     * Only two entries are read, in convertModel: index 0 (1) is the lower bound and the
     * second-to-last entry (5) is the upper clamp for a requested play count.
     */
    private static final int[] LOOP_COUNTS = {1, 2, 3, 4, 5, Integer.MAX_VALUE};

    /**
     * The tick period in milliseconds; the first tick waits PROGRESS_UPDATE_INITIAL_INTERVAL (100
     * ms).
     */
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * The worker thread only posts mUpdateProgressTask to mHandler, so updateProgress and its
     * LiveData writes run on the handler's looper thread and not on this executor.
     */
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();
    private ScheduledFuture<?> mScheduleFuture;
    /**
     * Binds to the looper of the thread that constructs the presenter, which must be the main
     * thread for the LiveData setValue calls in updateProgress.
     */
    private final Handler mHandler = new Handler();
    /**
     * Copied from the latest metadata duration and used as the base for the remaining-time value
     * in updateProgress.
     */
    private int maxDuration;
    /**
     * Starts at -1 until the countdown helper reports a value; updateProgress compares it with the
     * position inside the current track.
     */
    private int restCountDownMills = -1;
    // Executes on the ui thread
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private QMUITipDialog musicDialog;

    /**
     * The view is cast to Context here and used as a LifecycleOwner in initView, so its object
     * must be both.
     */
    public MusciNewPresenter1(MusicDetailViewNewModel1 viewModel, MusicNewInterface musiView) {
        this.musiView1 = musiView;
        userData = App.getUserData();
        this.viewModel = viewModel;

        musicDialog = new QMUITipDialog.Builder((Context) musiView1)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...").create();


    }

    /**
     * Creates the manager first, then observes view-model values with the view as lifecycle owner,
     * then registers this presenter's listener on the shared countdown helper.
     */
    public void initView(Activity activity) {
        initMusicManager(activity);

        viewModel.isPlayingLiveData.observe(musiView1, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isPlaying) {
                // A null value counts as not playing.
                boolean isOrNotPlaying = isPlaying != null && isPlaying;
                musiView1.setPlaying1(isOrNotPlaying);
            }
        });
        viewModel.musicInfoLiveData.observe(musiView1, new Observer<CurrentMusicInfo1>() {
            @Override
            public void onChanged(@Nullable CurrentMusicInfo1 currentMusicInfo1) {
                if (null!=currentMusicInfo1) {
                    // Stored so that updateProgress can compute the remaining time without reading
                    // the LiveData again.
                    maxDuration = currentMusicInfo1.duration;
                    musiView1.setSeekBarMaxValue1(currentMusicInfo1.duration);
                }
            }
        });

        viewModel.countDownNeedPlayNumLiveData.observe(musiView1, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer countDownNeedPlayNum) {
                // Updates that arrive before the manager exists are dropped.
                if (countDownNeedPlayNum != null && musicManager != null) {
                    //本倒计时周期内需要播放的次数
                    musicManager.updateMusicCoundDownTime(countDownNeedPlayNum);
                }
            }
        });
        //倒计时部分的监听
        CountDownHelperZRY.getInstance().setCountDownListenerZRY(new CountDownHelperZRY.CountDownListenerZRY() {
            @Override
            public void onNotifyRestMillsZRY(int restMills) {
                restCountDownMills = restMills;
            }

            @Override
            public void onPlayCountChangeZRY(int count) {
                // setValue must be called on the main thread, so this callback has to arrive
                // there.
                viewModel.countDownAlreadyPlayNumLiveData.setValue(count);
            }
        });

    }

    /**
     * Switches to endless single-track play, then resets the manager's countdown and posts
     * "end_count_down" so observers end the countdown UI.
     */
    public void onSinglePlayClicked(MusiclistBean.MusicdataBean.ListsBean pushMusic) {
        incrementPlayCount(pushMusic);

        if (musicManager != null) {
            musicManager.resetCountDownMessage();
        }
        viewModel.countDownEndLiveData.setValue("end_count_down");
    }


    /**
     * Despite the name, this sets the count to Integer.MAX_VALUE. For a loaded track it updates
     * the count by media id. Otherwise it writes the count into pushMusic before starting it, and
     * convertModel keeps that value.
     */
    public void incrementPlayCount(MusiclistBean.MusicdataBean.ListsBean pushMusic) {
        if (hasCurrentMusic()) {
            CurrentMusicInfo1 currentMusic = getCurrentMusic();
            if (musicManager != null) {
                musicManager.updateMusicPlayNum(currentMusic.did, Integer.MAX_VALUE);
            }

        } else {
            pushMusic.setPlaynum(Integer.MAX_VALUE);
            playMusic(pushMusic);
        }

    }
    /**
     * Sets the shared source settings (base URL, user id and a fixed string) before creating and
     * initializing the manager with audioStatusChangeListener.
     */
    private void initMusicManager(Activity activity) {
        StringBuilder ISDKUrl = new StringBuilder();
        ISDKUrl.append("https://service.sleep-app.example/")
                .append("v3")
                .append("/")
                .append("patient")
                .append("/");
        SourceConstant1.getSingleTon()
                .setData(ISDKUrl.toString(), App.getUserData().getUserid(), "YOUR_APP_SECRET");
        musicManager = new MusicManager1(activity,
               audioStatusChangeListener );
        musicManager.init();
    }


    public void setCountDownStatus(boolean b) {
        viewModel.isCountDownVisibleLiveData.setValue(b);

    }

    /**
     * Built at field initialization, so it already exists when initMusicManager passes it to the
     * manager.
     */
    private MusicManager1.OnAudioStatusChangeListener audioStatusChangeListener = new MusicManager1.OnAudioStatusChangeListener() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            System.out.println(TAG + ":state==" + " " + state+"");
            onMediaPlaybackStateChanged(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            onMediaMetadataChanged(metadata);
        }
    };

    /**
     * Null metadata is ignored, so the previous track info stays in the LiveData. The play count
     * arrives as the "PLAY_NUM" string and is parsed with NumberParser.
     */
    private void onMediaMetadataChanged(MediaMetadataCompat metadata) {
        Log.d(TAG, "onMediaMetadataChanged: ");
        if (metadata != null) {
            CurrentMusicInfo1 currentMusicInfo = new CurrentMusicInfo1();
            currentMusicInfo.did = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            MediaDescriptionCompat description = metadata.getDescription();
            if (description != null) {
                // String.valueOf turns a null title into the text "null".
                currentMusicInfo.title =String.valueOf(description.getTitle());
            }
            // The long duration in milliseconds is narrowed to int.
            currentMusicInfo.duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            currentMusicInfo.playnum = NumberParser.parseInt(metadata.getString("PLAY_NUM"));
            currentMusicInfo.listIndex = (int) metadata.getLong("CUSTOM_METADATA_LIST_INDEX");
            viewModel.musicInfoLiveData.setValue(currentMusicInfo);
        }

    }

    /**
     * The state is stored for the position estimate in updateProgress. Buffering stops the ticker
     * but leaves isPlaying unchanged. An error notifies the view but leaves the ticker running.
     */
    private void onMediaPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        mLastPlaybackState = state;
        Log.d(TAG, "onMediaPlaybackStateChanged: playbackState.getState()==" + state.getState());
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_NONE:
            case PlaybackStateCompat.STATE_STOPPED:
            case PlaybackStateCompat.STATE_PAUSED:
                stopSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(false);
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                scheduleSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(true);
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                stopSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_ERROR:

                System.out.println("state_error");
                musiView1.onfailureing();
                break;
            default:
                Log.d(TAG, "Unhandled state:" + state.getState());
        }
    }

    /**
     * Any running ticker is cancelled first, so at most one repeating task exists. The first tick
     * comes after 100 ms, then one every 1000 ms.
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
    public void stopSeekbarUpdate() {
        // cancel(false) lets a tick that is already running finish. Cancelling an
        // already-cancelled future has no further effect.
        if (mScheduleFuture != null) {
            mScheduleFuture.cancel(false);
        }
    }
    /**
     * 自定义 调整 universalmusic 播放
     *
     * @param pos 播放器进行跳转
     */
    public void mediaPlayerSeekPos(long pos) {
        // The seek reaches the player only after initialization. The ticker restarts either way,
        // but positions still come from the last received playback state until a new one arrives.
        if (musicManager != null) {
            musicManager.seekTo(pos);
        }
        //起作用
        scheduleSeekbarUpdate();
    }
    /**
     * A track counts as loaded while musicInfoLiveData is non-null. A loaded track is resumed only
     * if it is paused, and pushMusic is ignored. Otherwise pushMusic starts.
     */
    public void playmusic(MusiclistBean.MusicdataBean.ListsBean pushMusic) {
        if (hasCurrentMusic()){
            if (!isPlaying()) {
                resumeMusic();
            }
        }else {
            playMusic(pushMusic);
        }
    }
    public void playMusic(MusiclistBean.MusicdataBean.ListsBean pushMusic) {
        // A null bean or an empty did is ignored. A valid bean is wrapped in a one-item list for
        // the manager.
        if (pushMusic != null && !TextUtils.isEmpty(pushMusic.getDid())) {

            List<MusiclistBean.MusicdataBean.ListsBean> musicshow = new ArrayList<>();
            musicshow.add(pushMusic);
            startPlayMusic(musicshow);
        }
    }
    private void startPlayMusic(List<MusiclistBean.MusicdataBean.ListsBean> musicByDidList) {
        // The list always starts at index 0 with an endless loop count. The per-track play count
        // set in convertModel is separate from this.
        int loop_count = Integer.MAX_VALUE;
        if (musicManager != null) {
            musicManager.playMusicList(convertModel(musicByDidList), 0, loop_count);
        }
    }
    public void pauseMusic() {
        if (musicManager != null) {
            // The ticker is stopped here, and again by the paused-state callback when it arrives.
            musicManager.pause();
            //停止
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
     * Same branching as playmusic: resume a paused loaded track, otherwise start pushMusic.
     */
    public void rePlayMusic(MusiclistBean.MusicdataBean.ListsBean pushMusic) {
        if (hasCurrentMusic()) {
            if (!isPlaying()) {
                resumeMusic();
            }
        } else {
            playMusic(pushMusic);
        }
    }

    private void resumeMusic() {
        if (musicManager != null) {
            // The ticker restarts right away instead of waiting for the STATE_PLAYING callback.
            musicManager.play();
            //起作用
            scheduleSeekbarUpdate();
        }
    }

    public void destroyMusic() {
        // The ticker is stopped and the executor shut down before the player is released. The
        // manager reference is then cleared, so later playback calls do nothing.
        stopSeekbarUpdate();
        mExecutorService.shutdown();
        if (musicManager != null) {
            musicManager.pause();
            musicManager.stop();
            musicManager.disconnect();
            musicManager = null;//解绑 引用为空，达到解绑断掉服务的效果
        }

    }

    private boolean isPlaying() {
        Boolean isPlaying = viewModel.isPlayingLiveData.getValue();
        // A null value counts as not playing.
        return isPlaying != null && isPlaying;
    }

    private boolean hasCurrentMusic() {
        CurrentMusicInfo1 currentMusicInfo = viewModel.musicInfoLiveData.getValue();
        return currentMusicInfo != null;
    }

    public void setnull() {
        // Clearing the track info makes the next playmusic or rePlayMusic call start a new track
        // instead of resuming.
        viewModel.musicInfoLiveData.setValue(null);
    }

    private List<MusicInfo1> convertModel(List<MusiclistBean.MusicdataBean.ListsBean> musicByDidList) {

        List<MusicInfo1> musicInfoList = new ArrayList<>();
        for (MusiclistBean.MusicdataBean.ListsBean musicInfo : musicByDidList) {

            MusicInfo1 targetMusic = new MusicInfo1();
            targetMusic.did = musicInfo.getDid();
            targetMusic.title = musicInfo.getTitle();

            // Example counts: 0 becomes MAX_VALUE (endless), 3 stays 3, 7 is clamped to 5, and
            // MAX_VALUE stays endless.
            if (musicInfo.getPlaynum() < LOOP_COUNTS[0]) {
                targetMusic.playnum = Integer.MAX_VALUE;
            } else if (musicInfo.getPlaynum() > LOOP_COUNTS[LOOP_COUNTS.length - 2] && musicInfo.getPlaynum() < Integer.MAX_VALUE) {
                targetMusic.playnum = LOOP_COUNTS[LOOP_COUNTS.length - 2];
            } else {
                targetMusic.playnum = musicInfo.getPlaynum();
            }

            musicInfoList.add(targetMusic);
        }

        return musicInfoList;
    }

    private CurrentMusicInfo1 getCurrentMusic() {
        return viewModel.musicInfoLiveData.getValue();
    }

    //更新播放进度
    private void updateProgress() {
        // No tick has any effect before the first playback state arrives.
        if (mLastPlaybackState == null) {
            return;
        }

        long currentPosition = mLastPlaybackState.getPosition();
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now and unless
            // paused, we can assume (delta * speed) + current position is approximately the
            // latest position. This ensure that we do not repeatedly call the getPlaybackState()
            // on MediaControllerCompat.
            long timeDelta = SystemClock.elapsedRealtime() -
                    mLastPlaybackState.getLastPositionUpdateTime();
            // The (int) cast applies to timeDelta before the multiplication. Example: position
            // 10000 at the last update, 2500 ms elapsed at speed 1.0, gives 12500.
            currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }

        CurrentMusicInfo1 currentMusicInfo = getCurrentMusic();
        // 已经播放的时间，减去精度误差
        if (currentMusicInfo != null && currentMusicInfo.duration > 0) {
            // Wraps the position for looped plays. With duration 180000, position 190000 becomes
            // 10000.
            currentPosition = currentPosition % currentMusicInfo.duration;
        }
        // With maxDuration 180000 and position 10000, the value is 170000 ms left in this play.
        viewModel.oneSongRestTimeLiveData.setValue((int) (maxDuration-currentPosition));

        //倒计时结束后暂停播放并结束倒计时
        if (CountDownHelperZRY.getInstance().shouldDountDown && currentPosition >= restCountDownMills) {
            pauseMusic();
            if (musicManager != null) {
                musicManager.resetCountDownMessage();
            }
            viewModel.countDownEndLiveData.setValue("end_count_down");
        }
    }


    //UI绑定
    public void onCountDownFragmentPrepared() {
        // Does nothing without a loaded track. An endless count selects single play in the view;
        // any other count is published as the starting count for the countdown UI.
        if (hasCurrentMusic()) {
            if (getCurrentMusic().playnum == Integer.MAX_VALUE) {
                musiView1.selectSinglePlay1();
            } else {
                int picPlaynum = getCurrentMusic().playnum;
                viewModel.firstInPlayNumLiveData.setValue(getCurrentMusic().playnum);

            }
        }
    }

    // ----------------------Model----------------------
    public static class CurrentMusicInfo1 extends MusicInfo1 {

        /**
         * Equals Integer.MAX_VALUE.
         */
        public static final int LIST_INDEX_RECOMMEND_LIST = 0X7fffffff;
        // 只在当前播放音乐时有效
        public int duration;
        /**
         * Filled from the "CUSTOM_METADATA_LIST_INDEX" metadata long, narrowed to int.
         */
        public int listIndex;

    }

}
