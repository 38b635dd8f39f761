/*
 * Binds an Activity to MusicService1 through a MediaBrowserCompat, then controls playback via the
 * resulting MediaControllerCompat and passes its playback-state and metadata callbacks on to a
 * listener. init() starts the asynchronous connect, and only when onConnected delivers the session
 * token does connectToSession create the controller and transport controls. Before that the
 * transport methods are no-ops, and playMusicList stores its latest arguments in lastPlayCommand
 * for connectToSession to replay. The queue in mPlayList together with listIndex decides whether a
 * play request sends the full queue or just a new position.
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

import com.media.universalmediaplayer.service.MusicService1;
import com.media.universalmediaplayer.utils.LogHelper;
import com.media.universalmediaplayer.utils.MusicConvertUtil1;
import com.media.universalmediaplayer.utils.Triple;

import java.util.ArrayList;
import java.util.List;

public class MusicManager1 {


    private static final String TAG = MusicManager1.class.getSimpleName();

    /**
     * Used as the browser's Context and as the Activity the controller gets attached to.
     */
    private Activity context;

    private OnAudioStatusChangeListener onAudioStatusChangeListener;


    /**
     * Copy of the last queue sent to the service, compared with each incoming list so an identical
     * queue is not sent again.
     */
    private List<MusicInfo1> mPlayList = new ArrayList<>();
    /**
     * Identifies the list behind the current queue; the initial -1 makes the first call with a
     * non-negative id count as a new list.
     */
    private int listIndex = -1;

    public MusicManager1(Activity context, OnAudioStatusChangeListener onAudioStatusChangeListener) {
        this.context = context;
        this.onAudioStatusChangeListener = onAudioStatusChangeListener;
    }

    /**
     * Has to run before playback calls can reach the service; a second call swaps in a fresh,
     * unconnected browser.
     */
    public void init() {
        mMediaBrowser = new MediaBrowserCompat(context,new ComponentName(context, MusicService1.class),
                mConnectionCallback, null);
        connect();

    }


    private MediaBrowserCompat mMediaBrowser;
    /**
     * Invoked once the browser binds to the service, whose session token the controller is built
     * from. A RemoteException is only logged, leaving the controller null so later commands stay
     * parked or dropped.
     */
    private MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    LogHelper.d(TAG, "onConnected");
                    try {
                        connectToSession(mMediaBrowser.getSessionToken());
                    } catch (RemoteException e) {
                        LogHelper.e(TAG, e, "could not connect media controller");
                    }
                }
            };

    /**
     * Does nothing if init() has not run or the browser is already connected; connect failures are
     * logged, not thrown.
     */
    private void connect() {
        if(mMediaBrowser == null)return;
        if (!mMediaBrowser.isConnected()) {
            try{
                mMediaBrowser.connect();
            }catch (Exception e){
                Log.e(TAG,"connect failed : \n"+e.getMessage());
            }
        }
    }

    /**
     * Removes the callback before clearing the controller so the listener gets no further events;
     * relies on init() having created the browser.
     */
    public void disconnect(){
        if (mediaController != null) {
            mediaController.unregisterCallback(mMediaControllerCallback);
            mediaController = null;
        }
        if(mMediaBrowser.isConnected()) {
            mMediaBrowser.disconnect();
        }
    }

    /**
     * Assigned on connection; each transport method null-checks it, so calls before connecting are
     * quietly ignored.
     */
    private MediaControllerCompat.TransportControls mTransportControls;
    private MediaControllerCompat mediaController;
    /**
     * Routes session events to the private handlers below, which forward them only if a listener
     * exists.
     */
    private MediaControllerCompat.Callback mMediaControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {

                    Log.d(TAG, "mediaControllerCallback.onPlaybackStateChanged: state is " + state.getState());
                    MusicManager1.this.onPlaybackStateChanged(state);
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {

                    Log.d(TAG, "mediaControllerCallback.onMetadataChanged: " + metadata);
                    MusicManager1.this.onMetadataChanged(metadata);
                }
            };


    /**
     * Attaching the controller to the Activity lets
     * MediaControllerCompat.getMediaController(context) return it. The parked command is replayed
     * only after mediaController is set, otherwise playMusicList would park it once more.
     */
    private void connectToSession(MediaSessionCompat.Token token) throws RemoteException {
        mediaController = new MediaControllerCompat(context, token);

        MediaControllerCompat.setMediaController(context, mediaController);
        mediaController.registerCallback(mMediaControllerCallback);
        mTransportControls = mediaController.getTransportControls();
        if(lastPlayCommand != null){
            playMusicList(lastPlayCommand.first,lastPlayCommand.second,lastPlayCommand.third);
            lastPlayCommand = null;
        }

    }


    /**
     * A null listener means the event, arriving from the controller callback, is dropped.
     */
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
     * Implemented by the caller showing playback; receives every state and metadata update from
     * the session.
     */
    public interface OnAudioStatusChangeListener {
        void onPlaybackStateChanged(PlaybackStateCompat state);

        void onMetadataChanged(MediaMetadataCompat metadata);
    }


    /**
     * Passes the stored queue and current list id, so playMusicList finds an unchanged list and
     * sends only SET_INDEX. For a 3-item queue, skipToIndex(2) jumps to the last item and
     * skipToIndex(-1) or skipToIndex(3) is ignored.
     */
    public void skipToIndex(int index){
        if(mPlayList == null||mPlayList.isEmpty())return;
        if(index<0||index>=mPlayList.size())return;
        playMusicList(mPlayList,index,listIndex);
    }


    /**
     * Only the latest call made before connection survives; earlier ones are replaced.
     */
    private Triple<List<MusicInfo1>,Integer,Integer> lastPlayCommand;
    /**
     * When the list id or contents (by List.equals) differ from the last ones sent, the list is
     * copied into mPlayList and the complete queue is sent as SET_QUEUE with the start index;
     * otherwise just SET_INDEX goes out. For example, listIndex 1 with the same list and index 0
     * sends SET_INDEX 0, whereas listIndex 5 sends the whole queue again.
     */
    public void playMusicList(List<MusicInfo1> list, int index, int listIndex) {
        if(mediaController == null){
            lastPlayCommand = new Triple<>(list,index,listIndex);
            return;
        }
        System.out.println("list==" + list);
        boolean isDifferentList = (this.listIndex!=listIndex) || !mPlayList.equals(list);
        this.listIndex = listIndex;
        if (isDifferentList || mPlayList == null || mPlayList.isEmpty()) {
            // An empty new list changes neither the stored queue nor the service, though listIndex
            // has already been updated.
            if(list.isEmpty())return;
            Log.d(TAG, "playMusicList: 222");
            mPlayList.clear();
            mPlayList.addAll(list);
        } else {
            Log.d(TAG, "playMusicList: 111");
            // Positions outside the unchanged queue are ignored.
            if(index<0||index>=mPlayList.size())return;
            Bundle extra = new Bundle();
            extra.putInt("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE_PLAY_INDEX", index);
            mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.SET_INDEX", extra);
            return;
        }
        Bundle extra = new Bundle();
        // Converts the queue, together with listIndex, into a parcelable metadata list so it fits
        // in the Bundle.
        extra.putParcelableArrayList("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE", MusicConvertUtil1.convertToMediaMetadataList(mPlayList,listIndex));
        extra.putInt("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE_PLAY_INDEX", index);
        mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.SET_QUEUE", extra);
    }


    /**
     * Reports the play count for the track with the given DID; skipped when not connected.
     */
    public void updateMusicPlayNum(String DID, int num) {
        Bundle map = new Bundle();
        map.putString("MUSIC_DID", DID);
        map.putInt("MUSIC_PLAY_NUM", num);
        if (mediaController != null) {
            mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.change_music_num", map);
        }
    }

    /**
     * Puts the int under COUNT_DOWN_MUSIC_LIST_INDEX; skipped when not connected.
     */
    public void updateMusicCoundDownTime(int time){
        Bundle map = new Bundle();
        map.putInt("COUNT_DOWN_MUSIC_LIST_INDEX",time);
        if(mediaController!=null){
            mediaController.getTransportControls().sendCustomAction("CUSTOM_ACTION_MUSIC_COUNT_DOWN",map);
        }
    }
    /**
     * The action is sent without extras.
     */
    public void resetCountDownMessage(){
        if(mediaController!=null){
            mediaController.getTransportControls().sendCustomAction("CUSTOM_ACTION_MUSIC_RESERT_COUNT_DOWN",null);
        }
    }

    public void play() {
        if (mTransportControls != null)
            mTransportControls.play();
    }

    /**
     * True only means the pause command was sent; false means no controller has connected yet.
     */
    public boolean  pause() {
        if (mTransportControls != null) {
            mTransportControls.pause();
            return  true;
        }
        return  false;
    }

    public void stop() {
        if (mTransportControls != null)
            mTransportControls.stop();
    }

    public void skipToPrevious() {
        if (mTransportControls != null) {
            mTransportControls.skipToPrevious();
        }
    }

    public void skipToNext() {
        if (mTransportControls != null) {
            mTransportControls.skipToNext();
        }
    }

    /**
     * The position is handed directly to the session, which by MediaSession convention treats it
     * as milliseconds.
     */
    public void seekTo(long pos) {
        if (mTransportControls != null) {
            mTransportControls.seekTo(pos);

        }
    }
}
