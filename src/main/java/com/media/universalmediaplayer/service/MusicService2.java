package com.media.universalmediaplayer.service;

import com.media.universalmediaplayer.CountDownHelper;
import com.media.universalmediaplayer.CountDownHelperZRY2;
import com.media.universalmediaplayer.constant.SourceConstant;
import com.media.universalmediaplayer.constant.SourceConstant2;

/**
 * Player 2 of the nature-sound mix (MusicManager2): a MusicService of its own, so the three
 * sounds play at once, with its own sleep timer and stream source.
 */
public class MusicService2 extends MusicService {

    @Override
    protected CountDownHelper countDown() {
        return CountDownHelperZRY2.getInstance();
    }

    @Override
    protected SourceConstant source() {
        return SourceConstant2.getSingleTon();
    }
}
