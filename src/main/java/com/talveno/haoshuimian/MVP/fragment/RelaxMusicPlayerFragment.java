/*
 * Drives the relax-music player screen as the view side of a presenter. initView builds a
 * RelaxMusicPlayerPresenterImpl from two activity-scoped view models. The presenter then pushes
 * progress, duration, play state, loop count and track data back through the RelaxMusicPlayerView
 * callbacks. Input flows the other way: clicks routed through onClickView, seek-bar drags, and
 * EventBus events received between onStart and onStop all call into the presenter. A bottom sheet
 * holding the recommended list fades a shadow and shifts a view as it slides, and republishes the
 * slide offset through the shared player view model. A child guidance fragment and the rotating
 * artwork take turns on screen, cross-faded by loadAnimation.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.activity.RelaxMusicActivity;
import com.talveno.haoshuimian.MVP.model.PlayMusicBusModel;
import com.talveno.haoshuimian.MVP.model.ShareModel;
import com.talveno.haoshuimian.MVP.presenter.RelaxMusicPlayerPresenter;
import com.talveno.haoshuimian.MVP.presenter.RelaxMusicPlayerPresenterImpl;
import com.talveno.haoshuimian.MVP.view.RelaxMusicPlayerView;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicPlayerViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.RelaxMusicViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.MusicModel;
import com.talveno.haoshuimian.model.RelaxMusicGuidance;
import com.talveno.haoshuimian.modules.cash.BuyMusicActivity;
import com.talveno.haoshuimian.modules.cash.BuyVipActivity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.utils.ShareUtils;
import com.talveno.haoshuimian.view.RotateImageView;
import com.talveno.haoshuimian.view.SeekBarSnowView;
import com.talveno.haoshuimian.view.ShootingStarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Locale;

public class RelaxMusicPlayerFragment extends BaseFragment implements RelaxMusicPlayerView {

    private static final String TAG = "RelaxMusicPlayerFragment";
    /**
     * Alpha that marks the instruction and video buttons as unavailable. toggleGuidance reads the
     * instruction button's alpha back, so any value other than exactly 1.0f counts as "no
     * guidance" there.
     */
    private static final float ALPHA_DISABLED_BUTTON = 0.4f;
    /**
     * These views are filled in by the binding class when the layout is inflated and set back to
     * null on unbind, so code running after the view is destroyed sees null here.
     */
    @BindView(R.id.tv_progress)
    TextView tv_progress;
    @BindView(R.id.tv_duration)
    TextView tv_duration;
    @BindView(R.id.img_art)
    RotateImageView img_art;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.seekbarBG)
    SeekBar seekBarBg;
    @BindView(R.id.snow_view)
    SeekBarSnowView snow_view;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.btn_play_pause)
    ImageButton btn_play_pause;
    @BindView(R.id.tv_loop_count)
    TextView tv_loop_count;
    @BindView(R.id.btn_instruction)
    View btn_instruction;
    @BindView(R.id.btn_video)
    View btn_video;
    @BindView(R.id.container_frag_recommend_music_list)
    View container_frag_recommend_music_list;
    @BindView(R.id.view_shadow)
    View view_shadow;
    @BindView(R.id.frag_recommend)
    View frag_recommend;
    @BindView(R.id.shooting_star)
    ShootingStarView shootingStar;
    @Override
    protected boolean isCustomTitleBar() {
        return true;
    }

    /**
     * Created in initView; every view callback and EventBus handler forwards to it.
     */
    private RelaxMusicPlayerPresenter presenter;

    /**
     * Presenter-driven progress updates stop while the thumb is dragged so they don't fight the
     * user. The seek happens once, on release, using the bar's final progress, which
     * updateProgress and toDurationText treat as milliseconds. The listener is attached through
     * snow_view rather than directly on seekBar.
     */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            presenter.stopSeekBarUpdate();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (presenter != null) {
                presenter.mediaPlayerSeekPos(seekBar.getProgress());
            }
        }
    };

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_relax_music_player;
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * The isResumed guard leaves the not-yet-resumed case to onResume, which checks the same
     * visibility hint before resuming the stars.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            if (isVisibleToUser) {
                shootingStar.resumeAnimation();
            } else {
                shootingStar.pauseAnimation();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when this fragment is the visible page; onStop pauses the animation again.
        if (getUserVisibleHint()) {
            shootingStar.resumeAnimation();
        }

    }

    @Override
    protected void initView(View view) {
        // Both view models are scoped to the host activity, so the presenter, snow_view and the
        // bottom-sheet callback all share the same instances.
        RelaxMusicViewModel musicModel = ViewModelProviders.of(getActivity()).get(RelaxMusicViewModel.class);
        RelaxMusicPlayerViewModel playerViewModel = ViewModelProviders.of(getActivity()).get(RelaxMusicPlayerViewModel.class);
        presenter = new RelaxMusicPlayerPresenterImpl(getActivity(), this, musicModel, playerViewModel);

        // snow_view wraps the seek bar and receives the change listener, so drag events reach this
        // fragment through it. It also observes the playing and stopped LiveData under this
        // fragment's lifecycle.
        snow_view.setupWithSeekBar(seekBar);
        snow_view.setIsPlayingLiveData(this, playerViewModel.isPlayingLiveData, playerViewModel.isStopLiveData);
        snow_view.addOnSeekBarChangeListener(onSeekBarChangeListener);

        // Both buttons start dimmed until setMusicModel knows whether the track has guidance or a
        // video.
        btn_instruction.setAlpha(ALPHA_DISABLED_BUTTON);
        btn_video.setAlpha(ALPHA_DISABLED_BUTTON);
        // A TextView must be selected for marquee scrolling to run, so long titles can scroll.
        tvTitle.setSelected(true);
        // With 0 ms both labels read "00:00" until the presenter supplies real values.
        tv_duration.setText(toDurationText(0));
        tv_progress.setText(toDurationText(0));

        BottomSheetBehavior behavior = BottomSheetBehavior.from(container_frag_recommend_music_list);
        BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // slideOffset grows from 0 (collapsed) to 1 (expanded). As the sheet opens, the
                // shadow fades in and frag_recommend moves down by up to its full height. The null
                // checks cover callbacks arriving after the views were unbound.
                if (view_shadow != null) {
                    view_shadow.setAlpha(slideOffset);
                }
                if (frag_recommend != null) {
                    frag_recommend.setTranslationY(frag_recommend.getHeight() * slideOffset);

                }

                // The view model is looked up again here rather than captured, and the update is
                // skipped when the fragment is detached.
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    RelaxMusicPlayerViewModel viewModel = ViewModelProviders.of(activity).get(RelaxMusicPlayerViewModel.class);
                    viewModel.bottomSheetSlideOffsetLiveData.setValue(slideOffset);
                }


            }


        };
        behavior.setBottomSheetCallback(callback);

        shootingStar.startAnimation();
    }

    @Override
    public void updateProgress(int progress) {
        // Moves the foreground and background bars together so they stay at the same position.
        seekBar.setProgress(progress);
        seekBarBg.setProgress(progress);
        tv_progress.setText(toDurationText(progress));
    }

    @Override
    public void setSeekBarMaxValue(int max) {
        seekBar.setMax(max);
        seekBarBg.setMax(max);
        tv_duration.setText(toDurationText(max));
        // A new maximum means a new track, so the elapsed label is reset to "00:00".
        tv_progress.setText(toDurationText(0));
    }

    /**
     * Rounds to the nearest second, then splits into hours, minutes and seconds. Example:
     * 3,725,600 ms becomes 3726 s, which is 62 min 6 s, giving 1 h, 2 min and the text "1:02:06".
     * Hours are unpadded and left out when zero: 59,499 ms gives "00:59", and 59,500 ms gives
     * "01:00".
     */
    private String toDurationText(int millSec) {
        int sec = (millSec + 500) / 1000;

        int secs = sec % 60;
        int alls = sec / 60;

        int min = alls % 60;
        int hours = alls / 60;

        StringBuilder sb = new StringBuilder();
        if (hours > 0) {
            sb.append(hours);
            sb.append(":");
        }
        sb.append(String.format(Locale.getDefault(), "%02d", min)).append(":").append(String.format(Locale.getDefault(), "%02d", secs));


        return sb.toString();

    }

    @Override
    public void setMusicModel(MusicModel musicModel) {
        // Called for each new track. The title, guidance and video button are all refreshed; a
        // null or empty video_url leaves the video button dimmed.
        setupTitle(musicModel);

        setupGuidance(musicModel.guidance);

        boolean video_enable = !TextUtils.isEmpty(musicModel.video_url);
        btn_video.setAlpha(video_enable ? 1.0f : ALPHA_DISABLED_BUTTON);
    }

    /**
     * Three cases. When the login flag is "N", a fixed coloured HTML prompt is shown. When
     * buystatus is "0", the title appears inside a coloured purchase prompt. Otherwise the plain
     * title is shown. Only the first two are clickable, and clicks go to
     * presenter.clickMusicTitle.
     */
    private void setupTitle(MusicModel musicModel) {
        if (App.getUserData().getIslogin().equals("N")) {
            tvTitle.setText(CommentUtil.htmlToText("<font color=\"#FFFB87\">新用户注册后即可享受7天免费使用>></font>"));
            tvTitle.setClickable(true);
        } else {
            if (CommentUtil.isEquals(musicModel.buystatus, "0")) {
                tvTitle.setText(CommentUtil.htmlToText("正在试听-" + musicModel.title + ", <font color=\"#FFFB87\">购买获取完整版>></font>"));
                tvTitle.setClickable(true);
            } else {
                tvTitle.setText(musicModel.title);
                tvTitle.setClickable(false);
            }
        }
    }

    private void setupGuidance(RelaxMusicGuidance guidance) {
        // This alpha is the flag toggleGuidance checks later.
        btn_instruction.setAlpha(guidance == null ? ALPHA_DISABLED_BUTTON : 1.0f);

        // The guidance fragment is created once in container_guidance; later calls only hand it
        // the new guidance. For null guidance it is hidden and the artwork fades back in if it was
        // not visible.
        RelaxMusicGuidanceFragment fragment = (RelaxMusicGuidanceFragment) getChildFragmentManager().findFragmentById(R.id.container_guidance);
        if (fragment != null) {
            fragment.setGuidance(guidance);
            if (guidance == null) {
                getChildFragmentManager().beginTransaction()
                        .hide(fragment).commit();
                if (img_art.getVisibility() != View.VISIBLE) {
                    loadAnimation(true);
                }
            }

        } else {
            // The new fragment is added already hidden, with the artwork shown, so guidance
            // appears only when the user toggles it. newInstance may receive null here.
            fragment = RelaxMusicGuidanceFragment.newInstance(guidance);
            fragment.setOnClickRcyListener(new RelaxMusicGuidanceFragment.OnClickRcyListener() {
                @Override
                public void onClick() {
                    // The fragment is fetched again from the manager when the click happens. The
                    // listener then hides it with a fade and brings the artwork back.
                    RelaxMusicGuidanceFragment fragment = (RelaxMusicGuidanceFragment) getChildFragmentManager().findFragmentById(R.id.container_guidance);
                    getChildFragmentManager().beginTransaction()
                            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                            .hide(fragment).commit();
                    loadAnimation(true);
                }
            });
            RelaxMusicGuidanceFragment finalFragment = fragment;
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container_guidance, finalFragment)
                    .hide(finalFragment)
                    .commit();
            if (img_art.getVisibility() != View.VISIBLE) {
                img_art.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Delivered on the main thread, and only while registered between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMusicCommand(PlayMusicBusModel busModel) {
        presenter.handlePlayMusicEvent(busModel);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void closeMusic(EventBusModel eventBusModel) {
        // EventBusModel may carry other codes; only "close_relax_music" stops playback.
        if (eventBusModel.getCode().equals("close_relax_music")) {
            presenter.stopMusicManager();
        }
    }

    @Override
    public void setPlaying(boolean playing) {
        // The button's selected state records whether music is playing; onClickView reads it back
        // to choose between pause and play.
        btn_play_pause.setSelected(playing);
        if (playing) {
            img_art.startRotation();
        } else {
            img_art.stopRotation();
        }
    }

    /**
     * One dispatcher for every bound click id; each click reaches it through a debouncing
     * listener.
     */
    @OnClick({R.id.btn_play_pause, R.id.btn_instruction, R.id.btn_video, R.id.container_frag_recommend_music_list,
            R.id.btn_next, R.id.btn_prev, R.id.ll_recommend_list, R.id.btn_loop_count, R.id.tv_title})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_play_pause:
                if (btn_play_pause.isSelected()) {
                    presenter.pauseMusic();
                } else {
                    presenter.playMusic();
                }
                break;
            case R.id.btn_instruction:
                toggleGuidance();
                break;
            case R.id.btn_video:
                presenter.playVideo();
                break;
            case R.id.ll_recommend_list:
                // Opens the activity's music list without the selection toast.
                showMusicLists(false);
                break;
            case R.id.container_frag_recommend_music_list:
                // Tapping the sheet container expands it; closeContent collapses it again.
                BottomSheetBehavior behavior = BottomSheetBehavior.from(container_frag_recommend_music_list);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                break;
            case R.id.btn_loop_count:
                presenter.incrementPlayCount();
                break;
            case R.id.btn_next:
                presenter.playNext();
                break;
            case R.id.btn_prev:
                presenter.playPrevious();
                break;
            case R.id.tv_title:
                presenter.clickMusicTitle();
                break;

        }
    }

    private void showRecommendMusicList() {
        RelaxMusicActivity activity = (RelaxMusicActivity) getActivity();
        if (activity != null) {
            activity.showRecommendMusicList();
        }

    }

    @Override
    public void share(ShareModel shareModel) {

        // Hands the share fields to ShareUtils, with null as the final argument.
        ShareUtils.getInstance(getFragmentContext()).share(getActivity(), shareModel.title, shareModel.url,
                shareModel.desc, shareModel.pic, null);
    }

    @Override
    public void showMusicLists(boolean autoMusicSelect) {
        // Does nothing when detached. With autoMusicSelect true it also shows a toast asking the
        // user to pick a track.
        RelaxMusicActivity activity = (RelaxMusicActivity) getActivity();
        if (activity != null) {
            activity.showMusicLists();
            if (autoMusicSelect) {
                CommentUtil.showSingleToast(getFragmentContext(), getString(R.string.toast_select_music));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is tied to the started state, so events are not delivered while the
        // fragment is stopped.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
        shootingStar.pauseAnimation();
    }

    @Override
    public void setLoopCount(int loopCount, boolean toast) {
        String text = null;
        // Counts 0 to 9 appear as a digit. Any other value, such as -1 or 10, leaves text null,
        // which clears the label and selects the second toast. The toasts are shown only when
        // toast is true.
        if (loopCount >= 0 && loopCount <= 9) {
            text = String.valueOf(loopCount);
            if (toast) {
                showToast("播放" + text + "次");
            }
        } else {
            if (toast) {
                showToast("无限播放");
            }
        }
        tv_loop_count.setText(text);
    }

    public void toggleGuidance() {
        // Returns with a toast when setupGuidance dimmed the button. Otherwise it shows or hides
        // the child fragment with a fade, and fades the artwork the opposite way.
        if (btn_instruction.getAlpha() != 1.0f) {
            CommentUtil.showSingleToast(getActivity(), getString(R.string.relax_music_toast_no_guidance));
            return;
        }

        RelaxMusicGuidanceFragment fragment = (RelaxMusicGuidanceFragment) getChildFragmentManager().findFragmentById(R.id.container_guidance);
        // The child fragment may not exist yet if setMusicModel has not run.
        if (fragment == null) {
            return;
        }

        if (fragment.isHidden()) {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .show(fragment).commit();
            loadAnimation(false);
        } else {
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .hide(fragment).commit();
            loadAnimation(true);
        }


    }

    /**
     * A 400 ms fade of the artwork. Visibility is set only when the animation ends, so a fade-out
     * leaves the view INVISIBLE, which keeps its layout space.
     */
    private void loadAnimation(final boolean isVisible) {
        AlphaAnimation anim;
        if (isVisible) {
            anim = new AlphaAnimation(0.0F, 1.0F);
        } else {
            anim = new AlphaAnimation(1.0F, 0.0F);
        }
        anim.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isVisible) {
                    img_art.setVisibility(View.VISIBLE);
                } else {
                    img_art.setVisibility(View.INVISIBLE);
                }

            }
        });
        anim.setDuration(400);
        img_art.startAnimation(anim);
    }

    @Override
    public void playVideo(String url) {
        // Video playback is handed to the host activity and ignored when detached.
        RelaxMusicActivity activity = (RelaxMusicActivity) getActivity();
        if (activity != null) {
            activity.playVideo(url);
        }
    }

    @Override
    public void login() {
        LoginUtil.login(getActivity(), "41", false);
    }

    @Override
    public void showBuyVip() {
        startActivity(new Intent(getFragmentContext(), BuyVipActivity.class));
    }

    @Override
    public void showBuyMusic(MusicModel musicModel) {
        // The purchase screen receives the track's major_type and a fixed key of 1.
        Intent intent = new Intent(getFragmentContext(), BuyMusicActivity.class);
        intent.putExtra("majortype", musicModel.major_type);
        intent.putExtra("key", 1);
        startActivity(intent);
    }

    /**
     * Returns true when it collapsed an open or moving sheet, and false when the sheet was already
     * collapsed, so the caller knows whether anything was closed.
     */
    public boolean closeContent() {
        BottomSheetBehavior behavior = BottomSheetBehavior.from(container_frag_recommend_music_list);
        if (behavior.getState() != BottomSheetBehavior.STATE_COLLAPSED) {
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            return true;
        }
        return false;
    }
}
