// Stand-in for the missing classes of the app's JieCaoVideoPlayer fork (fm.jiecao.jcvideoplayer_lib): only the members this app calls; it plays nothing.
package fm.jiecao.jcvideoplayer_lib;

/** Playback events of a JCVideoPlayer. */
public interface MyVideoInterface {

    void onPlayCompleted();

    void onPlayingProgress(int progress, int max);

    void onPlayPrepared();

    void onError();
}
