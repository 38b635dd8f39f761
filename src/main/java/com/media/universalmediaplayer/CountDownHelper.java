package com.media.universalmediaplayer;

/**
 * The sleep timer shared by a player screen and its MusicService. The screen sets countMills, the
 * milliseconds to play after the counted plays; the service reports each finished play and, once
 * the counted plays are done, sets shouldDountDown and reports the position at which the screen
 * pauses.
 */
public class CountDownHelper {
    private static final CountDownHelper INSTANCE = new CountDownHelper();

    public int countMills;
    public boolean shouldDountDown;
    private CountDownListener listener;

    public static CountDownHelper getInstance() {
        return INSTANCE;
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    /**
     * Plays finished since the timer was set.
     */
    public void notifyPlayCount(int count) {
        if (listener != null) {
            listener.onPlayCountChange(count);
        }
    }

    /**
     * Position in the current play, in milliseconds, at which the timer ends.
     */
    public void notifyRestMills(int mills) {
        if (listener != null) {
            listener.onNotifyRestMills(mills);
        }
    }

    public interface CountDownListener {
        void onPlayCountChange(int alreadyPlayCount);

        void onNotifyRestMills(int mills);
    }
}
