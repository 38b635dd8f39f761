/*
 * Runs the music player screen. Music lists arrive through LiveData in the view models, and a
 * chosen track becomes a MusicInfo queue for MusicManager. MusicManager's playback and metadata
 * callbacks are written back into RelaxMusicPlayerViewModel, whose observers update the view. A
 * preset purchase entry, once combined with a successful list load, starts playback by itself.
 * While playing, a single-thread scheduler ticks once a second and posts to a Handler, which
 * estimates the position from the last PlaybackStateCompat and publishes it as progress.
 * stopMusicManager shuts the scheduler and MusicManager down, and no progress updates are
 * scheduled after that.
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
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.PlayMusicBusModel;
import com.talveno.haoshuimian.MVP.model.RelaxMusicModel;
import com.talveno.haoshuimian.MVP.view.RelaxMusicPlayerView;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicPlayerViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Result;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.model.BuyMusicModel;
import com.talveno.haoshuimian.model.MusicModel;
import com.talveno.haoshuimian.model.NewMusicModel;
import com.talveno.haoshuimian.utils.NumberParser;
import com.talveno.haoshuimian.utils.VideoUtils;
import com.media.universalmediaplayer.MusicInfo;
import com.media.universalmediaplayer.MusicManager;
import com.media.universalmediaplayer.constant.SourceConstant;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.BiPredicate;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class RelaxMusicPlayerPresenterImpl implements RelaxMusicPlayerPresenter {
    private static final String TAG = RelaxMusicPlayerPresenterImpl.class.getSimpleName();
    /**
     * Must stay sorted ascending because incrementPlayCount runs Arrays.binarySearch on it. Its
     * entries form the cycle 1, 2, 3, 4, 5, Integer.MAX_VALUE and back to 1, while convertModel
     * caps list values at the second-to-last entry, 5.
     */
    private static final int[] LOOP_COUNTS = {1, 2, 3, 4, 5, Integer.MAX_VALUE};
    /**
     * Progress ticks every 1000 ms, after a first delay of 100 ms set by the next constant.
     */
    private static final long PROGRESS_UPDATE_INTERNAL = 1000;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    private RelaxMusicViewModel viewModel;
    private RelaxMusicPlayerView relaxMusicPlayerView;
    private RelaxMusicPlayerViewModel musicPlayerViewModel;
    private List<NewMusicModel> musicModels;
    private List<MusicModel> recommendMusicModels;
    /**
     * Default loop count for every track of the next queue. -1 means none is chosen, so
     * convertModel keeps each track's own clamped playnum. Only incrementPlayCount changes it, and
     * only when no track is current.
     */
    private int loopCount = -1;
    /**
     * Maps each track's did to its MusicModel across all lists. createMap rebuilds it, and it is
     * used to show the current track and to check purchases in clickMusicTitle.
     */
    private Map<String, MusicModel> musicModelMap;
    /**
     * Decides whether playNext and playPrevious look for the current track in recommendMusicModels
     * or in musicModels. It is set on every START command that reaches the switch.
     */
    private boolean isPlayingRecommendList;
    private MusicManager musicManager;
    /**
     * Latest state from MusicManager, kept so that updateProgress can estimate the position
     * between callbacks.
     */
    private PlaybackStateCompat mLastPlaybackState;
    /**
     * Handle of the periodic progress task. It is cancelled before any reschedule, so only one
     * ticker runs at a time.
     */
    private ScheduledFuture<?> mScheduleFuture;
    private final Handler mHandler = new Handler();
    /**
     * The executor posts this task to mHandler, so updateProgress, which calls LiveData.setValue,
     * runs on the Handler's thread instead of the executor thread.
     */
    private final Runnable mUpdateProgressTask = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
    private final ScheduledExecutorService mExecutorService =
            Executors.newSingleThreadScheduledExecutor();

    /**
     * Passes MusicManager callbacks on to the presenter. It is handed to MusicManager in
     * initMusicManager.
     */
    private MusicManager.OnAudioStatusChangeListener audioStatusChangeListener = new MusicManager.OnAudioStatusChangeListener() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            System.out.println(TAG + ":state== " + state);
            onMediaPlaybackStateChanged(state);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            onMediaMetadataChanged(metadata);
        }
    };

    /**
     * initMusicManager runs before subscribe because the subscriptions can reach playMusic, which
     * needs musicManager.
     */
    public RelaxMusicPlayerPresenterImpl(Activity activity, RelaxMusicPlayerView relaxMusicPlayerView,
                                         RelaxMusicViewModel viewModel,
                                         RelaxMusicPlayerViewModel musicPlayerViewModel) {
        this.relaxMusicPlayerView = relaxMusicPlayerView;
        this.viewModel = viewModel;
        this.musicPlayerViewModel = musicPlayerViewModel;
        initMusicManager(activity);
        subscribe();
    }

    /**
     * Every observer is bound to relaxMusicPlayerView as its LifecycleOwner, so LiveData removes
     * it when the view is destroyed.
     */
    private void subscribe() {
        viewModel.getLiveData().observe(relaxMusicPlayerView, new Observer<Result<RelaxMusicModel>>() {
            @Override
            public void onChanged(@Nullable Result<RelaxMusicModel> result) {
                if (result == null) {
                    return;
                }
                // Only SUCCESS replaces the lists. Any other status leaves the previous
                // musicModels and map in place.
                switch (result.status) {
                    case SUCCESS:
                        musicModels = result.value.musicdata;
                        createMap(musicModels);
                        break;
                }
            }
        });
        viewModel.getRecommendMusicLiveData().observe(relaxMusicPlayerView, new Observer<List<MusicModel>>() {
            @Override
            public void onChanged(@Nullable List<MusicModel> musicModels) {
                // A null value keeps the previous recommended list.
                if (musicModels != null) {
                    recommendMusicModels = musicModels;
                }
            }
        });
        musicPlayerViewModel.musicInfoLiveData.observe(relaxMusicPlayerView, new Observer<RelaxMusicPlayerViewModel.CurrentMusicInfo>() {
            @Override
            public void onChanged(@Nullable RelaxMusicPlayerViewModel.CurrentMusicInfo currentMusicInfo) {
                if (currentMusicInfo != null) {
                    // Until the lists load the map is null, so only the seek bar maximum and the
                    // loop count are updated.
                    if (musicModelMap != null) {
                        relaxMusicPlayerView.setMusicModel(musicModelMap.get(currentMusicInfo.did));
                    }
                    relaxMusicPlayerView.setSeekBarMaxValue(currentMusicInfo.duration);
                    relaxMusicPlayerView.setLoopCount(currentMusicInfo.playnum, false);
                }
            }
        });
        musicPlayerViewModel.progressLiveData.observe(relaxMusicPlayerView, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    relaxMusicPlayerView.updateProgress(integer);
                }
            }
        });
        musicPlayerViewModel.isPlayingLiveData.observe(relaxMusicPlayerView, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // A null value counts as not playing.
                boolean isPlaying = aBoolean != null && aBoolean;
                relaxMusicPlayerView.setPlaying(isPlaying);
            }
        });
        // toPublisher ties each stream to the view's lifecycle.
        Publisher<BuyMusicModel> buyMusicModelFlowable = LiveDataReactiveStreams.toPublisher(
                relaxMusicPlayerView, viewModel.getPresetMusicLiveData());
        // Only successful results with a non-null value pass, unwrapped to RelaxMusicModel.
        Flowable<RelaxMusicModel> relaxMusicModelFlowable = Flowable.fromPublisher(LiveDataReactiveStreams
                .toPublisher(relaxMusicPlayerView, viewModel.getLiveData()))
                .filter(new Predicate<Result<RelaxMusicModel>>() {
                    @Override
                    public boolean test(Result<RelaxMusicModel> relaxMusicModelResult) throws Exception {
                        return relaxMusicModelResult != null
                                && relaxMusicModelResult.status == Status.SUCCESS
                                && relaxMusicModelResult.value != null;
                    }
                })
                .map(new Function<Result<RelaxMusicModel>, RelaxMusicModel>() {
                    @Override
                    public RelaxMusicModel apply(Result<RelaxMusicModel> relaxMusicModelResult) throws Exception {
                        return relaxMusicModelResult.value;
                    }
                });
        // combineLatest waits until both a preset entry and a loaded list exist, then emits again
        // on every new value of either.
        Flowable.combineLatest(buyMusicModelFlowable, relaxMusicModelFlowable, new BiFunction<BuyMusicModel, RelaxMusicModel, Pair<BuyMusicModel, RelaxMusicModel>>() {
            @NonNull
            @Override
            public Pair<BuyMusicModel, RelaxMusicModel> apply(@NonNull BuyMusicModel buyMusicModel, @NonNull RelaxMusicModel relaxMusicModel) throws Exception {
                return new Pair<>(buyMusicModel, relaxMusicModel);
            }
        }).distinctUntilChanged(new BiPredicate<Pair<BuyMusicModel, RelaxMusicModel>, Pair<BuyMusicModel, RelaxMusicModel>>() {
            @Override
            public boolean test(Pair<BuyMusicModel, RelaxMusicModel> previous, Pair<BuyMusicModel, RelaxMusicModel> current) throws Exception {
                return TextUtils.equals(previous.first.major_type, current.first.major_type) &&
                        TextUtils.equals(previous.first.did, current.first.did);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<BuyMusicModel, RelaxMusicModel>>() {
                    @Override
                    public void accept(Pair<BuyMusicModel, RelaxMusicModel> pair) throws Exception {
                        playPresetMusic(pair.first, pair.second);
                    }
                });

    }

    /**
     * The combined stream can arrive before the list observer has run, so musicModels and the map
     * are filled here while still null. The first slot from findMusicByDid, the list index of the
     * preset did, is passed as the first constructor argument.
     */
    private void playPresetMusic(BuyMusicModel buyMusicModel, RelaxMusicModel relaxMusicModel) {
        if (musicModels == null) {
            musicModels = relaxMusicModel.musicdata;
            createMap(musicModels);
        }
        PlayMusicBusModel playMusicBusModel = new PlayMusicBusModel(
                findMusicByDid(musicModels, buyMusicModel.did, null)[0],
                buyMusicModel.did,
                PlayMusicBusModel.PlayCommand.START);
        handlePlayMusicEvent(playMusicBusModel);
    }

    /**
     * Replaces the map instead of merging into it. If a did appears in several lists, the entry
     * from the later list wins.
     */
    private void createMap(List<NewMusicModel> musicModels) {
        musicModelMap = new HashMap<>();
        for (NewMusicModel model : musicModels) {
            for (MusicModel musicModel : model.lists) {
                musicModelMap.put(musicModel.did, musicModel);
            }
        }
    }

    @Override
    public void handlePlayMusicEvent(PlayMusicBusModel model) {
        // Commands are dropped until the lists have loaded.
        if (musicModels == null) {
            return;
        }
        PlayMusicBusModel.PlayCommand command = model.getCommand();
        // A missing command is treated as START.
        if (command == null) {
            command = PlayMusicBusModel.PlayCommand.START;
        }
        switch (command) {
            case START:
                if (model.isRecommendList()) {
                    isPlayingRecommendList = true;
                    // Without a recommended list this START plays nothing, though
                    // isPlayingRecommendList is still set to true. The recommended queue passes
                    // Integer.MAX_VALUE as the list index argument instead of a position in
                    // musicModels.
                    if (recommendMusicModels != null) {
                        playMusic(convertModel(recommendMusicModels)
                                , findIndex(recommendMusicModels, model.getDid())
                                , Integer.MAX_VALUE);
                    }
                } else {
                    isPlayingRecommendList = false;
                    int listIndex, musicIndex;
                    {
                        // findMusicByDid fills this array with the list position and the track
                        // position. An unknown did leaves both at 0, so the first track of the
                        // first list plays.
                        int[] result = new int[2];
                        findMusicByDid(musicModels, model.getDid(), result);
                        listIndex = result[0];
                        musicIndex = result[1];
                    }
                    List<MusicModel> tmpList = musicModels.get(listIndex).lists;
                    // The whole list that contains the track becomes the queue, starting at the
                    // chosen track.
                    playMusic(convertModel(tmpList), musicIndex, listIndex);
                }
                break;
            case RESUME:
                resumeMusic();
                break;
            case PAUSE:
                pauseMusic();
                break;
        }
    }

    /**
     * Linear search by did. Returns -1 when the did is absent.
     */
    private int findIndex(List<MusicModel> recommendMusicModels, String did) {
        for (int i = 0; i < recommendMusicModels.size(); i++) {
            if (TextUtils.equals(recommendMusicModels.get(i).did, did)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @return array containing the list index and the position of the music in that list
     */
    private int[] findMusicByDid(List<NewMusicModel> musicModels, String did, int[] result) {
        // A null array is replaced by a new one. Callers can pass their own array, which is filled
        // in place, or pass null and read the returned array.
        if (result == null) {
            result = new int[2];
        }
        // Scans the lists in order and returns on the first match. With no match the array comes
        // back unchanged.
        for (int i = 0; i < musicModels.size(); i++) {
            for (int j = 0; j < musicModels.get(i).lists.size(); j++) {
                if (TextUtils.equals(musicModels.get(i).lists.get(j).did, did)) {
                    result[0] = i;
                    result[1] = j;
                    return result;
                }
            }
        }
        return result;
    }

    @Override
    public void playNext() {
        if (hasCurrentMusic()) {
            boolean isLast;
            if (isPlayingRecommendList) {
                isLast = findIndex(recommendMusicModels, getCurrentMusic().did)
                        == recommendMusicModels.size() - 1;
            } else {
                // The current track is found by did in musicModels to get its position within its
                // own list, which is the queue that handlePlayMusicEvent built.
                RelaxMusicPlayerViewModel.CurrentMusicInfo currentMusic = getCurrentMusic();
                int listIndex, musicIndex;
                {
                    int[] result = new int[2];
                    findMusicByDid(musicModels, currentMusic.did, result);
                    listIndex = result[0];
                    musicIndex = result[1];
                }
                List<NewMusicModel> newMusicList = musicModels;
                // This local hides the musicModels field for the rest of the branch and holds only
                // the current track's list.
                List<MusicModel> musicModels = newMusicList.get(listIndex).lists;
                isLast = musicIndex == musicModels.size() - 1;
            }
            // At the end of the queue playback wraps: with four tracks and the current one at
            // index 3, skipToIndex(0) restarts the queue. Otherwise MusicManager moves to the next
            // track as usual.
            if (isLast) {
                musicManager.skipToIndex(0);
            } else {
                musicManager.skipToNext();
            }
        } else {
            // With no current track the list picker is shown instead.
            relaxMusicPlayerView.showMusicLists(true);
        }
    }

    @Override
    public void playPrevious() {
        if (hasCurrentMusic()) {
            boolean isFirst;
            int listSize;
            if (isPlayingRecommendList) {
                isFirst = findIndex(recommendMusicModels, getCurrentMusic().did) == 0;
                listSize = recommendMusicModels.size();
            } else {
                RelaxMusicPlayerViewModel.CurrentMusicInfo currentMusic = getCurrentMusic();
                int listIndex, musicIndex;
                {
                    int[] result = new int[2];
                    findMusicByDid(musicModels, currentMusic.did, result);
                    listIndex = result[0];
                    musicIndex = result[1];
                }
                List<NewMusicModel> newMusicList = musicModels;
                // Hides the field here as in playNext.
                List<MusicModel> musicModels = newMusicList.get(listIndex).lists;
                isFirst = musicIndex == 0;
                listSize = musicModels.size();
            }
            // At the start of the queue playback wraps to the last track: with four tracks and the
            // current one at index 0, listSize 4 gives skipToIndex(3).
            if (isFirst) {
                musicManager.skipToIndex(listSize - 1);
            } else {
                musicManager.skipToPrevious();
            }
        } else {
            relaxMusicPlayerView.showMusicLists(true);
        }

    }

    /**
     * Each track's playnum is clamped to 1..5, so 0 becomes 1, 8 becomes 5 and 3 stays 3. A chosen
     * default loopCount then overrides all of them; for example, loopCount Integer.MAX_VALUE is
     * set on every entry.
     */
    private List<MusicInfo> convertModel(List<MusicModel> models) {
        List<MusicInfo> musicInfos = new ArrayList<>();
        for (MusicModel model : models) {
            MusicInfo musicInfo = new MusicInfo();
            musicInfo.did = model.did;
            musicInfo.title = model.title;
            if (model.playnum < LOOP_COUNTS[0]) {
                musicInfo.playnum = 1;
            } else if (model.playnum > LOOP_COUNTS[LOOP_COUNTS.length - 2]) {
                musicInfo.playnum = LOOP_COUNTS[LOOP_COUNTS.length - 2];
            } else {
                musicInfo.playnum = model.playnum;
            }
            if (loopCount != -1) {
                musicInfo.playnum = loopCount;
            }
            musicInfos.add(musicInfo);
        }
        return musicInfos;
    }

    private void initMusicManager(Activity activity) {
        /**
         * 设置数据 服务器地址，用户id，加签用到的key
         */
        SourceConstant.getSingleTon().setData("https://api.example/v3/patient/", App.getUserData().getUserid(), "YOUR_SIGN_KEY");
        musicManager = new MusicManager(activity, audioStatusChangeListener);
        musicManager.init();
    }


    /**
     * The ticker is stopped and the executor shut down first, so state callbacks that arrive
     * during pause and stop schedule nothing. A shut-down executor cannot restart, so this
     * presenter never schedules progress updates again.
     */
    @Override
    public void stopMusicManager() {
        stopSeekbarUpdate();
        mExecutorService.shutdown();
        musicManager.pause();
        musicManager.stop();
        musicManager.disconnect();
    }

    @Override
    public void mediaPlayerSeekPos(long pos) {
        // Restarts the ticker, whose first tick comes 100 ms later.
        musicManager.seekTo(pos);
        scheduleSeekbarUpdate();
    }

    @Override
    public void stopSeekBarUpdate() {
        stopSeekbarUpdate();
    }

    @Override
    public void playMusic() {
        // Resumes only when a track is current and not already playing. With no current track the
        // list picker opens.
        if (hasCurrentMusic()) {
            if (!isPlaying()) {
                resumeMusic();
            }
        } else {
            relaxMusicPlayerView.showMusicLists(true);
        }
    }

    @Override
    public void pauseMusic() {
        if (musicManager != null) {
            musicManager.pause();
            // Stops the ticker at once instead of waiting for the paused-state callback.
            stopSeekBarUpdate();
        }
    }

    private void resumeMusic() {
        if (musicManager != null) {
            musicManager.play();
            scheduleSeekbarUpdate();
        }
    }

    private void playMusic(List<MusicInfo> list, int startIndex, int listIndex) {
        musicManager.playMusicList(list, startIndex, listIndex);
    }

    /**
     * The current track is whatever onMediaMetadataChanged last published. It is null until the
     * first metadata arrives.
     */
    private RelaxMusicPlayerViewModel.CurrentMusicInfo getCurrentMusic() {
        return musicPlayerViewModel.musicInfoLiveData.getValue();
    }

    private boolean hasCurrentMusic() {
        return getCurrentMusic() != null;
    }

    private boolean isPlaying() {
        Boolean isPlaying = musicPlayerViewModel.isPlayingLiveData.getValue();
        return isPlaying != null && isPlaying;
    }

    /**
     * Caches every non-null state for updateProgress and maps it onto the view model. Playing
     * starts the ticker, while paused, stopped, none and buffering stop it; only stopped and none
     * set isStopLiveData to true, and buffering leaves both flags untouched.
     */
    private void onMediaPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        mLastPlaybackState = state;

        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                scheduleSeekbarUpdate();
                musicPlayerViewModel.isPlayingLiveData.setValue(true);
                musicPlayerViewModel.isStopLiveData.setValue(false);
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                stopSeekbarUpdate();
                musicPlayerViewModel.isPlayingLiveData.setValue(false);
                musicPlayerViewModel.isStopLiveData.setValue(false);
                break;
            case PlaybackStateCompat.STATE_NONE:
            case PlaybackStateCompat.STATE_STOPPED:
                stopSeekbarUpdate();
                musicPlayerViewModel.isPlayingLiveData.setValue(false);
                musicPlayerViewModel.isStopLiveData.setValue(true);
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                stopSeekbarUpdate();
                break;
            case PlaybackStateCompat.STATE_ERROR:
                // Errors show a toast and leave the ticker and the flags as they were.
                System.out.println("state_error");
                CommentUtil.showSingleToast(App.getInstance(), "播放遇到问题, 请检查您的网络");
                break;
            default:
                Log.d(TAG, "Unhandled state:" + state.getState());
        }
    }

    /**
     * Cancels any running ticker first, so repeated calls never stack tasks. Scheduling is skipped
     * once the executor is shut down, because scheduling on a shut-down executor throws
     * RejectedExecutionException.
     */
    private void scheduleSeekbarUpdate() {
        stopSeekbarUpdate();
        if (!mExecutorService.isShutdown()) {
            mScheduleFuture = mExecutorService.scheduleAtFixedRate(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the executor thread, so it only posts the update to
                            // mHandler.
                            mHandler.post(mUpdateProgressTask);
                        }
                    },
                    PROGRESS_UPDATE_INITIAL_INTERVAL,
                    PROGRESS_UPDATE_INTERNAL,
                    TimeUnit.MILLISECONDS);
        }
    }

    private void stopSeekbarUpdate() {
        if (mScheduleFuture != null) {
            // Passing false lets a tick that is already running finish instead of interrupting it.
            mScheduleFuture.cancel(false);
        }
    }

    private void updateProgress() {
        if (mLastPlaybackState == null) {
            return;
        }
        long currentPosition = mLastPlaybackState.getPosition();
        // While playing, the position is estimated forward. A last position of 10000 ms, reported
        // 1500 ms ago at speed 1.0, gives 11500 ms.
        if (mLastPlaybackState.getState() == PlaybackStateCompat.STATE_PLAYING) {
            // Calculate the elapsed time between the last position update and now and unless
            // paused, we can assume (delta * speed) + current position is approximately the
            // latest position.
            long timeDelta = SystemClock.elapsedRealtime() -
                    mLastPlaybackState.getLastPositionUpdateTime();
            currentPosition += (int) timeDelta * mLastPlaybackState.getPlaybackSpeed();
        }
        RelaxMusicPlayerViewModel.CurrentMusicInfo musicInfo = musicPlayerViewModel.musicInfoLiveData.getValue();
        // Wraps the position into the track length so it stays within the seek bar maximum: 11500
        // with a duration of 11000 gives 500. A zero duration or no current track skips the wrap.
        if (musicInfo != null && musicInfo.duration > 0) {
            currentPosition = currentPosition % musicInfo.duration;
        }
        musicPlayerViewModel.progressLiveData.setValue((int) currentPosition);
    }

    /**
     * Builds a new CurrentMusicInfo from the metadata. Setting it notifies the observer in
     * subscribe, which updates the view, and makes it the current track for the other methods.
     */
    private void onMediaMetadataChanged(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        RelaxMusicPlayerViewModel.CurrentMusicInfo musicInfo = new RelaxMusicPlayerViewModel.CurrentMusicInfo();
        musicInfo.did = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        MediaDescriptionCompat description = metadata.getDescription();
        if (description != null) {
            musicInfo.title = String.valueOf(description.getTitle());
        }

        Log.d(TAG, "updateDuration called ");
        musicInfo.duration = (int) metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        // The loop count arrives as a string under PLAY_NUM and the list index as a long under a
        // separate custom key.
        musicInfo.playnum = NumberParser.parseInt(metadata.getString("PLAY_NUM"));
        musicInfo.listIndex = (int) metadata.getLong("CUSTOM_METADATA_LIST_INDEX");
        Log.d(TAG, "meta data changed, title " + musicInfo.title + ", play num " + musicInfo.playnum);
        musicPlayerViewModel.musicInfoLiveData.setValue(musicInfo);

    }

    @Override
    public void initHttpData(BaseActivity activity) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void incrementPlayCount() {
        if (hasCurrentMusic()) {
            RelaxMusicPlayerViewModel.CurrentMusicInfo currentMusic = getCurrentMusic();
            // Moves the track's loop count one step along LOOP_COUNTS, so 3 becomes 4 and
            // Integer.MAX_VALUE wraps to (5 + 1) % 6 = 0, which gives 1. The new count goes to
            // MusicManager for that did.
            int searchIndex = Arrays.binarySearch(LOOP_COUNTS, currentMusic.playnum);
            int nextPlayNum = LOOP_COUNTS[(searchIndex + 1) % (LOOP_COUNTS.length)];
            musicManager.updateMusicPlayNum(currentMusic.did, nextPlayNum);
            relaxMusicPlayerView.setLoopCount(nextPlayNum, true);
        } else {
            // With no current track the step changes the default instead. The unset value -1 makes
            // binarySearch return -1, so (−1 + 1) % 6 = 0 and the first step gives 1.
            int searchIndex = Arrays.binarySearch(LOOP_COUNTS, loopCount);
            loopCount = LOOP_COUNTS[(searchIndex + 1) % (LOOP_COUNTS.length)];
            relaxMusicPlayerView.setLoopCount(loopCount, true);
        }

    }

    @Override
    public void playVideo() {
        // A toast shows whenever there is no current track or the signed video URL for its did is
        // empty.
        boolean showError = true;
        if (hasCurrentMusic()) {
            String url = VideoUtils.getSignVideoUrl(getCurrentMusic().did);
            if (!TextUtils.isEmpty(url)) {
                relaxMusicPlayerView.playVideo(url);
                showError = false;
            }
        }
        if (showError) {
            CommentUtil.showSingleToast(App.getInstance(), "暂无视频");
        }
    }

    @Override
    public void clickMusicTitle() {
        // Does nothing without a current track.
        if (!hasCurrentMusic()) {
            return;
        }
        // A logged-out user is sent to login, and playback pauses.
        if (App.getUserData().getIslogin().equals("N")) {
            relaxMusicPlayerView.login();
            pauseMusic();
            return;
        }

        MusicModel model = musicModelMap.get(getCurrentMusic().did);
        // An unbought track, with buystatus "0", opens the VIP offer when its buytype is vip and
        // the single-track purchase otherwise. Either way playback pauses.
        if (CommentUtil.isEquals(model.buystatus, "0")) {
            if (CommentUtil.isEquals(model.buytype, "vip")) {
                relaxMusicPlayerView.showBuyVip();
            } else {
                relaxMusicPlayerView.showBuyMusic(model);
            }
            pauseMusic();
        }
    }
}
