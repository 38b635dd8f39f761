// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer): only the members this app calls; it plays nothing.
package com.shuyu.gsyvideoplayer.listener;

/** Player event callbacks; this stand-in has no playback, so it never calls any. */
public interface VideoAllCallBack {
}
