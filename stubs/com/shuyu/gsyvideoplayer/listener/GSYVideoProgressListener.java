// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer): only the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(int progress, int secProgress, int currentPosition, int duration);
}
