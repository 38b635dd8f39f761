/*
 * Connects an Activity to MusicService through a MediaBrowserCompat, then drives playback over the
 * resulting MediaControllerCompat and relays its playback-state and metadata callbacks to a
 * listener. init() must run first. It builds the browser and starts the asynchronous connect, and
 * the controller and transport controls exist only after onConnected hands the session token to
 * connectToSession. Until then the transport methods do nothing, and playMusicList parks its
 * latest arguments in lastPlayCommand, which connectToSession replays. The queue kept in mPlayList
 * together with listIndex decides whether a play request resends the whole queue or only a new
 * position.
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

import com.media.universalmediaplayer.service.MusicService;
import com.media.universalmediaplayer.utils.LogHelper;
import com.media.universalmediaplayer.utils.MusicConvertUtil;
import com.media.universalmediaplayer.utils.Triple;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {


    private static final String TAG = MusicManager.class.getSimpleName();

    /**
     * Serves both as the browser's Context and as the Activity the controller is attached to.
     */
    private Activity context;

    private OnAudioStatusChangeListener onAudioStatusChangeListener;


    /**
     * Holds a copy of the last queue sent to the service, compared against incoming lists so an
     * unchanged queue is not resent.
     */
    private List<MusicInfo> mPlayList = new ArrayList<>();
    /**
     * Identifies the list the current queue came from; starting at -1 makes the first call with a
     * non-negative id count as a new list.
     */
    private int listIndex = -1;

    public MusicManager(Activity context, OnAudioStatusChangeListener onAudioStatusChangeListener) {
        this.context = context;
        this.onAudioStatusChangeListener = onAudioStatusChangeListener;
    }

    /**
     * Must be called before any playback call can reach the service; calling it again replaces the
     * browser with a new, unconnected one.
     */
    public void init() {
        mMediaBrowser = new MediaBrowserCompat(context,new ComponentName(context, MusicService.class),
                mConnectionCallback, null);
        connect();

    }


    private MediaBrowserCompat mMediaBrowser;
    /**
     * Runs when the browser binds to the service, whose session token the controller is built
     * from. A RemoteException there is only logged, so the controller stays null and later
     * commands keep being parked or dropped.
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
     * Skipped when init() has not run or the browser is already connected; a failing connect is
     * logged rather than thrown.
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
     * Unregisters the callback before clearing the controller so no listener events arrive
     * afterwards; expects init() to have created the browser.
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
     * Set on connection; every transport method checks it for null, so calls made before
     * connecting are silently ignored.
     */
    private MediaControllerCompat.TransportControls mTransportControls;
    private MediaControllerCompat mediaController;
    /**
     * Forwards session events to the private handlers below, which pass them on only if a listener
     * was supplied.
     */
    private MediaControllerCompat.Callback mMediaControllerCallback =
            new MediaControllerCompat.Callback() {
                @Override
                public void onPlaybackStateChanged(PlaybackStateCompat state) {

                    Log.d(TAG, "mediaControllerCallback.onPlaybackStateChanged: state is " + state.getState());
                    MusicManager.this.onPlaybackStateChanged(state);
                }

                @Override
                public void onMetadataChanged(MediaMetadataCompat metadata) {

                    Log.d(TAG, "mediaControllerCallback.onMetadataChanged: " + metadata);
                    MusicManager.this.onMetadataChanged(metadata);
                }
            };


    /**
     * Attaching the controller to the Activity makes it reachable through
     * MediaControllerCompat.getMediaController(context). The pending command is replayed only
     * after mediaController is assigned, otherwise playMusicList would just park it again.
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
     * A null listener means the event is dropped after arriving from the controller callback.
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
     * Implemented by the caller that displays playback; receives each state and metadata update
     * from the session.
     */
    public interface OnAudioStatusChangeListener {
        void onPlaybackStateChanged(PlaybackStateCompat state);

        void onMetadataChanged(MediaMetadataCompat metadata);
    }


    /**
     * Reuses the stored queue and list id, so playMusicList sees an unchanged list and only sends
     * SET_INDEX. With a 5-item queue, skipToIndex(3) moves to the fourth item and skipToIndex(5)
     * is ignored.
     */
    public void skipToIndex(int index){
        if(mPlayList == null||mPlayList.isEmpty())return;
        if(index<0||index>=mPlayList.size())return;
        playMusicList(mPlayList,index,listIndex);
    }


    /**
     * Keeps only the most recent call made before connection; earlier ones are overwritten.
     */
    private Triple<List<MusicInfo>,Integer,Integer> lastPlayCommand;
    /**
     * If the list id or contents (by List.equals) differ from what was last sent, the list is
     * copied into mPlayList and the whole queue goes out as SET_QUEUE with the start index;
     * otherwise only SET_INDEX is sent. For example, with listIndex 2 and the same list as before,
     * index 4 sends SET_INDEX 4, while listIndex 3 resends the full queue.
     */
    public void playMusicList(List<MusicInfo> list, int index, int listIndex) {
        if(mediaController == null){
            lastPlayCommand = new Triple<>(list,index,listIndex);
            return;
        }
        System.out.println("list==" + list);
        boolean isDifferentList = (this.listIndex!=listIndex) || !mPlayList.equals(list);
        this.listIndex = listIndex;
        if (isDifferentList || mPlayList == null || mPlayList.isEmpty()) {
            // An empty new list leaves the stored queue and the service untouched, although
            // listIndex has already taken the new value.
            if(list.isEmpty())return;
            Log.d(TAG, "playMusicList: 222");
            mPlayList.clear();
            mPlayList.addAll(list);
        } else {
            Log.d(TAG, "playMusicList: 111");
            // Out-of-range positions in the unchanged queue are ignored.
            if(index<0||index>=mPlayList.size())return;
            Bundle extra = new Bundle();
            extra.putInt("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE_PLAY_INDEX", index);
            mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.SET_INDEX", extra);
            return;
        }
        Bundle extra = new Bundle();
        // The queue is converted to a parcelable metadata list, with listIndex passed along, so it
        // can travel inside the Bundle.
        extra.putParcelableArrayList("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE", MusicConvertUtil.convertToMediaMetadataList(mPlayList,listIndex));
        extra.putInt("com.media.universalMediaPlayer.KEY_MUSIC_QUEUE_PLAY_INDEX", index);
        mediaController.getTransportControls().sendCustomAction("com.media.universalMediaPlayer.SET_QUEUE", extra);
    }


    /**
     * Sends the play count for the track identified by DID; nothing is sent if not connected.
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
     * The int is stored under COUNT_DOWN_MUSIC_LIST_INDEX; nothing is sent if not connected.
     */
    public void updateMusicCoundDownTime(int time){
        Bundle map = new Bundle();
        map.putInt("COUNT_DOWN_MUSIC_LIST_INDEX",time);
        if(mediaController!=null){
            mediaController.getTransportControls().sendCustomAction("CUSTOM_ACTION_MUSIC_COUNT_DOWN",map);
        }
    }
    /**
     * Sends the action with no extras.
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
     * Returns true when the command was sent, not when playback has actually paused; false means
     * no controller has connected yet.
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
     * pos goes straight to the session, which by MediaSession convention reads it as milliseconds.
     */
    public void seekTo(long pos) {
        if (mTransportControls != null) {
            mTransportControls.seekTo(pos);

        }
    }
}
