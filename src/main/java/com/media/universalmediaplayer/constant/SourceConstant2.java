package com.media.universalmediaplayer.constant;

/**
 * Stream source of MusicService2 (player 2 of the nature-sound mix).
 */
public class SourceConstant2 extends SourceConstant {
    private static final SourceConstant2 INSTANCE = new SourceConstant2();

    public static SourceConstant2 getSingleTon() {
        return INSTANCE;
    }
}
