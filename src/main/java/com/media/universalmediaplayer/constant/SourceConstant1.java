package com.media.universalmediaplayer.constant;

/**
 * Stream source of MusicService1 (player 1 of the nature-sound mix).
 */
public class SourceConstant1 extends SourceConstant {
    private static final SourceConstant1 INSTANCE = new SourceConstant1();

    public static SourceConstant1 getSingleTon() {
        return INSTANCE;
    }
}
