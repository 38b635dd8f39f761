/*
 * Shows a sleep-timer panel that stops playback after a chosen number of plays (1 to 3) or a
 * chosen time (15, 30 or 60 minutes), and keeps the total remaining time up to date. A selection
 * can come from a list click or from firstInPlayNumLiveData. Either way it snapshots the track's
 * remaining time, sets totalCountDownNum and CountDownHelper's countMills, publishes the play
 * count to the view model and calls the listener. The one-song remaining-time observer then
 * recomputes the total remaining time from those values and publishes it. It also shows that total
 * in the adapter while the panel is visible and a timer is active, and countDownEndLiveData resets
 * this timer state.
 */
package com.talveno.haoshuimian.modules.audio;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.MusicCountDownAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel;
import com.media.universalmediaplayer.CountDownHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicCountDownFragmentNew extends BaseFragment {

    /**
     * Argument key under which start stores the track duration; initData reads it back.
     */
    private static final String MUSIC_TOTAL_DURATION = "MUSIC_TOTAL_DURATION";

    private static final String TAG = "MusicCountDownFragment";

    /**
     * Filled when onCreateView calls ButterKnife.bind, and cleared when onDestroyView unbinds.
     */
    @BindView(R.id.rcy_count_dowm)
    RecyclerView rcyCountDowm;
    @BindView(R.id.view_cover)
    View viewCover;
    @BindView(R.id.tv_close)
    TextView tvClose;

    @BindView(R.id.rcy_count_dowm2)
    RecyclerView rcyCountDowm2;

    /**
     * Null until initRecyclerView runs, and null again after onDestroyView, which is why the
     * observers check it.
     */
    private MusicCountDownAdapter adapter;
    /**
     * Six rows in fixed order, three play counts then three durations; click positions index
     * straight into it.
     */
    private List<MusicCountDownAdapter.TaskData> dataList;

    /**
     * Optional; every call site checks it for null.
     */
    private MusicCountDownListener musicCountDownListener;

    public void setMusicCountDownListener(MusicCountDownListener musicCountDownListener) {
        this.musicCountDownListener = musicCountDownListener;
    }


    //声音当前剩余播放时长
    private int restTime = 0;

    //声音总时长
    private int duration = 0;

    //点击按钮时时候的剩余时间

    private int clickRestTime = 0;

    /**
     * Number of whole plays the timer covers. A value of 0 means the timer runs only on
     * countMills, which picks the first branch of the remaining-time formula.
     */
    private int totalCountDownNum;

    /**
     * Mirrors isCountDownVisibleLiveData. While false, totals are still published but the adapter
     * is not updated.
     */
    private boolean isVisible;

    /**
     * Latest value of countDownAlreadyPlayNumLiveData, subtracted from totalCountDownNum in the
     * remaining-time formula.
     */
    private int alreadyPlayCount;
    /**
     * Set by any selection and cleared when the countdown ends; it gates adapter updates.
     */
    private boolean shouldCount;

    private MusicDetailViewNewModel viewModel;

    /**
     * initData overwrites this with the argument value whenever arguments are set, using 0 if the
     * key is missing.
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: " + isVisibleToUser);
    }

    /**
     * Keeps the duration in the arguments, so it is restored when the framework recreates the
     * fragment.
     */
    public static MusicCountDownFragmentNew start(int duration) {

        MusicCountDownFragmentNew fragment = new MusicCountDownFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt(MUSIC_TOTAL_DURATION, duration);
        Log.d(TAG, "start: duration==" + duration);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_music_count_downnew;
    }

    @Override
    protected void initHttpData() {

    }

    /**
     * initData must run first, because initRecyclerView builds the adapter from dataList.
     */
    @Override
    protected void initView(View v) {

        hideTitleBar();

        initData();

        initRecyclerView();
    }

    private MusicNew2Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MusicNew2Activity, or this cast throws ClassCastException; the
        // activity also scopes the shared view model.
        activity = (MusicNew2Activity) context;
    }

    /**
     * The first line rounds to whole seconds.
     * Example: 3725499 gives 3725 s and "1:02:05"; 65000 gives "01:05", with no hour part.
     */
    private String toDurationText(int duration) {
        int remaining = (duration + 500) / 1000;
        int second = remaining % 60;
        remaining /= 60;
        int minute = remaining % 60;
        remaining /= 60;
        int hour = remaining;

        StringBuilder durationText = new StringBuilder();

        if (hour > 0) {
            durationText.append(hour).append(":");
        }

        durationText.append(String.format(Locale.getDefault(), "%02d", minute)).append(":")
                .append(String.format(Locale.getDefault(), "%02d", second));

        return durationText.toString();
    }

    private void initData() {

        if (getArguments() != null) {
            duration = getArguments().getInt(MUSIC_TOTAL_DURATION, 0);
        }

        // Scoped to the activity, so these LiveData values are shared with everything else that
        // uses the same activity.
        viewModel = ViewModelProviders.of(activity).get(MusicDetailViewNewModel.class);

        dataList = new ArrayList<>();
        dataList.add(new MusicCountDownAdapter.TaskData("播放1次"));
        dataList.add(new MusicCountDownAdapter.TaskData("播放2次"));
        dataList.add(new MusicCountDownAdapter.TaskData("播放3次"));
        dataList.add(new MusicCountDownAdapter.TaskData("播15分钟"));
        dataList.add(new MusicCountDownAdapter.TaskData("播30分钟"));
        dataList.add(new MusicCountDownAdapter.TaskData("播60分钟"));

        // Observers follow this fragment's view lifecycle and can fire before the list is built;
        // hence the adapter null checks.
        viewModel.oneSongRestTimeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer restTIme) {

                if (restTIme != null) {
                    restTime = restTIme;

                    // Time-mode example: duration 200000 ms, picked at 150000 ms left with
                    // countMills 60000. Now 120000 ms left gives clickPlayTime 50000 and
                    // playQuatum 80000, so the total is 60000 - 30000 = 30000.
                    int clickPlayTime = duration - clickRestTime;
                    int playQuatum = duration - restTime;
                    int totalRestTime;
                    if (totalCountDownNum == 0) {
                        //按定时毫秒倒计时，扣除点击之后已播放的时长
                        totalRestTime = CountDownHelper.getInstance().countMills - (playQuatum - clickPlayTime);

                    } else {
                        // Play-count mode takes the remaining whole plays times duration, minus
                        // what has played of the current track, plus any extra millis. For
                        // example, 2 plays with 1 counted, duration 200000, playQuatum 80000 and
                        // countMills 0 give 120000.
                        totalRestTime = (totalCountDownNum - alreadyPlayCount) * duration - playQuatum + CountDownHelper.getInstance().countMills;
                    }
                    // Published even while the panel is hidden, so observers of the total stay
                    // current.
                    viewModel.totalRestTimeLiveData.setValue(totalRestTime);

                    if (!isVisible) {
                        //倒计时view不可见，不再更新UI
                        return;
                    }
                    if (shouldCount) {
                        if (adapter != null) {
                            adapter.setPlayTime(totalRestTime);
                        }
                    }
                }
            }
        });

        viewModel.countDownAlreadyPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                if (num != null) {
                    alreadyPlayCount = num;
                }
            }
        });

        // Any non-empty string signals the end; the reset returns the fragment to time mode with
        // no active timer.
        viewModel.countDownEndLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {

                    //倒计时结束，重置倒计时状态
                    clickRestTime = 0;
                    totalCountDownNum = 0;
                    shouldCount = false;
                    if (adapter != null) {
                        adapter.onCountDownEnd();
                    }
                }
            }
        });

        viewModel.isCountDownVisibleLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (visible != null) {
                    isVisible = visible;
                }
            }
        });

        viewModel.firstInPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer inplayCount) {
                if (inplayCount != null) {
                    Log.d(TAG, "onChanged: ");
                    int pos;
                    // Counts below one become 1 and counts above 3 become 3, so pos stays within
                    // the three play-count rows.
                    if (inplayCount < 1) {
                        inplayCount = 1;
                    } else if (inplayCount > 3) {
                        inplayCount = 3;
                    }
                    pos = inplayCount - 1;
                    shouldCount = true;
                    // Same state changes as a click on the matching play-count row, but without
                    // the toast.
                    clickRestTime = restTime;
                    totalCountDownNum = inplayCount;
                    if (adapter != null) {
                        Log.d(TAG, "onChanged: pos==" + pos);
                        adapter.setCurrentPos(pos);
                    } else {
                        // Builds the list first so the selected row can be shown.
                        initRecyclerView();
                        adapter.setCurrentPos(pos);
                    }
                    Log.d(TAG, "onChanged: pos==11" + pos);
                    // Play-count mode counts whole plays only, so leftover millis are cleared.
                    CountDownHelper.getInstance().countMills = 0;
                    viewModel.countDownNeedPlayNumLiveData.setValue(totalCountDownNum);
                    if (musicCountDownListener != null) {
                        musicCountDownListener.onCountDownItemClick();
                    }
                }
            }
        });
    }

    private void initRecyclerView() {
        Log.d(TAG, "initRecyclerView: ");
        // Builds the adapter once per view; later calls keep the existing list and its selection.
        if (adapter != null) {
            return;
        }
        adapter = new MusicCountDownAdapter(activity, dataList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rcyCountDowm.setLayoutManager(linearLayoutManager);
        rcyCountDowm.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Snapshot of the track's remaining time at the click; both setRestCountDownTime
                // and the remaining-time formula measure from it.
                shouldCount = true;
                clickRestTime = restTime;
                // Rows 0 to 2 pick a play count with no extra millis. Rows 3 to 5 turn 15, 30 or
                // 60 minutes into plays plus leftover millis. Any other position leaves
                // totalCountDownNum unchanged.
                switch (position) {
                    case 0:
                        istiming = true;
                        totalCountDownNum = 1;
                        CountDownHelper.getInstance().countMills = 0;
                        break;
                    case 1:
                        istiming = true;
                        totalCountDownNum = 2;
                        CountDownHelper.getInstance().countMills = 0;

                        break;
                    case 2:
                        istiming = true;
                        totalCountDownNum = 3;
                        CountDownHelper.getInstance().countMills = 0;

                        break;
                    case 3:
                        istiming = true;
                        //定时的15分钟  900000
                        setRestCountDownTime(duration, 900000);


                        break;
                    case 4:
                        istiming = true;
                        //定时的30分钟  1800000
                        setRestCountDownTime(duration, 1800000);


                        break;
                    case 5:
                        istiming = true;

                        setRestCountDownTime(duration,3600000);
                        break;

                    default:
                        break;
                }
                // Published after the switch so observers see the final play count, which is 0 for
                // a time-only timer.
                viewModel.countDownNeedPlayNumLiveData.setValue(totalCountDownNum);
                if (musicCountDownListener != null) {
                    musicCountDownListener.onCountDownItemClick();
                }
                showToast(dataList.get(position).titleMsg);

            }
        });
    }
    boolean istiming = false;

    /**
     * Splits a timer of addMills into the rest of the current track, whole further plays and
     * leftover millis. For example, clickRestTime 100000, duration 300000 and addMills 900000 give
     * a difference of 800000. That is 2 further plays plus the current one, so totalCountDownNum
     * is 3 and countMills is 200000.
     */
    private void setRestCountDownTime(int duration, int addMills) {
        // When the timer ends before the current track does, no play count is used; for example, a
        // 900000 ms timer with 1200000 ms left.
        if (addMills < clickRestTime) {
            //定时时长小于当前声音剩余时长，只按毫秒倒计时

            totalCountDownNum = 0;
            CountDownHelper.getInstance().countMills = addMills;

        } else if (addMills == clickRestTime) {
            totalCountDownNum = 1;
            CountDownHelper.getInstance().countMills = 0;
        } else {
            int differenceTime = addMills - clickRestTime;
            // duration is the divisor here, so a duration of 0 throws ArithmeticException on this
            // branch.
            totalCountDownNum = (differenceTime) / duration + 1;
            CountDownHelper.getInstance().countMills = (differenceTime) % duration;
        }
    }

    /**
     * Both the cover and the close text only ask the listener to close; the fragment does not hide
     * itself.
     */
    @OnClick({R.id.view_cover, R.id.tv_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                if (musicCountDownListener != null) {
                    musicCountDownListener.onCloseClick();
                }
                break;
            case R.id.view_cover:
                if (musicCountDownListener != null) {
                    musicCountDownListener.onCloseClick();
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the view, and the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dropping the adapter lets initRecyclerView build a fresh one for the next view, since
        // its guard returns early while an adapter exists.
        adapter = null;
    }

    /**
     * Implemented by the host. onCountDownItemClick follows every selection, whether from a click
     * or from firstInPlayNumLiveData.
     */
    public interface MusicCountDownListener {

        void onCountDownItemClick();

        void onCloseClick();
    }


}
