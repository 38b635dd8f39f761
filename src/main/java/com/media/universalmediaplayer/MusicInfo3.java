package com.media.universalmediaplayer;

/**
 * Queue entry of MusicManager3, the third player of the nature-sound mix.
 */
public class MusicInfo3 extends MusicInfo {

    public String getDid() {
        return did;
    }

    public void setPlaynum(int playnum) {
        this.playnum = playnum;
    }
}
