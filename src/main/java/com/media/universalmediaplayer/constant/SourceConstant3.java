package com.media.universalmediaplayer.constant;

/**
 * Stream source of MusicService3 (player 3 of the nature-sound mix).
 */
public class SourceConstant3 extends SourceConstant {
    private static final SourceConstant3 INSTANCE = new SourceConstant3();

    public static SourceConstant3 getSingleTon() {
        return INSTANCE;
    }
}
