/*
 * Connects an Activity to MusicService3 through a MediaBrowserCompat and exposes playback
 * controls, queue loading and custom actions on the resulting session. init builds the browser and
 * starts the connection. On connection, connectToSession creates the MediaControllerCompat, hooks
 * a callback that forwards playback-state and metadata changes to the OnAudioStatusChangeListener,
 * and stores the transport controls. Before that, transport calls are no-ops, custom actions are
 * discarded, and playMusicList saves its latest request for replay. mPlayList and listIndex
 * remember the last queue sent, letting a repeated request just change the play index.
 */
package com.media.universalmediaplayer;

import android.app.Activity;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.media.universalmediaplayer.service.MusicService3;
import com.media.universalmediaplayer.utils.LogHelper;
import com.media.universalmediaplayer.utils.MusicConvertUtil3;
import com.media.universalmediaplayer.utils.Triple;

import java.util.ArrayList;
import java.util.List;

public class MusicManager3 {

    private static final String TAG = "MusicManager3";
    private Activity context;


    private MediaBrowserCompat mMediaBrowser;
    private MediaControllerCompat.TransportControls mTransportControls;

    /**
     * A copy of the items last sent with SET_QUEUE. It is never reassigned, only cleared and
     * refilled, and it starts empty, so the first connected playMusicList call always sends a full
     * queue.
     */
    private List<MusicInfo3> mPlayList = new ArrayList<>();

    /**
     * Begins at -1 and is replaced on every connected playMusicList call; combined with mPlayList
     * it selects SET_INDEX or SET_QUEUE.
     */
    private int listIndex = -1;


    public MusicManager3(Activity context, OnAudioStatusChangeListener onAudioStatusChangeListener) {
        this.context = context;
        this.onAudioStatusChangeListener = onAudioStatusChangeListener;
    }

    /**
     * Each call creates a fresh browser; mConnectionCallback finishes the setup once the service
     * connects.
     */
    public void init() {
        mMediaBrowser = new MediaBrowserCompat(
                context,
                new ComponentName(context, MusicService3.class),
                mConnectionCallback,
                null);
        connect();
    }

    private void connect() {
        if (mMediaBrowser == null) {
            return;
        }
        // Skips connecting when already connected, and logs and swallows any exception, so init
        // does not throw from here.
        if (!mMediaBrowser.isConnected()) {
            try {

                mMediaBrowser.connect();
            } catch (Exception e) {
                Log.e(TAG, "connect failed : \n" + e.getMessage());
            }
        }
    }

    /**
     * With mediaController cleared, playMusicList defers requests again and the custom-action
     * methods do nothing until onConnected runs once more.
     */
    public void disconnect() {

        if (mediaController != null) {
            mediaController.unregisterCallback(mMediaControllerCallback);
            mediaController = null;
        }

        if (mMediaBrowser.isConnected()) {
            mMediaBrowser.disconnect();
        }
    }


    private MediaControllerCompat mediaController;

