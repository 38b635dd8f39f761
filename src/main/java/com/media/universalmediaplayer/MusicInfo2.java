package com.media.universalmediaplayer;

/**
 * Queue entry of MusicManager2, the second player of the nature-sound mix.
 */
public class MusicInfo2 extends MusicInfo {
}
