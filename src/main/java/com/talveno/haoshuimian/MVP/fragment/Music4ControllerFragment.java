/*
 * Shows the playback controls on the music detail screen and reports taps to a listener that the
 * host sets. It also reacts to countdown state from a ViewModel shared with the activity. initView
 * fetches that activity-scoped MusicDetailViewModel and observes its rest-time and countdown-end
 * data, writing either a formatted remaining time or a fixed label into the purple timer text.
 * Taps arrive in onViewClicked. The host then calls setPlauPauseBtnChanged, onCountDownItemClick
 * or selectSinglePlay to switch button states; the last two flip between a highlighted loop mode
 * and a highlighted timer mode.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.viewmodel.MusicDetailViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.modules.audio.MusicDetailActivity;

import java.util.Locale;

public class Music4ControllerFragment extends BaseFragment {
    private static final String TAG = "Music4ControllerFragmen";
    @BindView(R.id.img_loop_gray)
    ImageView imgLoopGray;
    @BindView(R.id.tv_music_loop_gray)
    TextView tvMusicLoopGray;
    @BindView(R.id.rl_music_loop_gray)
    RelativeLayout rlMusicLoopGray;
    @BindView(R.id.img_loop_purple)
    ImageView imgLoopPurple;
    @BindView(R.id.tv_music_loop_purple)
    TextView tvMusicLoopPurple;
    @BindView(R.id.fr_music_loop_purple)
    ConstraintLayout frMusicLoopPurple;
    @BindView(R.id.fr_loop)
    FrameLayout frLoop;
    @BindView(R.id.img_start_pause)
    ImageButton imgStartPause;
    @BindView(R.id.img_time_stop)
    ImageView imgTimeStop;
    @BindView(R.id.tv_music_time_close)
    TextView tvMusicTimeClose;
    @BindView(R.id.rl_time_stop)
    RelativeLayout rlTimeStop;
    @BindView(R.id.img_time_stop_purple)
    ImageView imgTimeStopPurple;
    @BindView(R.id.tv_time_stop_purple)
    TextView tvTimeStopPurple;
    @BindView(R.id.fr_time_stop_purple)
    ConstraintLayout frTimeStopPurple;
    @BindView(R.id.fr_time_stop)
    FrameLayout frTimeStop;
    private MusicDetailActivity activity;
    private MusicDetailViewModel viewModel;
    private MusciControllerListener musciControllerListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Because of this cast, the fragment can only be attached to a MusicDetailActivity; any
        // other host throws ClassCastException here.
        activity = (MusicDetailActivity) context;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Scoping to the activity instead of the fragment gives this fragment the same ViewModel
        // instance the activity uses, so values the activity posts arrive here. The observers
        // below use the activity as their owner, so they stay registered for the activity's
        // lifetime.
        viewModel = ViewModelProviders.of(activity).get(MusicDetailViewModel.class);
        viewModel.countDownEndLiveData.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvTimeStopPurple.setText("定时关闭");
            }
        });
        viewModel.totalRestTimeLiveData.observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Returns early once the views are unbound, since unbinding nulls this field, and
                // also while the value is null.
                if (tvMusicTimeClose == null) {
                    return;
                }
                if (integer == null) {
                    return;
                }
                tvTimeStopPurple.setText(toDurationText(integer));
            }
        });
    }

    @OnClick({R.id.fr_time_stop, R.id.fr_loop, R.id.img_start_pause})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_start_pause:
                if (musciControllerListener != null) {
                    // Passes the button's current selected state, which setPlauPauseBtnChanged
                    // sets, so the host decides what that state means.
                    musciControllerListener.onPlayPauseBtnClicked(imgStartPause.isSelected());
                }
                break;
            case R.id.fr_time_stop:
                if (musciControllerListener != null) {
                    musciControllerListener.onClickCountDownBtn();
                }
                break;
            case R.id.fr_loop:
                if (musciControllerListener != null) {
                    musciControllerListener.onSinglePlayClicked();
                }
                // Unlike the other two buttons, the loop highlight switches here even when no
                // listener is set.
                selectSinglePlay();
                break;
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_music4_controller;
    }

    @Override
    protected void initHttpData() {

    }

    public void setPlauPauseBtnChanged(boolean select) {
        imgStartPause.setSelected(select);
    }

    /**
     * Highlights the timer: shows the gray loop row and the purple timer, and hides the purple
     * loop and the gray timer. selectSinglePlay does the exact inverse.
     */
    public void onCountDownItemClick() {
        rlMusicLoopGray.setVisibility(View.VISIBLE);
        frMusicLoopPurple.setVisibility(View.GONE);
        rlTimeStop.setVisibility(View.GONE);
        frTimeStopPurple.setVisibility(View.VISIBLE);
    }

    public void selectSinglePlay() {
        rlMusicLoopGray.setVisibility(View.GONE);
        frMusicLoopPurple.setVisibility(View.VISIBLE);
        rlTimeStop.setVisibility(View.VISIBLE);
        frTimeStopPurple.setVisibility(View.GONE);
    }

    public void setMusciControllerListener(MusciControllerListener musciControllerListener) {
        this.musciControllerListener = musciControllerListener;
    }

    /**
     * Rounds milliseconds half up to whole seconds and prints mm:ss, adding an unpadded hour
     * prefix only when the time is an hour or more. For example, 3725400 becomes 3725 s, which is
     * 62 min and 5 s, giving "1:02:05"; 65499 becomes 65 s, giving "01:05".
     */
    private String toDurationText(int milSec) {
        int roundSec = (milSec + 500) / 1000;
        int second = roundSec % 60;
        int allMin = roundSec / 60;
        int hour = allMin / 60;
        int min = allMin % 60;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(hour).append(":");
        }
        return builder.append(String.format(Locale.getDefault(), "%02d", min)).append(":")
                .append(String.format(Locale.getDefault(), "%02d", second)).toString();
    }

    public interface MusciControllerListener {
        void onPlayPauseBtnClicked(boolean isPause);

        void onClickCountDownBtn();

        void onSinglePlayClicked();
    }
}
