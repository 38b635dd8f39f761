/*
 * A singleton subclass with no added behavior, giving MusicService2 its own timer state.
 */
package com.media.universalmediaplayer;

/**
 * Sleep timer of nature-sound player 2 (MusicService2).
 */
public class CountDownHelperZRY2 extends CountDownHelper {
    private static final CountDownHelperZRY2 INSTANCE = new CountDownHelperZRY2();

    public static CountDownHelperZRY2 getInstance() {
        return INSTANCE;
    }
}
