/*
 * Runs the same three-button playback bar for a screen that plays up to three tracks at once, each
 * tracked by its own view model (MusicDetailViewNewModel1, 2 and 3) taken from the host
 * MusicNew2Activity. The buttons act only while the count set through setsize is nonzero;
 * otherwise they show a "please select music" toast. The play or pause button shows as selected
 * when any of the three players is reported playing. The host pushes the timer text through
 * settiem, and the text is also reset when any model signals the end of its countdown. Clicks go
 * to a listener the host installs, and two host-called methods switch between the loop and timer
 * highlights.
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
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel1;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel2;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel3;

import java.util.Locale;

public class Music4ControllerFragmentNewZRY extends BaseFragment {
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
     * May be null. The loop click then only updates the highlight, and the other two clicks do
     * nothing.
     */
    private MusciControllerListenerZRY musciControllerListenerZRY;
    private MusicDetailViewNewModel1 viewModel1;
    private MusicDetailViewNewModel2 viewModel2;
    private MusicDetailViewNewModel3 viewModel3;
    /**
     * Set in onAttach and needed by initView to find the shared view models.
     */
    private MusicNew2Activity activity;
    //为0时表示未选择音乐
    int size = 0;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_music4_controllernewzry;
    }

    @Override
    protected void initView(View view) {
        hideTitleBar();
        // All three models come from the activity's store, so they are the same instances the host
        // uses to run each player.
        viewModel1 = ViewModelProviders.of(activity).get(MusicDetailViewNewModel1.class);
        // Observing with the view's lifecycle removes these observers when the view is destroyed,
        // so a recreated view does not collect duplicates.
        viewModel1.countDownEndLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any one of the three countdowns ending resets the single shared label to the
                // plain "timer" text.
                tvTimeStopPurple.setText("定时");
            }
        });
        viewModel1.totalRestTimeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (tvMusicTimeClose != null) {
                }
            }
        });
        viewModel2 = ViewModelProviders.of(activity).get(MusicDetailViewNewModel2.class);
        viewModel2.countDownEndLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvTimeStopPurple.setText("定时");
            }
        });
        viewModel2.totalRestTimeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (tvMusicTimeClose != null) {
                }
            }
        });

        viewModel3 = ViewModelProviders.of(activity).get(MusicDetailViewNewModel3.class);
        viewModel3.countDownEndLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                tvTimeStopPurple.setText("定时");
            }
        });
        viewModel3.totalRestTimeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (tvMusicTimeClose != null) {
                }
            }
        });
    }

    public void settiem(String tiem) {
        // Null or empty text restores the "timer" label; anything else is shown exactly as given,
        // with no formatting here.
        if (!TextUtils.isEmpty(tiem)) {
            // The view field is null before binding and after unbind, so calls from the host at
            // those times are ignored.
            if (tvTimeStopPurple != null) {
                tvTimeStopPurple.setText(tiem);
            }
        } else {
            if (tvTimeStopPurple != null) {
                tvTimeStopPurple.setText("定时");
            }
        }

    }

    @Override
    protected void initHttpData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MusicNew2Activity) context;
    }

    @OnClick({R.id.fr_loop, R.id.img_start_pause, R.id.fr_time_stop})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fr_loop://单曲循环
                // Any nonzero count, negative values included, counts as music chosen.
                if (size != 0) {
                    if (musciControllerListenerZRY != null) {
                        // The listener is told first, and then the loop highlight is shown
                        // locally.
                        musciControllerListenerZRY.onSinglePlayClickedZRY();
                    }
                    selectSinglePlayZRY();
                } else {
                    showToast("请选择音乐");
                }

                break;
            case R.id.img_start_pause: // 播放\暂停

                if (size != 0) {
                    if (musciControllerListenerZRY != null) {
                        // Reports the state from before this click; the button itself only changes
                        // when setPlauPauseBtnChangedZRY is called.
                        musciControllerListenerZRY.onPlayPauseBtnClickedZRY(imgStartPause.isSelected());
                    }
                } else {
                    showToast("请选择音乐");
                }


                break;
            case R.id.fr_time_stop: // 定时

                if (size != 0) {
                    if (musciControllerListenerZRY != null) {
                        // Only notifies the listener; the timer highlight waits for
                        // onCountDownItemClickZRY.
                        musciControllerListenerZRY.onClickCountDownBtnZRY();
                    }
                } else {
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
    public void setPlauPauseBtnChangedZRY(boolean selected, boolean selected2, boolean selected3) {
        // Selected means at least one player is playing: (false, true, false) selects the button,
        // and only (false, false, false) clears it.
        if (selected || selected2 || selected3) {
            imgStartPause.setSelected(true);
        } else {
            imgStartPause.setSelected(false);
        }

    }

    public void setsize(int tiem) {
        // Stored as given with no check; onViewClicked only tells zero from nonzero.
        this.size = tiem;
    }

    /**
     * 选择定时的时候
     */
    public void onCountDownItemClickZRY() {
        // Timer state: gray loop button and purple timer block, the reverse of
        // selectSinglePlayZRY.
        rlMusicLoopGray.setVisibility(View.VISIBLE);
        frMusicLoopPurple.setVisibility(View.GONE);
        rlTimeStop.setVisibility(View.GONE);
        frTimeStopPurple.setVisibility(View.VISIBLE);
    }

    /**
     * 选择单曲循环的时候
     */
    public void selectSinglePlayZRY() {
        // Loop state: purple loop block and plain timer button.
        rlMusicLoopGray.setVisibility(View.GONE);
        frMusicLoopPurple.setVisibility(View.VISIBLE);

        rlTimeStop.setVisibility(View.VISIBLE);
        frTimeStopPurple.setVisibility(View.GONE);
    }

    public void setMusciControllerListenerZRY(MusciControllerListenerZRY musciControllerListenerZRY) {
        this.musciControllerListenerZRY = musciControllerListenerZRY;
    }

    /**
     * Implemented by the host; each method matches one button in onViewClicked.
     */
    public interface MusciControllerListenerZRY {
        void onPlayPauseBtnClickedZRY(boolean checked);

        void onSinglePlayClickedZRY();

        void onClickCountDownBtnZRY();
    }

    private String toDurationText(int duration) {
        // 毫秒四舍五入为秒
        int seconds = (duration + 500) / 1000;
        int displaySeconds = seconds % 60;
        int totalMinutes = seconds / 60;
        int totalHours = totalMinutes / 60;
        int displayMinutes = totalMinutes % 60;

        StringBuilder sb = new StringBuilder();

        if (totalHours > 0) {
            sb.append(totalHours).append(":");
        }

        return sb.append(String.format(Locale.getDefault(), "%02d", displayMinutes))
                .append(":")
                .append(String.format(Locale.getDefault(), "%02d", displaySeconds))
                .toString();
    }

}
