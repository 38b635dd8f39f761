/*
 * Clients drive playback through the session callbacks and custom actions. playIndex builds a
 * fresh MediaPlayer for each track and prepares it asynchronously; onPlayerPrepared starts it, and
 * each completion goes to onPlayCompleted, which replays, advances or pauses. The flag prepared
 * gates every call on the player. index, playedOfTrack and the timer counters are shared by the
 * callbacks and the completion logic. Every state change ends in publishState, and subclasses
 * change only countDown() and source().
 */
package com.media.universalmediaplayer.service;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.media.MediaBrowserServiceCompat;

import com.media.universalmediaplayer.CountDownHelper;
import com.media.universalmediaplayer.constant.SourceConstant;
import com.media.universalmediaplayer.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The player behind MusicManager: a media session whose queue, play counts and sleep timer are set
 * through the custom actions MusicManager sends, and one MediaPlayer that streams the signed
 * play/init URL of the current track.
 * <p>
 * A track plays PLAY_NUM times in a row (Integer.MAX_VALUE loops it), then the next one in the
 * queue starts; after the last one the player pauses. While the sleep timer runs it overrides
 * this: the track repeats until the plays the timer waits for are done, then it plays on for
 * CountDownHelper.countMills more (the screen pauses it there) or pauses at once.
 * <p>
 * MusicService1 to MusicService3 are the same player for the three sounds of the nature-sound
 * mix, each with its own timer and stream source.
 */
public class MusicService extends MediaBrowserServiceCompat {
    private static final String TAG = "MusicService";

    /**
     * Custom action names a client must send verbatim; any other action is ignored.
     */
    static final String ACTION_SET_QUEUE = "com.media.universalMediaPlayer.SET_QUEUE";
    static final String ACTION_SET_INDEX = "com.media.universalMediaPlayer.SET_INDEX";
    static final String ACTION_CHANGE_PLAY_NUM = "com.media.universalMediaPlayer.change_music_num";
    static final String ACTION_COUNT_DOWN = "CUSTOM_ACTION_MUSIC_COUNT_DOWN";
    static final String ACTION_RESET_COUNT_DOWN = "CUSTOM_ACTION_MUSIC_RESERT_COUNT_DOWN";
    static final String KEY_QUEUE = "com.media.universalMediaPlayer.KEY_MUSIC_QUEUE";
    static final String KEY_PLAY_INDEX = "com.media.universalMediaPlayer.KEY_MUSIC_QUEUE_PLAY_INDEX";
    /**
     * Metadata key holding a track's repeat count as a string; playNum parses it and changePlayNum
     * rewrites it.
     */
    static final String KEY_PLAY_NUM = "PLAY_NUM";

    private MediaSessionCompat session;
    private MediaPlayer player;
    /**
     * True only between onPrepared and releasePlayer; player calls that need a ready player check
     * it first.
     */
    private boolean prepared;
    /**
     * Decides whether onPlayerPrepared starts playback or only publishes PAUSED.
     */
    private boolean playWhenReady;
    private final List<MediaMetadataCompat> queue = new ArrayList<>();
    /**
     * Queue position of the current track; playIndex resets it to 0 when asked for a position out
     * of range.
     */
    private int index;
    /** Plays of the current track since it started, against its PLAY_NUM. */
    private int playedOfTrack;
    /** Plays the sleep timer waits for; -1 when no timer runs. */
    private int timerPlays = -1;
    /**
     * Completions counted since startTimer, compared against timerPlays.
     */
    private int timerPlayed;

    /** The sleep timer this player reports to. */
    protected CountDownHelper countDown() {
        return CountDownHelper.getInstance();
    }

