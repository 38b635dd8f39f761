/*
 * Drives a single-track music player screen. It fetches the music list over HTTP, wraps
 * MusicManager for play, pause, seek and loop counts, and mirrors player state into
 * MusicDetailViewNewModel LiveData that the view observes. MusicManager pushes playback state and
 * metadata through audioStatusChangeListener. Metadata becomes the current track in
 * musicInfoLiveData, and a PLAYING state starts a repeating progress tick that extrapolates the
 * position and enforces the countdown. initView must run before any playback call because it
 * creates musicManager, and destroyMusic shuts the executor down for good.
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
import com.talveno.haoshuimian.packagelv.entity.MusiclistBean;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel;
import com.talveno.haoshuimian.packagelv.mvpinterface.MusicNewInterface;
import com.talveno.haoshuimian.utils.GsonUtil;
import com.talveno.haoshuimian.utils.NumberParser;
import com.talveno.haoshuimian.utils.http.Callback;
import com.talveno.haoshuimian.utils.http.HttpUtils;
import com.media.universalmediaplayer.CountDownHelper;
import com.media.universalmediaplayer.MusicInfo;
import com.media.universalmediaplayer.MusicManager;
import com.media.universalmediaplayer.constant.SourceConstant;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MusciNewPresenter {
    private MusicNewInterface musiView;
    private static final String TAG = "MusciNewPresenter";
    /**
     * The single source of truth for which track is loaded and whether it plays; hasCurrentMusic
     * and isPlaying read it instead of asking the player.
     */
    private MusicDetailViewNewModel viewModel;
    private QMUITipDialog musicDialog;


    /**
     * This thread only times the ticks. Each tick is posted to mHandler, so updateProgress runs on
     * the handler's thread rather than here.
     */
    private final ScheduledExecutorService mExecutorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Bound to the Looper of the thread that constructs the presenter. updateProgress calls
     * LiveData.setValue, which requires the main thread, so construction must happen there.
     */
    private final Handler mHandler = new Handler();
    /**
     * Handle of the one live repeating tick; scheduleSeekbarUpdate replaces it and
     * stopSeekbarUpdate cancels it.
     */
    private ScheduledFuture<?> mScheduleFuture;
    /**
     * Remaining countdown time last reported through onNotifyRestMills (starts at -1).
     * updateProgress compares the playback position against it to end the countdown.
     */
    private int restCountDownMills = -1;

    /**
     * Kept so updateProgress can extrapolate from the stored position and update time instead of
     * querying the player.
     */
    private PlaybackStateCompat mLastPlaybackState;

    /**
     * Duration of the current track in ms, copied by the musicInfoLiveData observer.
     * updateProgress uses it to compute the rest time.
     */
    private int maxDuration;
    /**
     * Ticks run every 1000 ms after a first tick at 100 ms.
     */
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * Loop choices: 1 to 5 plays are finite and Integer.MAX_VALUE is endless. convertModel clamps
     * against the second-to-last entry, which is 5.
     */
    private static final int[] LOOP_COUNTS = {1, 2, 3, 4, 5, Integer.MAX_VALUE};

    private MusicManager musicManager;

    /**
     * Handed to MusicManager in initMusicManager, so state and metadata events only start arriving
     * after initView.
     */
    private MusicManager.OnAudioStatusChangeListener audioStatusChangeListener = new MusicManager.OnAudioStatusChangeListener() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            System.out.println("MusciNewPresenter:" + "state" + "== " + state);
            MusciNewPresenter.this.onMediaPlaybackStateChanged(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            MusciNewPresenter.this.onMediaMetadataChanged(metadata);
        }
    };


    /**
     * musiView must also be a Context, otherwise the cast throws ClassCastException. No player is
     * created here; that waits for initView.
     */
    public MusciNewPresenter(MusicDetailViewNewModel viewModel, MusicNewInterface musiView) {
        this.musiView = musiView;
        this.viewModel = viewModel;
        musicDialog = new QMUITipDialog.Builder((Context) musiView)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在加载...")
                .create();
    }

    /**
     * Shows the loading dialog and requests the list with an empty parameter map. The dialog is
     * dismissed in onFinish.
     */
    public void getmusic(Context context) {
        musicDialog.show();
        HttpUtils httpUtils = new HttpUtils(context);
        httpUtils.setHandleError(false, context);
        HashMap map = new HashMap();
        httpUtils.setFastParseJsonType(1, MusiclistBean.class);
        httpUtils.request("https://service.app-backend.example/v3/patient/Relaxmusic/getRelaxMusicLists", map, new Callback<MusiclistBean>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(String json, String jsonCode, MusiclistBean bean) {

                Log.e("musicjson", "json:" + json);
                // Only a 200 code reaches the view, and other codes produce no callback. If both
                // the fast parse and the fallback fail, onSuccessMusic still receives null.
                if (jsonCode.equals("200")) {
                    // fall back to parsing the "data" field by hand when the fast parse gave nothing
                    if (bean == null) {
                        // A missing or empty data field leaves bean null. A JSONException is only
                        // printed.
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.has("data")) {
                                String data = jsonObject.getString("data");
                                if (!TextUtils.isEmpty(data)) {
                                    bean = GsonUtil.GsonToBean(data, MusiclistBean.class);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    musiView.onSuccessMusic(bean);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The view is always given an empty message here.
                musiView.onFailure("");
            }

            @Override
            public void onFinish(int what) {
                musicDialog.dismiss();
            }
        });
    }

    /**
     * The player is created first so the countDownNeedPlayNum observer can find musicManager.
     * Every observer is tied to musiView's lifecycle, so LiveData drops them when the view is
     * destroyed.
     */
    public void initView(Activity activity) {
        initMusicManager(activity);
        viewModel.isPlayingLiveData.observe(musiView, isPlaying -> {
            // A null LiveData value counts as not playing.
            boolean b = isPlaying != null && isPlaying;
            musiView.setPlaying(b);
        });

        viewModel.musicInfoLiveData.observe(musiView, currentMusicInfo -> {
            // A null value, as after setnull, is ignored, so the previous seekbar range stays in
            // place.
            if (currentMusicInfo != null) {
                maxDuration = currentMusicInfo.duration;
                musiView.setSeekBarMaxValue(currentMusicInfo.duration);
            }
        });

        viewModel.countDownNeedPlayNumLiveData.observe(musiView, needPlayNum -> {
            // Skipped after destroyMusic has nulled musicManager.
            if (needPlayNum != null && musicManager != null) {
                musicManager.updateMusicCoundDownTime(needPlayNum);
            }
        });

        // Registers on the shared CountDownHelper singleton. The remaining ms feed the end check
        // in updateProgress, and the played count is pushed into the view model.
        CountDownHelper.getInstance().setCountDownListener(new CountDownHelper.CountDownListener() {
            @Override
            public void onNotifyRestMills(int mills) {
                restCountDownMills = mills;
            }

            @Override
            public void onPlayCountChange(int alreadyPlayCount) {
                viewModel.countDownAlreadyPlayNumLiveData.setValue(alreadyPlayCount);
            }
        });
    }

    /**
     * Switches to endless repetition and cancels any countdown. The current track (or bean, if
     * none is loaded) gets Integer.MAX_VALUE plays, the player's countdown is reset, and
     * countDownEndLiveData receives the end marker.
     */
    public void onSinglePlayClicked(MusiclistBean.MusicdataBean.ListsBean bean) {
        incrementPlayCount(bean);
        if (musicManager != null) {
            musicManager.resetCountDownMessage();
        }
        viewModel.countDownEndLiveData.setValue("end_count_down");
    }

    /**
     * The count is set, not added to. With a current track, only the player's count for its did
     * changes and bean is ignored. With none, bean starts with Integer.MAX_VALUE plays, which
     * convertModel passes through unchanged.
     */
    public void incrementPlayCount(MusiclistBean.MusicdataBean.ListsBean bean) {
        if (hasCurrentMusic()) {
            CurrentMusicInfo currentMusic = getCurrentMusic();
            if (musicManager != null) {
                musicManager.updateMusicPlayNum(currentMusic.did, Integer.MAX_VALUE);
            }
        } else {
            bean.setPlaynum(Integer.MAX_VALUE);
            playMusic(bean);
        }
    }

    /**
     * Configures the shared SourceConstant with the base path, the logged-in user's id and a key,
     * then builds the player and calls init on it straight away.
     */
    private void initMusicManager(Activity activity) {
        SourceConstant.getSingleTon().setData("https://service.app-backend.example/v3/patient/", App.getUserData().getUserid(), "YOUR_PRIVATE_KEY");
        musicManager = new MusicManager(activity, audioStatusChangeListener);
        musicManager.init();
    }

    public void setCountDownStatus(boolean isCountDown) {
        // Only the view-model flag changes; the player's countdown is not touched.
        viewModel.isCountDownVisibleLiveData.setValue(isCountDown);
    }

    /**
     * Turns player metadata into a CurrentMusicInfo and publishes it. This makes hasCurrentMusic
     * true and triggers the duration observer set in initView. Null metadata is ignored, so the
     * previous track stays current.
     */
    private void onMediaMetadataChanged(MediaMetadataCompat metadata) {
        Log.d(TAG, "onMediaMetadataChanged: ");
        if (metadata != null) {
            CurrentMusicInfo info = new CurrentMusicInfo();
            info.did = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
            MediaDescriptionCompat description = metadata.getDescription();
            if (description != null) {
                info.title = String.valueOf(description.getTitle());
            }
            info.duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
            // The play count arrives as a string under a custom key and is converted by
            // NumberParser.
            info.playnum = NumberParser.parseInt(metadata.getString("PLAY_NUM"));
            info.listIndex = (int) metadata.getLong("CUSTOM_METADATA_LIST_INDEX");
            viewModel.musicInfoLiveData.setValue(info);
        }
    }

    private void onMediaPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        // Every non-null state is stored before the switch, so updateProgress always extrapolates
        // from the newest report.
        mLastPlaybackState = state;
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                scheduleSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(true);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                stopSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(false);
                break;
            case PlaybackStateCompat.STATE_NONE:
            case PlaybackStateCompat.STATE_STOPPED:
                stopSeekbarUpdate();
                viewModel.isPlayingLiveData.setValue(false);
                break;
            // Buffering halts ticks but leaves isPlayingLiveData unchanged.
            case PlaybackStateCompat.STATE_BUFFERING:
                stopSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_ERROR:
                // An error only notifies the view; ticks and the playing flag stay as they were.
                System.out.println("state_error");
                musiView.onfailureing();
                break;
            default:
                Log.d(TAG, "Unhandled state:" + state.getState());
        }
    }

    private void scheduleSeekbarUpdate() {
        // Cancelling first means repeated PLAYING states never stack tasks. The isShutdown check
        // avoids a RejectedExecutionException after destroyMusic.
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(() -> mHandler.post(mUpdateProgressTask), PROGRESS_UPDATE_INITIAL_INTERVAL, PROGRESS_UPDATE_INTERNAL, TimeUnit.MILLISECONDS);
        }
    }

    public void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // cancel(false) does not interrupt, so a tick already posted to mHandler can still run
            // once.
            mScheduleFuture.cancel(false);
        }
    }

    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    public void mediaPlayerSeekPos(long pos) {
        if (musicManager != null) {
            musicManager.seekTo(pos);
        }
        // Ticks restart even while paused; updateProgress then reports the stored position without
        // extrapolation.
        scheduleSeekbarUpdate();
    }

    public void playmusic(MusiclistBean.MusicdataBean.ListsBean bean) {
        hasCurrentMusic();
        // With no current track, bean starts. With a current track that is not playing, play
        // resumes. While playing, nothing happens, so bean is ignored whenever a track is loaded.
        if (!hasCurrentMusic()) {
            playMusic(bean);
        } else if (!isPlaying()) {
            resumeMusic();
        }
    }

    public void playMusic(MusiclistBean.MusicdataBean.ListsBean bean) {
        // A null bean or one with an empty did is ignored. Otherwise bean plays as a one-item list
        // from index 0.
        if (bean != null && !TextUtils.isEmpty(bean.getDid())) {
            List<MusiclistBean.MusicdataBean.ListsBean> list = new ArrayList<>();
            list.add(bean);
            startPlayMusic(list);
        }
    }

    private void startPlayMusic(List<MusiclistBean.MusicdataBean.ListsBean> list) {
        if (musicManager != null) {
            musicManager.playMusicList(convertModel(list), 0, Integer.MAX_VALUE);
        }
    }

    public void pauseMusic() {
        if (musicManager != null) {
            musicManager.pause();
            // Ticks stop at once instead of waiting for the PAUSED callback.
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
     * Same decision as playmusic. Calling setnull first clears the current track, so bean starts
     * instead of resuming.
     */
    public void rePlayMusic(MusiclistBean.MusicdataBean.ListsBean bean) {
        if (!hasCurrentMusic()) {
            playMusic(bean);
        } else if (!isPlaying()) {
            resumeMusic();
        }
    }

    private void resumeMusic() {
        if (musicManager != null) {
            musicManager.play();
            scheduleSeekbarUpdate();
        }
    }

    /**
     * The executor cannot be restarted after this, so this presenter never shows progress again.
     * musicManager is nulled, so later player calls are skipped by their null checks.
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

    private boolean isPlaying() {
        // Reflects the last state callback, not the player itself.
        Boolean value = viewModel.isPlayingLiveData.getValue();
        return value != null && value;
    }

    private boolean hasCurrentMusic() {
        return viewModel.musicInfoLiveData.getValue() != null;
    }

    public void setnull() {
        // The next playmusic or rePlayMusic then starts its bean; the duration observer ignores
        // the null.
        viewModel.musicInfoLiveData.setValue(null);
    }

    /**
     * Examples: playnum 0 becomes Integer.MAX_VALUE, 3 stays 3, 7 becomes 5, and Integer.MAX_VALUE
     * stays as is.
     */
    private List<MusicInfo> convertModel(List<MusiclistBean.MusicdataBean.ListsBean> list) {
        List<MusicInfo> models = new ArrayList<>();
        for (MusiclistBean.MusicdataBean.ListsBean bean : list) {
            MusicInfo model = new MusicInfo();
            model.did = bean.getDid();
            model.title = bean.getTitle();
            // below the smallest count loops forever; above the largest finite count is clamped to it
            if (bean.getPlaynum() < LOOP_COUNTS[0]) {
                model.playnum = Integer.MAX_VALUE;
            } else if (bean.getPlaynum() > LOOP_COUNTS[LOOP_COUNTS.length - 2] && bean.getPlaynum() < Integer.MAX_VALUE) {
                model.playnum = LOOP_COUNTS[LOOP_COUNTS.length - 2];
            } else {
                model.playnum = bean.getPlaynum();
            }
            models.add(model);
        }
        return models;
    }

    private CurrentMusicInfo getCurrentMusic() {
        return viewModel.musicInfoLiveData.getValue();
    }

    private void updateProgress() {
        // Nothing is reported until MusicManager has sent at least one state.
        if (mLastPlaybackState == null) {
            return;
        }
        long currentPosition = mLastPlaybackState.getPosition();
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // advance by the time elapsed since the last reported position
            int timeDelta = (int) (SystemClock.elapsedRealtime() - mLastPlaybackState.getLastPositionUpdateTime());
            currentPosition += timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }
        CurrentMusicInfo musicInfo = getCurrentMusic();
        if (musicInfo != null && musicInfo.duration > 0) {
            // Example: position 10000 ms reported 2000 ms ago at speed 1.0 gives 12000. With an
            // 11000 ms track the modulo wraps it to 1000, so a repeating track restarts the bar.
            currentPosition = currentPosition % musicInfo.duration;
        }
        // Rest time of the current pass, for example 11000 - 1000 = 10000 ms.
        viewModel.oneSongRestTimeLiveData.setValue((int) (maxDuration - currentPosition));
        musiView.updateProgress((int) currentPosition);
        // When CountDownHelper's shouldDountDown flag is set and the position reaches the last
        // reported remaining ms, playback pauses and the player's countdown is reset. Both the
        // view model and the view are then told the countdown ended.
        if (CountDownHelper.getInstance().shouldDountDown && currentPosition >= restCountDownMills) {
            pauseMusic();
            if (musicManager != null) {
                musicManager.resetCountDownMessage();
            }
            viewModel.countDownEndLiveData.setValue("end_count_down");
            musiView.musicCountDownEndFinish();
        }
    }


    public void onCountDownFragmentPrepared() {
        // Acts only when a track is current. An endless count selects single play in the view, and
        // a finite count is handed to firstInPlayNumLiveData.
        if (hasCurrentMusic()) {
            int currentPlayNum = getCurrentMusic().playnum;
            if (getCurrentMusic().playnum == Integer.MAX_VALUE) {
                musiView.selectSinglePlay();
            } else {
                viewModel.firstInPlayNumLiveData.setValue(getCurrentMusic().playnum);
            }
        }
    }


    /**
     * Adds the duration and list position read from player metadata to MusicInfo's did, title and
     * playnum; musicInfoLiveData holds this type.
     */
    public static class CurrentMusicInfo extends MusicInfo {
        // Recommend列表的listIndex为Integer.MAX_VALUE;
        public static final int LIST_INDEX_RECOMMEND_LIST = Integer.MAX_VALUE;

        /**
         * Milliseconds from METADATA_KEY_DURATION. A value of 0 or less disables the modulo wrap
         * in updateProgress.
         */
        public int duration;
        public int listIndex;
    }
}
