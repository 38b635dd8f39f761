package com.media.universalmediaplayer.constant;

/**
 * Where the player fetches a track: the server address, the user the stream is signed for and the
 * key of the signature. Set by the presenter before it connects to MusicService.
 */
public class SourceConstant {
    private static final SourceConstant INSTANCE = new SourceConstant();

    public String domin;
    public String userId;
    public String appKey;

    public static SourceConstant getSingleTon() {
        return INSTANCE;
    }

    public void setData(String domin, String userId, String appKey) {
        this.domin = domin;
        this.userId = userId;
        this.appKey = appKey;
    }
}
