// Stand-in for the missing classes of the app's JieCaoVideoPlayer fork (fm.jiecao.jcvideoplayer_lib): only the members this app calls; it plays nothing.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * The player base: the URL and title set up, the event listener, and the one player that was
 * started last. Without a video engine, starting reports "prepared" and then nothing more.
 */
public abstract class JCVideoPlayer extends FrameLayout {

    private static WeakReference<JCVideoPlayer> current = new WeakReference<>(null);

    protected String url;
    protected String title;
    protected MyVideoInterface videoInterface;
    protected boolean playing;
    protected boolean fullscreen;

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the video to play next; stops what this player was playing. */
    public void setUp(String url, String title) {
        this.url = url;
        this.title = title;
        playing = false;
        onStateChanged();
    }

    public void setMyVideoInterface(MyVideoInterface videoInterface) {
        this.videoInterface = videoInterface;
    }

    public void startVideo() {
        JCVideoPlayer last = current.get();
        if (last != null && last != this) {
            last.release();
        }
        current = new WeakReference<>(this);
        playing = url != null && !url.isEmpty();
        onStateChanged();
        if (videoInterface != null) {
            if (playing) {
                videoInterface.onPlayPrepared();
            } else {
                videoInterface.onError();
            }
        }
    }

    void release() {
        playing = false;
        fullscreen = false;
        onStateChanged();
    }

    /** Shows the current state; called after every change. */
    protected abstract void onStateChanged();

    /** Leaves full screen if the current player is in it; returns whether it was. */
    public static boolean backPress() {
        JCVideoPlayer player = current.get();
        if (player != null && player.fullscreen) {
            player.fullscreen = false;
            player.onStateChanged();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        JCVideoPlayer player = current.get();
        if (player != null) {
            player.release();
        }
    }

    public interface OnClickBackListener {
        void onClickBack();
    }

    public interface OnClickBuyListener {
        void onClickBuy();

        void onClickAllBuy();
    }

    public interface OnClickFullscreenListener {
        void onClickFullLittle();

        void onClcikFullBig();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
