/*
 * Backs the LiveCloseView screen: it forwards the view model's playback list to the view and plays
 * audio through a MusicManager. initView must run first, because it registers the observer and
 * creates the manager used by startPlayMusic and rePlayMusic. The manager reports back through
 * audioStatusChangeListener, which updates isPlaying from playback states and sets hasPlayMusic
 * when metadata arrives. rePlayMusic reads both flags to choose between resuming and starting
 * fresh. stopMusicManager tears the manager down and sets it to null.
 */
package com.talveno.haoshuimian.MVP.presenter;

import android.app.Activity;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.model.LivePlayBackModel;
import com.talveno.haoshuimian.MVP.view.LiveCloseView;
import com.talveno.haoshuimian.MVP.viewmodel.LiveRoomViewModel;
import com.talveno.haoshuimian.model.MusicModel;
import com.media.universalmediaplayer.MusicInfo;
import com.media.universalmediaplayer.MusicManager;
import com.media.universalmediaplayer.constant.SourceConstant;

import java.util.ArrayList;
import java.util.List;

public class LiveClosePresenterImpl implements  LiveClosePresenter {
    private static final String TAG = "LiveClosePresenterImpl";
    private LiveRoomViewModel viewModel;
    private LiveCloseView liveCloseView;
    private MusicManager musicManager;
    /**
     * Only the listener callbacks write these flags. hasPlayMusic is never reset once set, and
     * isPlaying starts false.
     */
    private boolean hasPlayMusic = false, isPlaying = false;
    private MusicManager.OnAudioStatusChangeListener audioStatusChangeListener = new MusicManager.OnAudioStatusChangeListener() {
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
            System.out.println("LiveClosePresenterImpl:state== " + playbackState);
            onMediaPlaybackStateChanged(playbackState);
        }

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            onMediaMetadataChanged(metadata);
        }
    };

    public LiveClosePresenterImpl(LiveRoomViewModel viewModel, LiveCloseView liveCloseView) {
        this.viewModel = viewModel;
        this.liveCloseView = liveCloseView;
    }


    @Override
    public void initHttpData(String result) {

    }

    @Override
    public void initView(Activity activity) {
        viewModel.playBackLiveData.observe(liveCloseView, new Observer<List<LivePlayBackModel>>() {
            @Override
            public void onChanged(List<LivePlayBackModel> livePlayBackModels) {
                liveCloseView.handData(livePlayBackModels);
            }
        });
        // The current value is also handed over at once, so handData can receive null when nothing
        // is loaded yet. It may also receive the same list twice, since LiveData delivers its
        // latest value to a new active observer.
        List<LivePlayBackModel> playBackModels = viewModel.playBackLiveData.getValue();
        liveCloseView.handData(playBackModels);
        initMusicManager(activity);

    }

    private void initMusicManager(Activity activity) {
        // Shared source settings, including the current user id, are set before the manager is
        // built and initialised.
        SourceConstant.getSingleTon().setData("https://service.example/v3/patient/", App.getUserData().getUserid() ,"YOUR_MEDIA_SECRET");
        musicManager = new MusicManager(activity, audioStatusChangeListener);
        musicManager.init();
    }

    @Override
    public  void stopMusicManager(){
        // The null check and the reset to null make repeated calls do nothing. pause and stop run
        // before disconnect.
        if (musicManager != null) {
            musicManager.pause();
            musicManager.stop();
            musicManager.disconnect();
            musicManager = null;
        }
    }

    @Override
    public void startPlayMusic(List<MusicModel> obsfile) {
        List<MusicInfo> musicModels = convertModel(obsfile);
        // Starts at the first item with the largest play count. It needs a live manager, so it
        // must come after initView and before stopMusicManager.
        playMusic(musicModels, 0, Integer.MAX_VALUE);
    }


    private void playMusic(List<MusicInfo> musicModels, int currentIndex, int playNum) {
        musicManager.playMusicList(musicModels, currentIndex, playNum);
    }

    @Override
    public void canSpeak(boolean allow) {

    }

    @Override
    public void rePlayMusic(String msg) {
        // Example: after audio has played and been paused, isPlaying is false, so this resumes; if
        // it is still playing, nothing happens. Before any metadata has arrived, msg becomes the
        // did of a one-item list, and playback starts from the beginning.
        if (hasPlayMusic) {//播放过音频
            //判断音频是否暂停
            if (!isPlaying) {
                resumeMusic();
            }
        } else {//未播放过音频
            // With no id to play and nothing played before, the call does nothing.
            if (TextUtils.isEmpty(msg)) {
                return;
            }
            MusicModel musicModel = new MusicModel();
            musicModel.did = msg;
            musicModel.title = "live room";
            musicModel.playnum = Integer.MAX_VALUE;
            List<MusicModel> models = new ArrayList<>();
            models.add(musicModel);
            startPlayMusic(models);
        }
    }

    private void resumeMusic() {
        if (musicManager != null) {
            musicManager.play();
        }
    }

    @Override
    public void pauseMusic() {
        // Pausing is skipped unless the listener has reported a playing state.
        if (musicManager != null && isPlaying) {
            musicManager.pause();
        }
    }

    @Override
    public void stopMusic() {
        if (musicManager != null) {
            musicManager.stop();
        }
    }

    @Override
    public void leaveRoom(String result) {
        viewModel.leaveRoom();
    }

    private void onMediaPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null) {
            return;
        }
        // BUFFERING and ERROR leave isPlaying as it was; ERROR also shows a toast, and unhandled
        // states are only logged.
        switch (state.getState()) {
            case PlaybackStateCompat.STATE_PLAYING:
                isPlaying = true;
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                isPlaying = false;
                break;

            case PlaybackStateCompat.STATE_STOPPED:
            case PlaybackStateCompat.STATE_NONE:
                isPlaying = false;
                break;
            case PlaybackStateCompat.STATE_BUFFERING:
                break;
            case PlaybackStateCompat.STATE_ERROR:
                System.out.println("state_error");
                CommentUtil.showSingleToast(App.getInstance(), "播放遇到问题, 请检查您的网络");
                break;

            default:
                Log.d(TAG, "Unhandled state:" + state.getState());
        }
    }

    private void onMediaMetadataChanged(MediaMetadataCompat metadata) {
        // Any non-null metadata counts as having played, even before the state reaches PLAYING.
        if (metadata != null) {
            hasPlayMusic = true;
        }
    }

    private List<MusicInfo> convertModel(List<MusicModel> models) {
        List<MusicInfo> infos = new ArrayList<>();
        for (MusicModel model : models) {
            MusicInfo info = new MusicInfo();
            info.did = model.did;
            info.title = model.title;
            // playnum is always Integer.MAX_VALUE, whatever the source model holds; did and title
            // are copied as they are.
            info.playnum = Integer.MAX_VALUE;
            infos.add(info);
        }
        return infos;
    }


}
