/*
 * Offers six sleep-timer choices for the current track: play it 1, 2 or 3 times, or play for 15,
 * 30 or 60 minutes. Each choice becomes a count of whole plays (totalCountDownNum) plus leftover
 * milliseconds in the shared CountDownHelper's countMills, and the count is pushed to the
 * activity-scoped MusicDetailViewModel. That ViewModel reports back the track's remaining time and
 * the completed plays, from which the total remaining time is derived, published, and shown in the
 * list while the panel is visible. A countdown-end message clears the choice, and
 * firstInPlayNumLiveData can preselect a play count. onAttach must run before initView, because
 * initData reads the host activity.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.viewmodel.MusicDetailViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.MusicCountDownAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.modules.audio.MusicDetailActivity;
import com.media.universalmediaplayer.CountDownHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicCountDownFragment extends BaseFragment {
    private static final String TAG = "MusicCountDownFragment";

    @BindView(R.id.rcy_count_dowm)
    RecyclerView rcyCountDowm;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.view_cover)
    View viewCover;
    private MusicCountDownAdapter adapter;
    private List<MusicCountDownAdapter.TaskData> dataList;
    private MusicDetailViewModel viewModel;
    private MusicDetailActivity activity;
    private MusicCountDownListener musicCountDownListener;
    /**
     * 剩余倒计时
     */
    private int restTime = 0;
    //一首歌的总时长
    private int duration = 0;
    /**
     * Set when a choice is made and cleared at countdown end; while false, the adapter gets no
     * remaining-time updates.
     */
    private boolean shouldCount;
    /**
     * Whole plays the timer covers, counting the current track. Zero means no play-count choice is
     * active or a minutes choice ends inside the current track.
     */
    private int totalCountDownNum;
    private int alreadyPlayCount;
    //点击设置倒计时的时候剩余时间
    private int clickRestTime = 0;

    /**
     * Fed only by isCountDownVisibleLiveData, not by setUserVisibleHint.
     */
    private boolean isVisible;
    private static final String MUSIC_TOTAL_DURATION = "MUSIC_TOTAL_DURATION";


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: " + isVisibleToUser);
    }

    /**
     * The duration goes into the arguments and is read back in initData. It overwrites any value
     * set earlier through setDuration whenever arguments exist.
     */
    public static MusicCountDownFragment start(int totalDuration) {
        MusicCountDownFragment fragment = new MusicCountDownFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(MUSIC_TOTAL_DURATION, totalDuration);
        Log.d(TAG, "start: duration==" + totalDuration);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setMusicCountDownListener(MusicCountDownListener musicCountDownListener) {
        this.musicCountDownListener = musicCountDownListener;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        initData();
        initRecyclerView();
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MusicDetailActivity, or this cast throws. The ViewModel is scoped
        // to that activity; the observers below follow this fragment's view.
        activity = (MusicDetailActivity) context;
    }

    /**
     * Rounds to the nearest second, then adds an unpadded hour field only when needed. Example:
     * 3725400 ms gives (3725400+500)/1000 = 3725 s, so 1 h, 2 min, 5 s, giving "1:02:05".
     */
    private String toDurationText(int millis) {
        int second = (millis + 500) / 1000;
        int sec = second % 60;
        int minuteTemp = second / 60;
        int hour = minuteTemp / 60;
        int min = minuteTemp % 60;

        StringBuilder durationText = new StringBuilder();
        if (hour > 0) {
            durationText.append(hour).append(":");
        }
        durationText.append(String.format(Locale.getDefault(), "%02d", min))
                .append(":")
                .append(String.format(Locale.getDefault(), "%02d", sec));
        return durationText.toString();
    }

    /**
     * The observers are tied to the view lifecycle, so this must run after the view exists, which
     * initView ensures.
     */
    private void initData() {
        if (getArguments() != null) {
            duration = getArguments().getInt(MUSIC_TOTAL_DURATION, 0);
        }
        viewModel = ViewModelProviders.of(activity).get(MusicDetailViewModel.class);
        dataList = new ArrayList<>();
        dataList.add(new MusicCountDownAdapter.TaskData("播放1次"));
        dataList.add(new MusicCountDownAdapter.TaskData("播放2次"));
        dataList.add(new MusicCountDownAdapter.TaskData("播放3次"));
        dataList.add(new MusicCountDownAdapter.TaskData("播15分钟"));
        dataList.add(new MusicCountDownAdapter.TaskData("播30分钟"));
        dataList.add(new MusicCountDownAdapter.TaskData("播60分钟"));
        // positon is how far into the track playback was when the choice was made, and playTime is
        // how far it is now. In minutes mode (count 0) the result is countMills minus time elapsed
        // since the choice. Example: countMills 900000, chosen at 60000, now at 120000, gives
        // 840000.
        viewModel.oneSongRestTimeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    restTime = integer;
                    int time = 0;
                    //当前歌曲已播放进度
                    int positon = duration - clickRestTime;
                    //已经播放的时间
                    int playTime = duration - restTime;
                    if (totalCountDownNum == 0) {
                        time = CountDownHelper.getInstance().countMills - (playTime - positon);
                    } else {
                        //剩下的歌曲播放时间
                        time = (totalCountDownNum - alreadyPlayCount) * duration - playTime
                                //剩余的
                                + CountDownHelper.getInstance().countMills;
                    }
                    // Published even when the panel is hidden; visibility only gates the adapter
                    // update below.
                    viewModel.totalRestTimeLiveData.setValue(time);
                    if (!isVisible) {
                        return;
                    }
                    if (shouldCount && adapter != null) {
                        adapter.setPlayTime(time);
                    }
                }
            }
        });
        //已经播放的次数
        viewModel.countDownAlreadyPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    alreadyPlayCount = integer;
                }
            }
        });
        //倒计时结束
        viewModel.countDownEndLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any non-empty message resets the choice, so later rest-time updates stop
                // reaching the adapter.
                if (!TextUtils.isEmpty(s)) {
                    clickRestTime = 0;
                    totalCountDownNum = 0;
                    shouldCount = false;
                    if (adapter != null) {
                        adapter.onCountDownEnd();
                    }
                }
            }
        });
        //倒计时界面是否可见
        viewModel.isCountDownVisibleLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (visible != null) {
                    isVisible = visible;
                }
            }
        });
        //第一次播放次数
        viewModel.firstInPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                if (num != null) {
                    Log.d(TAG, "onChanged: ");
                    if (num < 1) {
                        num = 1;
                    } else if (num > 3) {
                        num = 3;
                    }
                    int pos = num - 1;
                    shouldCount = true;
                    clickRestTime = restTime;
                    totalCountDownNum = num;
                    if (adapter != null) {
                        Log.d(TAG, "onChanged: pos==" + pos);
                        adapter.setCurrentPos(pos);
                    } else {
                        // The adapter may not exist yet when this arrives, so the list is built
                        // first; initRecyclerView returns early once an adapter exists.
                        initRecyclerView();
                        adapter.setCurrentPos(pos);
                    }
                    Log.d(TAG, "onChanged: pos==11" + pos);
                    // Play-count choices add no leftover time on top of whole plays.
                    CountDownHelper.getInstance().countMills = 0;
                    viewModel.countDownNeedPlayNumLiveData.setValue(totalCountDownNum);
                    if (musicCountDownListener != null)
                        musicCountDownListener.onCountDownItemClick();
                    showToast(dataList.get(pos).titleMsg);
                }
            }
        });
    }

    /**
     * Builds the list only once, guarded by the adapter check, so both initView and the preselect
     * observer can call it.
     */
    private void initRecyclerView() {
        Log.d(TAG, "initRecyclerView: ");
        if (adapter != null) return;

        adapter = new MusicCountDownAdapter(activity, dataList);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        rcyCountDowm.setLayoutManager(manager);
        rcyCountDowm.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                shouldCount = true;
                // The remaining time at the moment of the click is the base that
                // setRestCountDownTime and the rest-time observer measure from.
                clickRestTime = restTime;
                switch (position) {
                    case 0:
                        //播放一次
                        totalCountDownNum = 1;
                        CountDownHelper.getInstance().countMills = 0;
                        break;
                    case 1:
                        //播放两次
                        totalCountDownNum = 2;
                        CountDownHelper.getInstance().countMills = 0;
                        break;
                    case 2:
                        //播放三次
                        totalCountDownNum = 3;
                        CountDownHelper.getInstance().countMills = 0;
                        break;
                    case 3:
                        setRestCountDownTime(duration, 15 * 60 * 1000);
                        break;
                    case 4:
                        setRestCountDownTime(duration, 30 * 60 * 1000);
                        break;
                    case 5:
                        setRestCountDownTime(duration, 60 * 60 * 1000);
                        break;
                }
                // For rows 3 to 5 this count is the one setRestCountDownTime just computed.
                viewModel.countDownNeedPlayNumLiveData.setValue(totalCountDownNum);
                if (musicCountDownListener != null)
                    musicCountDownListener.onCountDownItemClick();
                showToast(dataList.get(position).titleMsg);
            }
        });

    }

    /**
     * @param durction 歌曲总时长
     * @param totalMs  定时倒计时总时长
     */
    private void setRestCountDownTime(int durction, int totalMs) {
        //这里要对总时长进行分段播放
        if (totalMs < clickRestTime) {
            // The chosen time ends before the current track does, so no whole plays are counted
            // and all of it is kept as leftover.
            totalCountDownNum = 0;
            CountDownHelper.getInstance().countMills = totalMs;
        } else if (totalMs == clickRestTime) {
            // The chosen time ends exactly with the current track, which counts as one play with
            // no leftover.
            totalCountDownNum = 1;
            CountDownHelper.getInstance().countMills = 0;
        } else {
            // durction must be non-zero here. Example: duration 240000, clickRestTime 60000, 15
            // minutes gives rest 840000, so 3 further plays + 1 = 4 plays, leftover 120000. The
            // observer then yields 4*240000 - 180000 + 120000 = 900000 at the click.
            int rest = totalMs - clickRestTime;
            totalCountDownNum = rest / durction + 1;
            CountDownHelper.getInstance().countMills = rest % durction;
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_music_count_down;
    }

    /**
     * Both the close label and the dimmed cover only notify the listener; the fragment does not
     * remove itself.
     */
    @OnClick({R.id.tv_close, R.id.view_cover})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
            case R.id.view_cover:
                if (musicCountDownListener != null) {
                    musicCountDownListener.onCloseClick();
                }
                break;
        }
    }

    /**
     * Supplied through setMusicCountDownListener; with no listener, clicks still update the timer
     * state.
     */
    public interface MusicCountDownListener {
        void onCountDownItemClick();

        void onCloseClick();
    }
}
