package com.media.universalmediaplayer.service;

import com.media.universalmediaplayer.CountDownHelper;
import com.media.universalmediaplayer.CountDownHelperZRY;
import com.media.universalmediaplayer.constant.SourceConstant;
import com.media.universalmediaplayer.constant.SourceConstant1;

/**
 * Player 1 of the nature-sound mix (MusicManager1): a MusicService of its own, so the three
 * sounds play at once, with its own sleep timer and stream source.
 */
public class MusicService1 extends MusicService {

    @Override
    protected CountDownHelper countDown() {
        return CountDownHelperZRY.getInstance();
    }

    @Override
    protected SourceConstant source() {
        return SourceConstant1.getSingleTon();
    }
}
