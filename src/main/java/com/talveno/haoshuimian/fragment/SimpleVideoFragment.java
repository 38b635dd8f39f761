/*
 * Plays one video, identified by its did, in a panel that slides up from the bottom and slides
 * back down when closed or when playback completes. newInstance stores the did in the arguments.
 * onViewCreated binds the views, configures the player and starts playback. startPalyVideo slides
 * the panel in if it is hidden and hands the video to VideoUtils. If the host activity implements
 * Callback, it is told when the panel has been hidden and when a list item restarts the video. All
 * videos are released when the view is destroyed.
 */
package com.talveno.haoshuimian.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.model.VideoClassModel;
import com.talveno.haoshuimian.utils.VideoUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.MyVideoInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleVideoFragment extends Fragment {

    /**
     * The host activity implements this interface. It is picked up in onAttach and dropped in
     * onDetach, so every call site checks it for null first.
     */
    public interface Callback {

        void hideVideo();

        /**
         * The only call shown passes the action "video" with a map holding the played did under
         * "dataid".
         */
        void onVideoEvent(String action, Map<String, String> data);

    }

    private static final String EXTRA_DID = "EXTRA_DID";

    public static SimpleVideoFragment newInstance(String did) {

        Bundle args = new Bundle();
        args.putString(EXTRA_DID, did);
        SimpleVideoFragment fragment = new SimpleVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.main_video_show)
    View mainVideoShow;
    @BindView(R.id.main_video_play)
    View mainVideoPlay;
    @BindView(R.id.main_video_video)
    JCVideoPlayerStandard mainVideoVideo;
    @BindView(R.id.main_video_show_close_click)
    ImageView mainVideoShowCloseClick;

    /**
     * Stays null when the host does not implement Callback, and after onDetach.
     */
    private Callback callback;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement Callback, the video still plays. goneVideo then never
        // hides mainVideoShow and notifies nobody.
        if (context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any playing video once the view goes away, before the view fields are unbound.
        JCVideoPlayerStandard.releaseAllVideos();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_simple_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before the player calls below, because mainVideoVideo is null until
        // then.
        unbinder = ButterKnife.bind(this, view);

        mainVideoVideo.goneBackImage(false);
        mainVideoVideo.setPlayStatu(false);
        mainVideoVideo.setHaveNum(true);
        mainVideoVideo.goneTitle();
        // The player's back control is routed to the library's static backPress.
        mainVideoVideo.setOnClickBackListener(new JCVideoPlayer.OnClickBackListener() {
            @Override
            public void onClickBack() {
                JCVideoPlayer.backPress();
            }
        });

        Bundle args = getArguments();
        // Without arguments, nothing plays and the panel keeps its layout visibility.
        if (args != null) {
            String did = args.getString(EXTRA_DID);
            startPalyVideo(did);
        }

    }

    /**
     * 播放视频
     *
     * @param did 视频did
     */
    private void startPalyVideo(String did) {
        System.out.println("startPalyVideo  url=" + did);
        // Holds exactly one entry. The item-click listener below looks items up in this list by
        // position.
        final List<VideoClassModel> videoList = new ArrayList<>();

        // The panel slides in only when it is hidden, so a replay from the item listener does not
        // repeat the entry animation.
        if (mainVideoShow.getVisibility() == View.GONE) {
            showVideo();
        }
        // The single entry has a fixed title and locked set to "N", so the unlock check in the
        // item listener lets it replay.
        VideoClassModel videoClassModel = new VideoClassModel();
        videoClassModel.did = did;
        videoClassModel.vname = "评估的重要性";
        videoClassModel.isCheck = false;
        videoClassModel.locked = "N";
        videoList.add(videoClassModel);
        VideoUtils.autoPlayVideo(getActivity(), mainVideoVideo, did, videoClassModel.vname, new MyVideoInterface() {
            @Override
            public void onPlayPrepared() {
            }

            @Override
            public void onPlayingProgress(int currentPositionWhenPlaying, int totalDuration) {

            }

            @Override
            public void onError() {

            }

            // On completion, the player backs out first, then the panel slides down. That
            // slide-down also releases all videos when it ends.
            @Override
            public void onPlayCompleted() {
                JCVideoPlayer.backPress();
                goneVideo();
            }
        });

        // Each call replaces the listener, so it always refers to the newest videoList.
        mainVideoVideo.setOnItemClickListener(new JCVideoPlayer.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                VideoClassModel videoClassModel = videoList.get(position);
                // The only entry built above has locked "N". A click therefore replays the same
                // did and reports a "video" event carrying that did as "dataid".
                if (videoClassModel.locked.equals("N")) {
                    startPalyVideo(videoClassModel.did);

                    Map<String, String> data = new HashMap<>();
                    data.put("dataid", videoClassModel.did);
                    if (callback != null) {
                        callback.onVideoEvent("video",data);
                    }
                }
            }
        });
    }

    /**
     * Slides mainVideoPlay from 450 dp below its place up to its layout position over 500 ms.
     * mainVideoShow is made visible first, so the container is shown while the inner view travels.
     */
    private void showVideo() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, CommentUtil.dpToPx(App.getInstance(), 450), 0);

        mHiddenAction.setDuration(500);
        mHiddenAction.setFillAfter(true);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing drops the filled-after transform. Because the end offset is zero, the
                // view stays where it finished.
                mainVideoPlay.clearAnimation();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        mainVideoShow.setVisibility(View.VISIBLE);
        mainVideoPlay.startAnimation(mHiddenAction);
    }

    /**
     * The reverse of showVideo: it moves mainVideoPlay from its place to 450 dp below over 500 ms.
     * It is public so the host can close the panel too.
     */
    public void goneVideo() {
        TranslateAnimation mHiddenAction = new TranslateAnimation(0, 0, 0, CommentUtil.dpToPx(App.getInstance(), 450));
        mHiddenAction.setDuration(500);
        mHiddenAction.setFillAfter(true);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation returns mainVideoPlay to its layout position. The
                // container is hidden and the host notified only when a callback is attached.
                mainVideoPlay.clearAnimation();

                if (callback != null) {
                    mainVideoShow.setVisibility(View.GONE);
                    callback.hideVideo();
                }
                // Videos are released at the end of the slide whether or not a callback exists.
                JCVideoPlayerStandard.releaseAllVideos();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mainVideoPlay.startAnimation(mHiddenAction);
    }

    @OnClick(R.id.main_video_show_close_click)
    public void onClickView(View v) {
        // The binding attaches this handler only to the close button. Closing slides the panel
        // down through goneVideo.
        if (v.getId() == R.id.main_video_show_close_click) {
            goneVideo();
        }
    }
}
