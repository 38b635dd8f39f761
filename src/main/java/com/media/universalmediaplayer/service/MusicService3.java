package com.media.universalmediaplayer.service;

import com.media.universalmediaplayer.CountDownHelper;
import com.media.universalmediaplayer.CountDownHelperZRY3;
import com.media.universalmediaplayer.constant.SourceConstant;
import com.media.universalmediaplayer.constant.SourceConstant3;

/**
 * Player 3 of the nature-sound mix (MusicManager3): a MusicService of its own, so the three
 * sounds play at once, with its own sleep timer and stream source.
 */
public class MusicService3 extends MusicService {

    @Override
    protected CountDownHelper countDown() {
        return CountDownHelperZRY3.getInstance();
    }

    @Override
    protected SourceConstant source() {
        return SourceConstant3.getSingleTon();
    }
}
