/*
 * Drives MusicManager against the player services that MusicServiceHost creates and binds, with a
 * listener that records the latest playback state and metadata. One test checks the queue: a track
 * plays its count before the next one starts, and the player pauses after the last. The other
 * checks the sleep timer's play-count callbacks and its remaining time. Both wait on conditions
 * with time limits rather than fixed sleeps.
 */
package com.media.universalmediaplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.media.universalmediaplayer.constant.SourceConstant;
import com.media.universalmediaplayer.service.MusicServiceHost;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.AppTestSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The player's rules the relax-music screen rests on: play counts, the queue, and the sleep timer. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MusicServiceHost.RoutedSession.class, MusicServiceHost.RoutedController.class,
        MusicServiceHost.RoutedControls.class})
public class MusicManagerTest {
    private MusicManager manager;
    // -1 until the first playback state arrives.
    private int state = -1;
    private MediaMetadataCompat playing;

    @Before
    public void connect() throws Exception {
        AppTestSupport.deviceStart();
        // Must run before MusicManager is built so its bindService finds the services, and so
        // every timer starts at zero with counting off.
        MusicServiceHost.start();
        SourceConstant.getSingleTon().setData("https://service.example/v3/patient/", App.getUserData().getUserid(), "key");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        manager = new MusicManager(screen, new MusicManager.OnAudioStatusChangeListener() {
            @Override
            public void onPlaybackStateChanged(PlaybackStateCompat s) {
                state = s.getState();
            }

            @Override
            public void onMetadataChanged(MediaMetadataCompat metadata) {
                playing = metadata;
            }
        });
        manager.init();
    }

    private static MusicInfo track(String did, int playnum) {
        MusicInfo m = new MusicInfo();
        m.did = did;
        m.title = "track " + did;
        m.playnum = playnum;
        return m;
    }

    private boolean playingTrack(String did) {
        // A track counts as playing only when the state is PLAYING and the metadata's media id
        // equals its did.
        return state == PlaybackStateCompat.STATE_PLAYING && playing != null
                && did.equals(playing.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
    }

    @Test
    public void eachTrackPlaysItsCountThenTheNextThenThePlayerPauses() {
        List<MusicInfo> queue = new ArrayList<>();
        queue.add(track("3", 2));
        queue.add(track("4", 1));
        manager.playMusicList(queue, 0, 1);
        assertTrue(AppTestSupport.until(() -> playingTrack("3"), 10000));
        // 1000 ms follows from the served stream's size: at 8 bytes per millisecond after a
        // 44-byte header, 8044 bytes give 1000.
        assertEquals(1000, playing.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
        long start = SystemClock.uptimeMillis();

        assertTrue(AppTestSupport.until(() -> playingTrack("4"), 5000));
        long second = SystemClock.uptimeMillis() - start;
        // Track 3 has playnum 2, so it plays twice at 1000 ms each before track 4; the window
        // allows 100 ms early and 500 ms late.
        assertTrue(second + " ms", second >= 1900 && second < 2500);
        // Track 4 plays once, then the queue ends in a pause.
        assertTrue(AppTestSupport.until(() -> state == PlaybackStateCompat.STATE_PAUSED, 5000));

        // the same list again only moves the position: the first track starts over
        manager.playMusicList(new ArrayList<>(queue), 0, 1);
        assertTrue(AppTestSupport.until(() -> playingTrack("3"), 5000));
    }

    @Test
    public void theSleepTimerCountsItsPlaysThenHandsTheRestToTheScreen() {
        CountDownHelper timer = CountDownHelper.getInstance();
        List<Integer> counts = new ArrayList<>();
        int[] rest = {-1};
        timer.setCountDownListener(new CountDownHelper.CountDownListener() {
            @Override
            public void onPlayCountChange(int alreadyPlayCount) {
                counts.add(alreadyPlayCount);
            }

            @Override
            public void onNotifyRestMills(int mills) {
                rest[0] = mills;
            }
        });
        // A play count this large keeps the single track repeating, so the queue never ends during
        // the test.
        manager.playMusicList(Collections.singletonList(track("3", Integer.MAX_VALUE)), 0, 1);
        assertTrue(AppTestSupport.until(() -> playingTrack("3"), 10000));

        timer.countMills = 300;
        // The listener must then see plays 0, 1 and 2, then the remaining 300 ms set above.
        manager.updateMusicCoundDownTime(2);
        assertTrue(AppTestSupport.until(() -> rest[0] != -1, 5000));
        assertEquals("[0, 1, 2]", counts.toString());
        assertEquals(300, rest[0]);
        assertTrue(timer.shouldDountDown);
        // Reaching the count hands off the rest without pausing the player.
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state);

        manager.resetCountDownMessage();
        // Reset clears the timer flag, and disconnecting must not set it again.
        assertTrue(AppTestSupport.until(() -> !timer.shouldDountDown, 5000));
        manager.disconnect();
        assertFalse(timer.shouldDountDown);
    }
}
