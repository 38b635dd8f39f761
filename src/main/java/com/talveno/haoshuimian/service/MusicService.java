/*
 * Runs a bound foreground service that streams tracks through one static MediaPlayer, loading each
 * from a signed URL built from a track id, the user id and the current time. A client binds, gets
 * the instance from MyBinder, passes ids with setUrls and drives playback with playIndexMusic,
 * nextMusic, preMusic, stop and playOrPause. Each loader resets the player, sets a source and
 * calls prepareAsync; onPrepared then starts playback only if startWhenPrepared is set. stopFailed
 * gates playOrPause and onError, and the completion listener repeats the current track, counting
 * plays against loopCount and posting EventBus events.
 */
package com.talveno.haoshuimian.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.danikula.videocache.CacheListener;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MusicNumberModel;
import com.talveno.haoshuimian.model.UserData;
import com.talveno.haoshuimian.utils.SafeUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MusicService extends Service implements CacheListener {
    /**
     * Holds track ids, not full URLs: getSignAndUrl turns an entry into the request URL each time
     * a track is loaded. setUrls stores the caller's list itself, so changes the caller makes to
     * it later show up here.
     */
    private List<String> urls = new ArrayList();
    /**
     * Static, so other code can reach the player without binding; it is created in onCreate and
     * set to null in onDestroy, so it is null before the service starts and after it is destroyed.
     */
    public static MediaPlayer mp;
    /**
     * Index into urls of the current track; nextMusic and preMusic wrap it around the list ends,
     * and the listeners read it for replays and event payloads.
     */
    private int musicIndex = 0;
    public final IBinder binder = new MyBinder();//IBinder是远程对象的基本接口，是为高性能而设计的轻量级远程调用机制的核心部分。

    @Override
    public IBinder onBind(Intent intent) {
        //返回MyBinder实例对象
        return binder;
    }

    //继承Binder类
    public class MyBinder extends Binder {
        //返回Service的实例
        public MusicService getService() {
            return MusicService.this;
        }
    }

    private boolean isLoop = false;
    /**
     * 0 means the current track is reloaded after every completion without end; a positive value
     * is how many times it plays before music_count_end is posted.
     */
    private int loopCount = 0;
    /**
     * Completions of the current track counted so far; compared against loopCount in the
     * completion listener and cleared by setLoopCount and stop.
     */
    private int currentPlayCount = 0;
    /**
     * True from each prepareAsync until onPrepared, and after a failed load, so start() is never
     * called on a player that is not prepared.
     */
    private boolean stopFailed = false;
    /**
     * Whether onPrepared starts playback; stop() prepares the track without starting it.
     */
    private boolean startWhenPrepared = false;

    public MusicService() {
    }

    /**
     * The context argument is ignored; the system creates services through the no-argument
     * constructor.
     */
    public MusicService(Context context) {
    }

    public int getLoopCount() {
        return loopCount;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
        // Clearing the count makes the new limit count from zero at the next completion, whatever
        // had been played before.
        this.currentPlayCount = 0;
    }

    public void setLoop(boolean loop) {
        isLoop = loop;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;

    }

    /**
     * Set in onCreate; getSignAndUrl reads the user id from it, so no track can be loaded before
     * onCreate has run.
     */
    private UserData userData;

    @Override
    public void onCreate() {
        super.onCreate();
        // The notification is posted at once with id 666 and posted again with the same id when
        // Glide delivers the large icon, which replaces the first one.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(App.getInstance());
        //设置通知的标题
        builder.setContentTitle("好睡眠365");
        //通知中的小图标
        builder.setSmallIcon(R.mipmap.ic_launcher);
        //设置大图标
        Glide.with(App.getInstance()).asBitmap().load(R.mipmap.ic_launcher).
                into(new Target<Bitmap>() {

                    @Override
                    public void onLoadStarted(Drawable placeholder) {

                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        builder.setLargeIcon(resource);
                        // Same id 666, so this updates the notification already shown instead of
                        // adding a second one.
                        startForeground(666, builder.build());
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }

                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        // Reports the original size, so Glide loads the bitmap at its native size
                        // instead of waiting for a view to measure.
                        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    }

                    @Override
                    public void removeCallback(SizeReadyCallback cb) {

                    }

                    @Override
                    public void setRequest(Request request) {

                    }

                    @Override
                    public Request getRequest() {
                        return null;
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onStop() {

                    }

                    @Override
                    public void onDestroy() {

                    }
                });
        //设置内容
        builder.setContentText("");
        //放置在“正在运行”栏目中
        startForeground(666, builder.build());
        userData = App.getUserData();
        mp = new MediaPlayer();

        // A partial wake lock keeps the CPU running while the screen is off; it is taken only when
        // the Wi-Fi sleep policy is anything but never sleeping, and onDestroy releases it if
        // held.
        int wifiSleepPolicy = Settings.System.getInt(App.getInstance().getContentResolver(), Settings.System.WIFI_SLEEP_POLICY, Settings.System.WIFI_SLEEP_POLICY_DEFAULT);
        if (wifiSleepPolicy != android.provider.Settings.System.WIFI_SLEEP_POLICY_NEVER) {
            PowerManager powerManager = (PowerManager) App.getInstance().getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
            // acquire() without a timeout holds the lock until onDestroy releases it.
            wakeLock.acquire();
            System.out.println("wifiSleepPolicy!=2 wifiSleepPolicy=" + wifiSleepPolicy);
        } else {
            System.out.println("wifiSleepPolicy==2");
        }
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Example with loopCount 3: the first and second completions raise
                // currentPlayCount to 1 and 2 and reload the track; the third raises it to 3,
                // resets it to 0 and posts music_count_end with the index, leaving the player at
                // the end of the track.
                if (loopCount == 0) {
                    // The reload goes through prepareAsync, so the replay actually starts in
                    // onPrepared, not here.
                    playIndexMusic(musicIndex);
                } else {
                    currentPlayCount++;
                    if (currentPlayCount >= loopCount) {
                        currentPlayCount = 0;
                        System.out.println("--播完了" + "Duration:" + mp.getDuration() + "--" + "CurrentPosition:" + mp.getCurrentPosition());
                        EventBus.getDefault().post(new EventBusModel("music_count_end", new MusicNumberModel(musicIndex)));
                    } else {
                        playIndexMusic(musicIndex);
                    }
                }
            }
        });
        // The source is prepared asynchronously, so the network never blocks the calling thread;
        // what used to follow prepare() runs here.
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Clearing the flag lets playOrPause start the player and makes later errors
                // return false from onError.
                stopFailed = false;
                // Puts the position at the start, so a track prepared by stop() plays from the
                // beginning when playOrPause starts it.
                mp.seekTo(0);
                if (startWhenPrepared) {
                    mp.start();
                    // music_number is posted only when playback really starts, carrying the index
                    // of the track now playing.
                    EventBus.getDefault().post(new EventBusModel("music_number", new MusicNumberModel(musicIndex)));
                }
            }
        });
        // An error before onPrepared is a source that failed to load. It ends here, as a failing
        // prepare() ended in the catch, and not in the completion listener, which would load it
        // again.
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so onCompletion does not run;
                // returning false, once the track is prepared, lets MediaPlayer call onCompletion,
                // which reloads or counts the track as if it had ended.
                return stopFailed;
            }
        });


    }

    /**
     * mp must be non-null. Does nothing to start playback until the track is prepared; after stop()
     * it is prepared at position 0, so start() here plays from the beginning.
     */
    public void playOrPause() {
        // isPlaying is false both when paused and when prepared but never started, so either state
        // goes to start().
        if (mp.isPlaying()) {
            //如果正在播放音乐,点击后，音乐暂停
            mp.pause();
        } else if (!stopFailed) {
            //播放音乐
            mp.start();

        }
    }

    /**
     * Prepares the current track again in the background, at position 0 but not playing, and
     * clears the repeat count.
     */
    public void stop() {
        // stop() is called before reset, and reset returns the player to the idle state so a new
        // source can be set.
        if (mp != null) {
            mp.stop();
            try {
                mp.reset();
                mp.setDataSource(getSignAndUrl(urls.get(musicIndex)));
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Set before prepareAsync so playOrPause ignores presses until onPrepared clears
                // it.
                stopFailed = true;
                startWhenPrepared = false;
                mp.prepareAsync();
                // If any step throws, the catch still clears the count and leaves stopFailed true,
                // so playOrPause never starts a player that got no source.
                currentPlayCount = 0;
            } catch (Exception e) {
                currentPlayCount = 0;
                stopFailed = true;
                e.printStackTrace();
            }
        }
    }

    public void nextMusic() {
        if (mp != null) {
            mp.stop();
            try {
                // The index moves before anything that can throw, so after a failure it still
                // points at the new track. Example with three urls: index 2 becomes 3, which wraps
                // to 0. With an empty list get throws and the catch only logs.
                musicIndex++;
                mp.reset();
                if (musicIndex >= urls.size()) {
                    musicIndex = 0;
                }
                // getSignAndUrl reads the clock on each call, so the printed URL and the loaded
                // one can differ in timestamp and sign.
                System.out.println("--purl:" + getSignAndUrl(urls.get(musicIndex)));
                mp.setDataSource(getSignAndUrl(urls.get(musicIndex)));
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                stopFailed = true;
                startWhenPrepared = true;
                mp.prepareAsync();
            } catch (Exception e) {
                Log.d("hint", "can't jump next music");
                e.printStackTrace();
            }
        }
    }

    public void preMusic() {
        if (mp != null) {
            mp.stop();
            try {
                mp.reset();
                // Example with three urls: index 0 becomes -1, which wraps to 2.
                musicIndex--;
                if (musicIndex < 0) {
                    musicIndex = urls.size() - 1;
                }
                mp.setDataSource(getSignAndUrl(urls.get(musicIndex)));
                stopFailed = true;
                startWhenPrepared = true;
                mp.prepareAsync();//预加载音频
            } catch (Exception e) {
                Log.d("hint", "can't jump pre music");
                e.printStackTrace();
            }
        }
    }

    /**
     * Used by the completion listener to replay the current track as well as by callers; it does
     * not check mp for null, so it needs a live service.
     */
    public void playIndexMusic(int index) {
        mp.stop();
        try {
            mp.reset();
            mp.setDataSource(getSignAndUrl(urls.get(index)));
            // musicIndex changes only after setDataSource accepts the source, so an out-of-range
            // index throws in get, the catch logs it and the current index stays as it was.
            musicIndex = index;
            stopFailed = true;
            startWhenPrepared = true;
            mp.prepareAsync();//预加载音频
        } catch (Exception e) {
            Log.d("hint", "can't jump pre music");
            e.printStackTrace();
        }
    }

    private PowerManager.WakeLock wakeLock;

    /**
     * Leaves stopFailed and startWhenPrepared unchanged, so onPrepared acts on whatever they last
     * held.
     */
    private void playMusic() {
        mp.reset();
        try {
            mp.setDataSource(getSignAndUrl(urls.get(musicIndex)));
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //异步准备
            mp.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The sign is the lower-case MD5 hex of the id, the current time in milliseconds and a fixed
     * suffix joined without separators; the same id and timestamp go into the query with the user
     * id, so two calls for one id give different URLs.
     */
    private String getSignAndUrl(String id) {
        long start = System.currentTimeMillis();
        String url = id + "" + start + "YOUR_SIGN_SALT";
        String key = SafeUtils.MD5(url).toLowerCase();
        String attachUrl = "https://api.example/v3/patient/play/init" +
                "&userid=" + userData.getUserid() + "&type=music&id=" + id + "&timestamp=" + start + "&sign=" + key;
        return attachUrl;
    }


    @Override
    public void onDestroy() {
        // After this the static player is null; nextMusic, preMusic and stop check for that and do
        // nothing.
        mp.stop();
        mp.release();
        mp = null;
        // true also removes the notification posted in onCreate.
        stopForeground(true);
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
        super.onDestroy();
    }

    /**
     * Cache progress reports are ignored.
     */
    @Override
    public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {

    }
}