    /** Where this player's tracks are streamed from. */
    protected SourceConstant source() {
        return SourceConstant.getSingleTon();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The tag uses the runtime class name, so each subclass's session carries its own name.
        session = new MediaSessionCompat(this, getClass().getSimpleName());
        session.setCallback(new SessionCallback());
        session.setActive(true);
        // Connecting browser clients receive this token to build their controller, so it is set
        // here in onCreate.
        setSessionToken(session.getSessionToken());
        // prepared is still false, so this first state reports position 0.
        publishState(PlaybackStateCompat.STATE_NONE, null);
    }

    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, Bundle rootHints) {
        // Only this app's own screens connect.
        return getPackageName().equals(clientPackageName) ? new BrowserRoot("root", null) : null;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId,
                               @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // The tree is always empty; tracks arrive only through ACTION_SET_QUEUE.
        result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
    }

    @Override
    public void onDestroy() {
        // The player is released before the session goes inactive. resetTimer clears
        // shouldDountDown on the shared timer, which outlives this service.
        releasePlayer();
        resetTimer();
        session.setActive(false);
        session.release();
        super.onDestroy();
    }

    private class SessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onCustomAction(String action, Bundle extras) {
            if (extras != null) {
                // The bundle holds MediaMetadataCompat parcelables, which cannot be unmarshalled
                // without this class loader.
                extras.setClassLoader(MediaMetadataCompat.class.getClassLoader());
            }
            if (ACTION_SET_QUEUE.equals(action)) {
                List<MediaMetadataCompat> list = extras.getParcelableArrayList(KEY_QUEUE);
                queue.clear();
                if (list != null) {
                    queue.addAll(list);
                }
                // A missing KEY_PLAY_INDEX reads as 0. If the list was missing or empty, the queue
                // is now empty and playIndex returns without playing.
                playIndex(extras.getInt(KEY_PLAY_INDEX));
            } else if (ACTION_SET_INDEX.equals(action)) {
                playIndex(extras.getInt(KEY_PLAY_INDEX));
            } else if (ACTION_CHANGE_PLAY_NUM.equals(action)) {
                changePlayNum(extras.getString("MUSIC_DID"), extras.getInt("MUSIC_PLAY_NUM"));
            } else if (ACTION_COUNT_DOWN.equals(action)) {
                // The int under COUNT_DOWN_MUSIC_LIST_INDEX is what startTimer receives as
                // needPlays.
                startTimer(extras.getInt("COUNT_DOWN_MUSIC_LIST_INDEX"));
            } else if (ACTION_RESET_COUNT_DOWN.equals(action)) {
                resetTimer();
            }
        }

        @Override
        public void onPlay() {
            // A prepared player resumes where it is. Otherwise the current track is rebuilt and
            // streamed from the start, for example after onStop.
            if (prepared) {
                playWhenReady = true;
                player.start();
                publishState(PlaybackStateCompat.STATE_PLAYING, null);
            } else if (!queue.isEmpty()) {
                playIndex(index);
            }
        }

        @Override
        public void onPause() {
            // This is cleared even while preparing, so a pending prepareAsync ends in PAUSED
            // instead of starting.
            playWhenReady = false;
            if (prepared && player.isPlaying()) {
                player.pause();
            }
            if (prepared) {
                publishState(PlaybackStateCompat.STATE_PAUSED, null);
            }
        }

        @Override
        public void onStop() {
            // The queue and index survive, so a later onPlay re-streams the same track.
            releasePlayer();
            publishState(PlaybackStateCompat.STATE_STOPPED, null);
        }

        @Override
        public void onSeekTo(long pos) {
            if (prepared) {
                player.seekTo((int) pos);
                // Seeking does not change play or pause, so the state is read back from the
                // player.
                publishState(player.isPlaying() ? PlaybackStateCompat.STATE_PLAYING
                        : PlaybackStateCompat.STATE_PAUSED, null);
            }
        }

        @Override
        public void onSkipToNext() {
            if (!queue.isEmpty()) {
                // Wraps around: with 3 tracks, index 2 goes to 0.
                playIndex((index + 1) % queue.size());
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (!queue.isEmpty()) {
                // Adding queue.size() keeps the operand non-negative: index 0 with 3 tracks gives
                // (0-1+3)%3 = 2.
                playIndex((index - 1 + queue.size()) % queue.size());
            }
        }
    }

    /**
     * Starts track i from scratch, with a new player and the play count back at 0. An out-of-range
     * i falls back to 0, so i=5 with 3 tracks plays the first track.
     */
    private void playIndex(int i) {
        if (queue.isEmpty()) {
            return;
        }
        index = i >= 0 && i < queue.size() ? i : 0;
        playedOfTrack = 0;
        playWhenReady = true;
        // The old player goes first, so its listeners cannot fire for the new track; this also
        // clears prepared.
        releasePlayer();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onPlayerPrepared();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onPlayCompleted();
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail("play error " + what);
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            // The URL is built at this moment, so each play carries a fresh timestamp and sign.
            player.setDataSource(streamUrl(current().getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)));
            player.prepareAsync();
            // BUFFERING holds until the prepared callback replaces it with PLAYING or PAUSED.
            publishState(PlaybackStateCompat.STATE_BUFFERING, null);
        } catch (Exception e) {
            Log.e(TAG, "cannot play " + current().getDescription().getTitle(), e);
            // String.valueOf turns a null message into text, so the ERROR state always carries an
            // error message.
            fail(String.valueOf(e.getMessage()));
        }
    }

    private void onPlayerPrepared() {
        prepared = true;
        // The queue entry is copied with the duration, which is known only once the player is
        // prepared.
        session.setMetadata(new MediaMetadataCompat.Builder(current())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.getDuration())
                .build());
        if (playWhenReady) {
            player.start();
            publishState(PlaybackStateCompat.STATE_PLAYING, null);
        } else {
            publishState(PlaybackStateCompat.STATE_PAUSED, null);
        }
    }

    private void onPlayCompleted() {
        // While the timer runs, per-track counting and queue advance are skipped, so the current
        // track repeats.
        if (timerPlays >= 0) {
            timerPlayed++;
            // The screen hears each count before the decision. With timerPlays 2, the first
            // completion gives 1 and replays, and the second gives 2 and ends the counted plays.
            countDown().notifyPlayCount(timerPlayed);
            if (timerPlayed < timerPlays) {
                replay();
            } else {
                // The counted plays are done: the timer ends here, or after countMills more.
                timerPlays = -1;
                int rest = countDown().countMills;
                // With countMills 60000, the track plays once more and the screen is told 60000,
                // the position where it pauses; the service does not pause by itself.
                if (rest > 0) {
                    countDown().shouldDountDown = true;
                    countDown().notifyRestMills(rest);
                    replay();
                } else {
                    // A zero or negative countMills ends the timer at this completion.
                    pauseAtStart();
                }
            }
            return;
        }
        playedOfTrack++;
        // With PLAY_NUM 3, completions 1 and 2 replay and the third moves on. Integer.MAX_VALUE is
        // never reached, so that track loops.
        if (playedOfTrack < playNum(current())) {
            replay();
        } else if (index + 1 < queue.size()) {
            playIndex(index + 1);
        } else {
            // After the last track, the player stops at the start instead of wrapping to the
            // first.
            pauseAtStart();
        }
    }

    private void replay() {
        // Reuses the prepared player: no new stream and no buffering state.
        player.seekTo(0);
        player.start();
        publishState(PlaybackStateCompat.STATE_PLAYING, null);
    }

    private void pauseAtStart() {
        // Clearing this makes a later onPlay resume from 0 with the same player.
        playWhenReady = false;
        player.seekTo(0);
        publishState(PlaybackStateCompat.STATE_PAUSED, null);
    }

    /**
     * needPlays finished plays (the current one counts as the first) end the timer; 0 means the
     * timer ends within the current play, countMills after the present position.
     */
    private void startTimer(int needPlays) {
        // Counters and flag restart, and the screen hears 0 plays, before a mode is chosen.
        timerPlayed = 0;
        countDown().shouldDountDown = false;
        countDown().notifyPlayCount(0);
        if (needPlays > 0) {
            timerPlays = needPlays;
        } else {
            timerPlays = -1;
            // Without a prepared player the position counts as 0. At 30000 with countMills 60000,
            // the screen is told 90000.
            int position = prepared ? player.getCurrentPosition() : 0;
            countDown().shouldDountDown = true;
            countDown().notifyRestMills(position + countDown().countMills);
        }
    }

    /**
     * Unlike startTimer, this notifies no listener; it only clears the counters and the shared
     * flag.
     */
    private void resetTimer() {
        timerPlays = -1;
        timerPlayed = 0;
        countDown().shouldDountDown = false;
    }

    /**
     * Every entry whose media id matches is replaced, since the loop does not stop at the first; a
     * null did matches entries with a null id.
     */
    private void changePlayNum(String did, int playNum) {
        for (int i = 0; i < queue.size(); i++) {
            MediaMetadataCompat m = queue.get(i);
            if (TextUtils.equals(did, m.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
                queue.set(i, new MediaMetadataCompat.Builder(m).putString(KEY_PLAY_NUM, String.valueOf(playNum)).build());
                if (i == index) {
                    // The new count starts from now: a track that has played once, changed from 3
                    // to 2, plays twice more.
                    playedOfTrack = 0;
                    if (prepared) {
                        // Republishing the metadata lets the session show the new count, together
                        // with the duration.
                        session.setMetadata(new MediaMetadataCompat.Builder(queue.get(i))
                                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, player.getDuration())
                                .build());
                    }
                }
            }
        }
    }

    private MediaMetadataCompat current() {
        // Callers check that the queue is not empty; index stays in range because playIndex clamps
        // it.
        return queue.get(index);
    }

    private static int playNum(MediaMetadataCompat m) {
        try {
            // A missing value gives parseInt(null), and text that is not a number also throws
            // NumberFormatException; either way the track plays once.
            return Integer.parseInt(m.getString(KEY_PLAY_NUM));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    /** The signed stream address: domain + play/init with the user, the track, a timestamp and its MD5 sign. */
    private String streamUrl(String did) {
        SourceConstant s = source();
        String time = String.valueOf(System.currentTimeMillis());
        // domin is joined without a separator, so it must end where play/init can follow. The sign
        // hashes the id, the timestamp and appKey, lowercased.
        return s.domin + "play/init&userid=" + s.userId + "&type=music&id=" + did + "&timestamp=" + time
                + "&sign=" + Utils.MD5(did + time + s.appKey).toLowerCase();
    }

    private void fail(String message) {
        // Releasing first means the ERROR state reports position 0.
        releasePlayer();
        publishState(PlaybackStateCompat.STATE_ERROR, message);
    }

    private void releasePlayer() {
        // Cleared before release, so publishState never reads a released player.
        prepared = false;
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void publishState(int state, String error) {
        // The position is read only from a prepared player; otherwise it is 0.
        long position = prepared ? player.getCurrentPosition() : 0;
        PlaybackStateCompat.Builder b = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_SEEK_TO
                        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
                .setState(state, position, state == PlaybackStateCompat.STATE_PLAYING ? 1f : 0f,
                        SystemClock.elapsedRealtime());
        if (error != null) {
            b.setErrorMessage(PlaybackStateCompat.ERROR_CODE_UNKNOWN_ERROR, error);
        }
        session.setPlaybackState(b.build());
    }
}
