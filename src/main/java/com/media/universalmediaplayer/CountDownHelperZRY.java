/*
 * A separate singleton sleep timer whose screen listens through its own ZRY-named interface. That
 * listener is wrapped in a plain CountDownListener and stored in the inherited slot, so the base
 * notify calls reach it.
 */
package com.media.universalmediaplayer;

/**
 * Sleep timer of the first nature-sound player (MusicService1).
 */
public class CountDownHelperZRY extends CountDownHelper {
    private static final CountDownHelperZRY INSTANCE = new CountDownHelperZRY();

    public static CountDownHelperZRY getInstance() {
        return INSTANCE;
    }

    public void setCountDownListenerZRY(final CountDownListenerZRY listener) {
        // Passing null clears the slot instead of wrapping null, so later notify calls skip it.
        setCountDownListener(listener == null ? null : new CountDownListener() {
            @Override
            public void onPlayCountChange(int alreadyPlayCount) {
                listener.onPlayCountChangeZRY(alreadyPlayCount);
            }

            @Override
            public void onNotifyRestMills(int mills) {
                listener.onNotifyRestMillsZRY(mills);
            }
        });
    }

    public interface CountDownListenerZRY {
        void onPlayCountChangeZRY(int alreadyPlayCount);

        void onNotifyRestMillsZRY(int mills);
    }
}
