package com.media.universalmediaplayer;

/**
 * Queue entry of MusicManager1, the first player of the nature-sound mix.
 */
public class MusicInfo1 extends MusicInfo {
}
