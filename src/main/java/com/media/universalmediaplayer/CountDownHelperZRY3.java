/*
 * A singleton subclass with no added behavior, giving MusicService3 its own timer state.
 */
package com.media.universalmediaplayer;

/**
 * Sleep timer of nature-sound player 3 (MusicService3).
 */
public class CountDownHelperZRY3 extends CountDownHelper {
    private static final CountDownHelperZRY3 INSTANCE = new CountDownHelperZRY3();

    public static CountDownHelperZRY3 getInstance() {
        return INSTANCE;
    }
}