    private MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    LogHelper.d(TAG, "onConnected");
                    try {
                        // A RemoteException here is only logged and mediaController stays as it
                        // was, so commands remain deferred or dropped.
                        connectToSession(mMediaBrowser.getSessionToken());
                    } catch (RemoteException e) {
                        LogHelper.e(TAG, e, "could not connect media controller");
                    }
                }
            };
    private MediaControllerCompat.Callback mMediaControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                    Log.d(TAG, "mediaControllerCallback.onPlaybackStateChanged: state is " + state.getState());
                    MusicManager3.this.onPlaybackStateChanged(state);
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    Log.d(TAG, "mediaControllerCallback.onMetadataChanged: " + metadata);
                    MusicManager3.this.onMetadataChanged(metadata);
                }
            };

    private OnAudioStatusChangeListener onAudioStatusChangeListener;

    public interface OnAudioStatusChangeListener {
        void onPlaybackStateChanged(PlaybackStateCompat state);

        void onMetadataChanged(MediaMetadataCompat metadata);
    }

    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        mediaController = new MediaControllerCompat(context, token);
        // Makes the controller retrievable from the Activity.
        MediaControllerCompat.setMediaController(context, mediaController);

        mediaController.registerCallback(mMediaControllerCallback);

        // Set before the replay below; every transport method checks this field before acting.
        mTransportControls = mediaController.getTransportControls();

        // replay the play request made before the session was connected
        if (lastPlayCommand != null) {
            // Because mediaController is already set, the replayed call is sent rather than stored
            // again; nulling the field afterwards prevents a second replay.
            playMusicList(lastPlayCommand.first, lastPlayCommand.second, lastPlayCommand.third);
            lastPlayCommand = null;
        }
    }

    private void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (onAudioStatusChangeListener != null) {

            System.out.println(TAG + ": state==" + state.getState());
            onAudioStatusChangeListener.onPlaybackStateChanged(state);
        }
    }

    private void onMetadataChanged(MediaMetadataCompat metadata) {
        if (onAudioStatusChangeListener != null) {
            onAudioStatusChangeListener.onMetadataChanged(metadata);
        }
    }

    /**
     * Uses the stored list and current listIndex, which makes playMusicList treat the request as
     * unchanged and send SET_INDEX only. With four stored items, index 2 sends SET_INDEX with 2,
     * while 4 sends nothing. An empty stored list ignores the call.
     */
    public void skipToIndex(int index) {
        if (mPlayList == null || mPlayList.isEmpty()) {
            return;
        }

        if (index >= 0 && index < mPlayList.size()) {
            playMusicList(mPlayList, index, listIndex);
        }

    }

    /**
     * Holds one pending request made before connection; a newer one overwrites it.
     */
    private Triple<List<MusicInfo3>, Integer, Integer> lastPlayCommand;

    /**
     * listIndex : 用来区别播放列表是否有变化
     * 当前的 listIndex==之前的listIndex && 当前的列表==之前的列表
     */
    public void playMusicList(List<MusicInfo3> list, int playIndex, int listIndex) {

        // No controller yet, so the request is saved for connectToSession instead of being sent.
        if (mediaController == null) {
            lastPlayCommand = new Triple<>(list, playIndex, listIndex);
            return;
        }

        System.out.println("list==" + list);
        // Element-wise List.equals via MusicInfo3.equals decides sameness. With stored listIndex 1
        // and [x, y], a call with 1 and [x, y] is unchanged, while 0 or [y, x] is changed.
        boolean listNotChanged = this.listIndex == listIndex && mPlayList.equals(list);
        // Assigned before the empty-list check, so an empty request still updates listIndex while
        // mPlayList is kept.
        this.listIndex = listIndex;
        if (listNotChanged && mPlayList != null && !mPlayList.isEmpty()) {
            Log.d(TAG, "playMusicList: 111");

            //当前播放列表和传过来的目标列表是同一个列表
            if (playIndex >= 0 && playIndex < mPlayList.size()) {
                // Only reached when playIndex is within 0..size-1; other values send nothing and
                // do not rebuild the queue.
                Bundle bundle = new Bundle();
                bundle.putInt("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE_PLAY_INDEX", playIndex);
                mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.SET_INDEX", bundle);
            }

        } else {


            // Leaving before the clear keeps the earlier queue for skipToIndex.
            if (list.isEmpty()) {
                return;
            }

            // Copies the items, so later edits to the caller's list object do not affect the
            // stored queue compared on the next call.
            mPlayList.clear();
            mPlayList.addAll(list);


            Bundle bundle = new Bundle();
            // The full queue is converted with listIndex and sent along with playIndex, which is
            // not range-checked here.
            bundle.putParcelableArrayList("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE", MusicConvertUtil3.convertToMediaMetadataList(mPlayList, listIndex));
            bundle.putInt("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE_PLAY_INDEX", playIndex);
            mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.SET_QUEUE", bundle);
        }
    }

    /**
     * The action is sent only when connected; without a controller it is discarded, not queued.
     */
    public void updateMusicPlayNum(String musicId, int playNum) {

        Bundle bundle = new Bundle();
        bundle.putString("MUSIC_DID", musicId);
        bundle.putInt("MUSIC_PLAY_NUM", playNum);
        if (mediaController != null) {
            mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.change_music_num", bundle);
        }

    }

    /**
     * The time goes under the key COUNT_DOWN_MUSIC_LIST_INDEX; nothing is sent without a
     * controller.
     */
    public void updateMusicCoundDownTime(int time) {
        Bundle bundle = new Bundle();
        bundle.putInt("COUNT_DOWN_MUSIC_LIST_INDEX", time);
        if (mediaController != null) {
            mediaController.getTransportControls().sendCustomAction("CUSTOM_ACTION_MUSIC_COUNT_DOWN", bundle);
        }
    }

    public void resetCountDownMessage() {
        if (mediaController != null) {
            // Carries no extras.
            mediaController.getTransportControls().sendCustomAction("CUSTOM_ACTION_MUSIC_RESERT_COUNT_DOWN", null);
        }
    }

    /**
     * Does nothing until onConnected has stored the transport controls.
     */
    public void play() {
        if (null != mTransportControls) {
            mTransportControls.play();
        }
    }


    /**
     * True means the pause was sent; false means no controls existed yet and the call was ignored.
     */
    public boolean pause() {
        if (null != mTransportControls) {
            mTransportControls.pause();
            return true;
        }
        return false;
    }

    public void stop() {
        if (null != mTransportControls) {
            mTransportControls.stop();
        }
    }

    public void skipToPrevious() {
        if (null != mTransportControls) {
            mTransportControls.skipToPrevious();
        }
    }

    public void skipToNext() {
        if (null != mTransportControls) {
            mTransportControls.skipToNext();
        }
    }

    public void seekTo(long pos) {
        if (null != mTransportControls) {
            mTransportControls.seekTo(pos);
        }
    }
}
