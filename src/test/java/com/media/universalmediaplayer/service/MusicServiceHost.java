package com.media.universalmediaplayer.service;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.media.MediaBrowserServiceCompat;

import com.media.universalmediaplayer.CountDownHelper;
import com.media.universalmediaplayer.CountDownHelperZRY;
import com.media.universalmediaplayer.CountDownHelperZRY2;
import com.media.universalmediaplayer.CountDownHelperZRY3;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaSession;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * What Android gives the player and Robolectric leaves out. Robolectric neither creates a bound service nor runs
 * the system's media-session service, which carries a controller's commands to its session and the session's
 * metadata back to the controllers; and its MediaPlayer knows a track's length only when told. So, for a test:
 * {@link #start()} creates MusicService..MusicService3 and answers the app's bindService with them, the shadows
 * below carry commands and metadata between MediaController and MediaSession (a test lists RoutedSession,
 * RoutedController and RoutedControls in its {@code @Config(shadows = ...)}), and a stream's length is read from what the stand-in server
 * sends for its URL (8 kHz 8-bit WAV: the full track or the short trial clip). Frames come only as the test's
 * clock moves (a paused Choreographer), so the player's looping animations don't run its clock ahead.
 */
public final class MusicServiceHost {
    private static final Map<MediaSession.Token, MediaSession> SESSIONS = new IdentityHashMap<>();
    private static final List<Object[]> LISTENERS = new ArrayList<>();

    /** The four players, created and bound as Android would on the app's bindService. */
    public final List<MusicService> services = new ArrayList<>();

    private MusicServiceHost() {
    }

    public static MusicServiceHost start() {
        SESSIONS.clear();
        LISTENERS.clear();
        // The player screen's endless animations (the turning disc) would otherwise move the clock a frame at
        // every frame they ask for, running tracks to their end within one idle of the looper.
        ShadowChoreographer.setPaused(true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        ShadowMediaPlayer.setMediaInfoProvider(MusicServiceHost::streamInfo);
        for (CountDownHelper timer : new CountDownHelper[] {CountDownHelper.getInstance(),
                CountDownHelperZRY.getInstance(), CountDownHelperZRY2.getInstance(), CountDownHelperZRY3.getInstance()}) {
            timer.countMills = 0;
            timer.shouldDountDown = false;
        }
        MusicServiceHost host = new MusicServiceHost();
        for (Class<? extends MusicService> c : Arrays.asList(
                MusicService.class, MusicService1.class, MusicService2.class, MusicService3.class)) {
            MusicService s = Robolectric.buildService(c).create().get();
            Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(new ComponentName(app, c));
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(), s.onBind(bind));
            host.services.add(s);
        }
        return host;
    }

    /** Whether player n (0 = MusicService, 1..3 = the nature-sound players) is playing now. */
    public boolean playing(int n) {
        android.media.MediaPlayer p = ReflectionHelpers.getField(services.get(n), "player");
        return p != null && p.isPlaying();
    }

    private static ShadowMediaPlayer.MediaInfo streamInfo(DataSource source) {
        String url = ReflectionHelpers.getField(source, "dataSource");
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                out.write(b, 0, n);
            }
            return new ShadowMediaPlayer.MediaInfo((out.size() - 44) / 8, 0);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException("no stream at " + url, e);
        }
    }

    private static void deliver(MediaSession.Token token, MediaMetadata metadata) {
        for (Object[] l : new ArrayList<>(LISTENERS)) {
            if (l[0] == token) {
                final MediaController.Callback cb = (MediaController.Callback) l[1];
                ((Handler) l[2]).post(() -> cb.onMetadataChanged(metadata));
            }
        }
    }

    /** The session side: known by its token; its metadata goes to the controllers of that token. */
    @Implements(MediaSession.class)
    public static class RoutedSession extends ShadowMediaSession {
        @RealObject
        private MediaSession session;

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            reflector(SessionReflector.class, session).setCallback(callback, handler);
            SESSIONS.put(session.getSessionToken(), session);
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            deliver(session.getSessionToken(), metadata);
        }
    }

    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setCallback(MediaSession.Callback callback, Handler handler);
    }

    /** The controller side: its callbacks, by the token of its session. */
    @Implements(MediaController.class)
    public static class RoutedController extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Override
        @Implementation
        protected void registerCallback(MediaController.Callback callback, Handler handler) {
            super.registerCallback(callback, handler);
            LISTENERS.add(new Object[] {controller.getSessionToken(), callback,
                    handler != null ? handler : new Handler(Looper.getMainLooper())});
        }

        @Override
        @Implementation
        protected void unregisterCallback(MediaController.Callback callback) {
            super.unregisterCallback(callback);
            LISTENERS.removeIf(l -> l[1] == callback);
        }
    }

    /** A controller's commands, handed to its session as the system would hand them. */
    @Implements(MediaController.TransportControls.class)
    public static class RoutedControls {
        @RealObject
        private MediaController.TransportControls controls;

        private void dispatch(String method, Class<?>[] types, Object... args) {
            MediaController c = ReflectionHelpers.getField(controls, "this$0");
            MediaSession s = SESSIONS.get(c.getSessionToken());
            if (s == null) {
                return;
            }
            Class<?>[] t = new Class<?>[types.length + 1];
            Object[] a = new Object[args.length + 1];
            t[0] = MediaSessionManager.RemoteUserInfo.class;
            a[0] = new MediaSessionManager.RemoteUserInfo(RuntimeEnvironment.getApplication().getPackageName(),
                    Process.myPid(), Process.myUid());
            System.arraycopy(types, 0, t, 1, types.length);
            System.arraycopy(args, 0, a, 1, args.length);
            try {
                java.lang.reflect.Method m = MediaSession.class.getDeclaredMethod(method, t);
                m.setAccessible(true);
                m.invoke(s, a);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Implementation
        protected void play() {
            dispatch("dispatchPlay", new Class<?>[0]);
        }

        @Implementation
        protected void pause() {
            dispatch("dispatchPause", new Class<?>[0]);
        }

        @Implementation
        protected void stop() {
            dispatch("dispatchStop", new Class<?>[0]);
        }

        @Implementation
        protected void seekTo(long pos) {
            dispatch("dispatchSeekTo", new Class<?>[] {long.class}, pos);
        }

        @Implementation
        protected void skipToNext() {
            dispatch("dispatchNext", new Class<?>[0]);
        }

        @Implementation
        protected void skipToPrevious() {
            dispatch("dispatchPrevious", new Class<?>[0]);
        }

        @Implementation
        protected void sendCustomAction(String action, Bundle args) {
            dispatch("dispatchCustomAction", new Class<?>[] {String.class, Bundle.class}, action, args);
        }
    }
}
