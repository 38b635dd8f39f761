/*
 * Binds an Activity to MusicService2 through a MediaBrowserCompat and turns the resulting session
 * into playback, queue and custom-action commands. init creates the browser and connects. When the
 * connection callback fires, connectToSession builds a MediaControllerCompat, registers a callback
 * that relays playback-state and metadata changes to the OnAudioStatusChangeListener, and caches
 * the transport controls. Until then, transport methods do nothing and custom actions are dropped,
 * while playMusicList keeps only its latest request to replay later. mPlayList and listIndex
 * record the last queue sent, so a repeat request only moves the play index instead of resending
 * the whole queue.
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

import com.media.universalmediaplayer.service.MusicService2;
import com.media.universalmediaplayer.utils.LogHelper;
import com.media.universalmediaplayer.utils.MusicConvertUtil2;
import com.media.universalmediaplayer.utils.Triple;

import java.util.ArrayList;
import java.util.List;

public class MusicManager2 {

    private static final String TAG = "MusicManager2";
    private Activity context;


    private MediaBrowserCompat mMediaBrowser;
    private MediaControllerCompat.TransportControls mTransportControls;

    /**
     * Holds a copy of the items last sent with SET_QUEUE. It is only cleared and refilled, never
     * replaced, and it starts empty, so the first connected playMusicList call always takes the
     * full-queue path.
     */
    private List<MusicInfo2> mPlayList = new ArrayList<>();

    /**
     * Starts at -1 and is overwritten by every connected playMusicList call; together with
     * mPlayList it decides between the SET_INDEX and SET_QUEUE actions.
     */
    private int listIndex = -1;


    public MusicManager2(Activity context, OnAudioStatusChangeListener onAudioStatusChangeListener) {
        this.context = context;
        this.onAudioStatusChangeListener = onAudioStatusChangeListener;
    }

    /**
     * Each call builds a new browser; the setup is completed by mConnectionCallback, not by this
     * method.
     */
    public void init() {
        mMediaBrowser = new MediaBrowserCompat(
                context,
                new ComponentName(context, MusicService2.class),
                mConnectionCallback,
                null);
        connect();
    }

    private void connect() {
        if (mMediaBrowser == null) {
            return;
        }
        // Connects only when not already connected, and any exception from connect is logged and
        // swallowed, so init still returns normally.
        if (!mMediaBrowser.isConnected()) {
            try {

                mMediaBrowser.connect();
            } catch (Exception e) {
                Log.e(TAG, "connect failed : \n" + e.getMessage());
            }
        }
    }

    /**
     * Clearing mediaController makes later playMusicList calls store themselves in lastPlayCommand
     * again and turns the custom-action methods into no-ops until the next onConnected.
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
                        // A RemoteException is only logged and leaves mediaController unchanged,
                        // so commands keep being deferred or dropped.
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
                    MusicManager2.this.onPlaybackStateChanged(state);
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {
                    Log.d(TAG, "mediaControllerCallback.onMetadataChanged: " + metadata);
                    MusicManager2.this.onMetadataChanged(metadata);
                }
            };

    private OnAudioStatusChangeListener onAudioStatusChangeListener;

    public interface OnAudioStatusChangeListener {
        void onPlaybackStateChanged(PlaybackStateCompat state);

        void onMetadataChanged(MediaMetadataCompat metadata);
    }

    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        mediaController = new MediaControllerCompat(context, token);
        // Attaches the controller to the Activity so it can be fetched from the Activity
        // elsewhere.
        MediaControllerCompat.setMediaController(context, mediaController);

        mediaController.registerCallback(mMediaControllerCallback);

        // Assigned before the replay below; play, pause, stop, skip and seek all check this field.
        mTransportControls = mediaController.getTransportControls();

        // replay the play request made before the session was connected
        if (lastPlayCommand != null) {
            // The replay happens after mediaController is set, so it passes the null check instead
            // of being stored again; clearing the field afterwards makes it play once.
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
     * Passes the stored list and the current listIndex, so playMusicList sees nothing changed and
     * sends only SET_INDEX. With five stored items, index 3 sends SET_INDEX with 3, while 5 or -1
     * sends nothing. Before any queue is sent, the list is empty and the call is ignored.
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
     * Holds only the most recent request made while unconnected; each new one replaces the
     * previous.
     */
    private Triple<List<MusicInfo2>, Integer, Integer> lastPlayCommand;

    /**
     * listIndex : 用来区别播放列表是否有变化
     * 当前的 listIndex==之前的listIndex && 当前的列表==之前的列表
     */
    public void playMusicList(List<MusicInfo2> list, int playIndex, int listIndex) {

        // Without a controller the request is deferred, not sent; connectToSession replays it.
        if (mediaController == null) {
            lastPlayCommand = new Triple<>(list, playIndex, listIndex);
            return;
        }

        System.out.println("list==" + list);
        // List.equals compares element by element using MusicInfo2.equals, so an equal copy counts
        // as unchanged. With stored listIndex 2 and [a, b], a call with 2 and [a, b] gives true,
        // while 3 or [a, c] gives false.
        boolean listNotChanged = this.listIndex == listIndex && mPlayList.equals(list);
        // Updated before the empty-list return below, so an empty request still changes the stored
        // listIndex but keeps mPlayList.
        this.listIndex = listIndex;
        if (listNotChanged && mPlayList != null && !mPlayList.isEmpty()) {
            Log.d(TAG, "playMusicList: 111");

            //当前播放列表和传过来的目标列表是同一个列表
            if (playIndex >= 0 && playIndex < mPlayList.size()) {
                // Reached only for 0 <= playIndex < size; an out-of-range index sends nothing and
                // does not reset the queue.
                Bundle bundle = new Bundle();
                bundle.putInt("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE_PLAY_INDEX", playIndex);
                mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.SET_INDEX", bundle);
            }

        } else {


            // Returns before mPlayList is cleared, so the previous queue stays available to
            // skipToIndex.
            if (list.isEmpty()) {
                return;
            }
            Log.d(TAG, "playMusicList: 222");

            // Copying the items means later changes to the caller's list object do not alter the
            // stored queue used for comparison.
            mPlayList.clear();
            mPlayList.addAll(list);


            Bundle bundle = new Bundle();
            // The whole queue is converted together with listIndex and sent with playIndex
            // unchecked.
            bundle.putParcelableArrayList("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE", MusicConvertUtil2.convertToMediaMetadataList(mPlayList, listIndex));
            bundle.putInt("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE_PLAY_INDEX", playIndex);
            mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.SET_QUEUE", bundle);
        }
    }

    /**
     * The bundle is built regardless, but it is sent only while connected and is not deferred.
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
     * The time is stored under COUNT_DOWN_MUSIC_LIST_INDEX and, like the other custom actions,
     * dropped when no controller exists.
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
            // Sent with no extras bundle.
            mediaController.getTransportControls().sendCustomAction("CUSTOM_ACTION_MUSIC_RESERT_COUNT_DOWN", null);
        }
    }

    /**
     * Transport commands are silently ignored until onConnected has cached the controls.
     */
    public void play() {
        if (null != mTransportControls) {
            mTransportControls.play();
        }
    }


    /**
     * Returns true only when transport controls exist, so callers can tell a sent pause from one
     * ignored before connection.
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
