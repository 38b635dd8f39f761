// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer): only the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer;

public final class GSYVideoManager {

    private GSYVideoManager() {
    }

    /** Nothing plays, so there is nothing to release. */
    public static void releaseAllVideos() {
    }
}
