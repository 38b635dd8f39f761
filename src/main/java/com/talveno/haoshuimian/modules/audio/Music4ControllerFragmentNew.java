/*
 * Runs a three-button playback bar for a music screen: single-track loop, play or pause, and a
 * countdown timer, each forwarded to a listener the host installs. The buttons only show a "please
 * select music" toast until setisplay has been given a non-empty value. The fragment reads an
 * activity-scoped MusicDetailViewNewModel from its host, which onAttach casts to
 * MusicNew2Activity, and shows the remaining countdown time the model publishes. The host drives
 * the button states through setPlauPauseBtnChanged, selectSinglePlay and onCountDownItemClick, and
 * the last two switch the loop and timer highlights back and forth.
 */
package com.talveno.haoshuimian.modules.audio;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel;

import java.util.Locale;

public class Music4ControllerFragmentNew extends BaseFragment {
    private static final String TAG = "Music4ControllerFragmen";
    @BindView(R.id.img_loop_gray)
    ImageView imgLoopGray;
    @BindView(R.id.rl_music_loop_gray)
    RelativeLayout rlMusicLoopGray;
    @BindView(R.id.img_loop_purple)
    ImageView imgLoopPurple;
    @BindView(R.id.fr_music_loop_purple)
    LinearLayout frMusicLoopPurple;
    @BindView(R.id.fr_loop)
    LinearLayout frLoop;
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
    LinearLayout frTimeStopPurple;
    @BindView(R.id.fr_time_stop)
    LinearLayout frTimeStop;
    /**
     * May stay null. The loop click then still updates the highlight but notifies nobody, and the
     * other two clicks do nothing.
     */
    private MusciControllerListener musciControllerListener;
    private MusicDetailViewNewModel viewModel;
    /**
     * Set in onAttach, which runs before initView, where the view model lookup depends on it.
     */
    private MusicNew2Activity activity;
    //是否已选择音乐
    boolean isplay =false;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_music4_controllernew;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // Scoped to the activity, so the host and any other fragment that asks the same way get
        // this same model instance.
        viewModel = ViewModelProviders.of(activity).get(MusicDetailViewNewModel.class);
        // Any end signal resets the label to the plain "timer" text, and the emitted string is
        // ignored.
        viewModel.countDownEndLiveData.observe(activity, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvTimeStopPurple.setText("定时");
            }
        });
        // With the activity as owner, this observer stays registered for the activity's whole
        // lifetime rather than only for this fragment view's.
        viewModel.totalRestTimeLiveData.observe(activity, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (tvMusicTimeClose != null) {
                    if (integer != null) {
                        // The remaining time arrives in milliseconds and is shown as minutes and
                        // seconds; for example, 125000 becomes 02:05.
                        tvTimeStopPurple.setText(toDurationText(integer.intValue()));
                    }
                }
            }
        });
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity.
        activity = (MusicNew2Activity) context;
    }

    @OnClick({R.id.fr_loop, R.id.img_start_pause, R.id.fr_time_stop})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_loop://单曲循环
                // The listener is told first, and then the loop highlight is shown locally without
                // waiting for the host.
                if(isplay){
                    if (musciControllerListener != null) {
                        musciControllerListener.onSinglePlayClicked();
                    }
                    selectSinglePlay();
                }else {
                    showToast("请选择音乐");
                }

                break;
            case R.id.img_start_pause: // 播放\暂停

                if(isplay){
                    if (musciControllerListener != null) {
                        // Reports the button's selected state from before this click. The fragment
                        // never flips that state itself, so the button only changes when the host
                        // calls setPlauPauseBtnChanged.
                        musciControllerListener.onPlayPauseBtnClicked(imgStartPause.isSelected());
                    }
                }else {
                    showToast("请选择音乐");
                }


                break;
            case R.id.fr_time_stop: // 定时

                if(isplay){
                    if (musciControllerListener != null) {
                        // Only notifies the listener; the timer highlight appears when the host
                        // later calls onCountDownItemClick.
                        musciControllerListener.onClickCountDownBtn();
                    }
                }else {
                    showToast("请选择音乐");
                }

                break;
            default:
                break;
        }
    }

    /**
     * 暂停播放按钮处理
     */
    public void setPlauPauseBtnChanged(boolean selected) {
        imgStartPause.setSelected(selected);
    }

    public void setisplay(String isplay) {
        // Any non-empty string counts as music chosen, whatever its content, while null or empty
        // blocks the buttons again.
        if(!TextUtils.isEmpty(isplay)){
            this.isplay =true;
        }else {
            this.isplay =false;
        }

    }

    /**
     * 选择定时的时候
     */
    public void onCountDownItemClick() {
        // Timer state: the loop button goes back to gray and the purple timer block replaces the
        // plain timer button.
        rlMusicLoopGray.setVisibility(View.VISIBLE);
        frMusicLoopPurple.setVisibility(View.GONE);
        rlTimeStop.setVisibility(View.GONE);
        frTimeStopPurple.setVisibility(View.VISIBLE);
    }

    /**
     * 选择单曲循环的时候
     */
    public void selectSinglePlay() {
        // Loop state, the exact mirror of onCountDownItemClick, so after either call only one of
        // the two highlights is shown.
        rlMusicLoopGray.setVisibility(View.GONE);
        frMusicLoopPurple.setVisibility(View.VISIBLE);

        rlTimeStop.setVisibility(View.VISIBLE);
        frTimeStopPurple.setVisibility(View.GONE);
    }

    public void setMusciControllerListener(MusciControllerListener musciControllerListener) {
        this.musciControllerListener = musciControllerListener;
    }

    /**
     * Implemented by the host; each method matches one button in onViewClicked.
     */
    public interface MusciControllerListener {
        void onPlayPauseBtnClicked(boolean checked);

        void onSinglePlayClicked();

        void onClickCountDownBtn();
    }

    private String toDurationText(int duration) {
        // 毫秒四舍五入为秒
        int seconds = (duration + 500) / 1000;
        // From 3725400 ms, seconds is 3725, which gives 5 here, 62 total minutes, 1 hour and 2
        // shown minutes, formatted as 1:02:05.
        int displaySeconds = seconds % 60;
        int totalMinutes = seconds / 60;
        int totalHours = totalMinutes / 60;
        int displayMinutes = totalMinutes % 60;

        StringBuilder sb = new StringBuilder();

        // Hours appear only when nonzero and are not padded, so 59500 ms rounds to 60 s and shows
        // as 01:00.
        if (totalHours > 0) {
            sb.append(totalHours).append(":");
        }

        return sb.append(String.format(Locale.getDefault(), "%02d", displayMinutes))
                .append(":")
                .append(String.format(Locale.getDefault(), "%02d", displaySeconds))
                .toString();
    }

}
