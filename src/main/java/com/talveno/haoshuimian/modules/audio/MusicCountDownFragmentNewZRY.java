/*
 * Shows three sleep-timer rows (15, 30 and 60 minutes) and turns a chosen length into a number of
 * whole plays of a track plus leftover milliseconds, for up to three tracks at once. Each track
 * has its own activity-scoped view model and its own countdown-helper singleton, and the fragment
 * keeps a parallel set of fields for each track, filled by the LiveData observers that initData
 * registers. A row click, a value pushed into firstInPlayNumLiveData, or a call to one of the
 * setplaymusictime methods writes the play count into countDownNeedPlayNumLiveData and the
 * leftover into the helper's countMills. It then notifies the host through
 * MusicCountDownListenerZRY. Track lengths come from the start arguments or the setDuration
 * setters, and the current play's remaining time at the moment of a click is kept as
 * clickRestTime.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.listener.OnItemClickListener;
import com.talveno.haoshuimian.packagelv.adapter.MusicCountDownAdapterZRY;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel1;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel2;
import com.talveno.haoshuimian.packagelv.model.MusicDetailViewNewModel3;
import com.media.universalmediaplayer.CountDownHelperZRY;
import com.media.universalmediaplayer.CountDownHelperZRY2;
import com.media.universalmediaplayer.CountDownHelperZRY3;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Can only be attached to MusicNew2Activity, because onAttach casts its context to that type; any
 * other host throws ClassCastException.
 */
public class MusicCountDownFragmentNewZRY extends BaseFragment {

    private static final String TAG = "MusicCountDownFragment";


    /**
     * Vertical list of the three timer rows, bound in onCreateView and given its adapter by
     * initRecyclerView.
     */
    @BindView(R.id.rcy_count_dowm)
    RecyclerView rcyCountDowm;
    /**
     * Both tvClose and viewCover are routed to onClick, which only forwards a close request to the
     * listener.
     */
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.view_cover)
    View viewCover;
    /**
     * Created once and kept while the fragment lives; initRecyclerView reattaches it instead of
     * building a new one, so its click listener is registered only once.
     */
    private MusicCountDownAdapterZRY adapter;
    /**
     * Row labels, built in initData before the adapter is created; the click handler maps rows 0,
     * 1 and 2 to 15, 30 and 60 minutes.
     */
    private List<MusicCountDownAdapterZRY.TaskData> dataList;

    /**
     * Host callback. Every notification checks it for null, so events that fire before it is set
     * are dropped.
     */
    private MusicCountDownListenerZRY musicCountDownListenerZRY;

    /**
     * Set in onAttach and used as the ViewModel scope, so the three view models are shared with
     * anything else scoped to the same activity.
     */
    private MusicNew2Activity activity;

    /**
     * Returned by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * First track's shared state: its observers fill restTime, alreadyPlayCount and isVisible, and
     * this fragment writes countDownNeedPlayNumLiveData.
     */
    private MusicDetailViewNewModel1 viewModel1;
    //需要播放的次数
    private int totalCountDownNum;
    //已经播放的次数
    private int alreadyPlayCount;
    //是否正在倒计时
    private boolean shouldCount;
    /**
     * Copied from the first view model's isCountDownVisibleLiveData.
     */
    private boolean isVisible;
    //剩余时间的存储
    int surplustime;
    //当前这首剩余的时间
    private int restTime = 0;
    //音乐的时间
    private int duration = 0;
    //点击时剩余的时间
    private int clickRestTime = 0;
    //已经播放的时间
    int playtime;
    //选中的定时时长（毫秒）
    int time;
    /**
     * Bundle key under which start stores the first track's duration in milliseconds.
     */
    private static final String MUSIC_TOTAL_DURATION = "MUSIC_TOTAL_DURATION";
    /**
     * Second track's view model; unlike the first, its rest-time observer also publishes the
     * computed total remaining time to totalRestTimeLiveData.
     */
    private MusicDetailViewNewModel2 viewModel2;
    private boolean isVisible2;
    //需要播放的次数
    private int totalCountDownNum2;
    //已经播放的次数
    private int alreadyPlayCount2;
    //是否正在倒计时
    private boolean shouldCount2;
    //剩余时间的存储
    int surplustime2;
    //当前这首剩余的时间
    private int restTime2 = 0;
    //音乐的时间
    private int duration2 = 0;
    //点击时剩余的时间
    private int clickRestTime2 = 0;
    //已经播放的时间
    int playtime2;
    /**
     * Third track's view model, handled the same way as the second, including the publish to
     * totalRestTimeLiveData.
     */
    private MusicDetailViewNewModel3 viewModel3;
    private boolean isVisible3;
    //需要播放的次数
    private int totalCountDownNum3;
    //已经播放的次数
    private int alreadyPlayCount3;
    //是否正在倒计时
    private boolean shouldCount3;
    //剩余时间的存储
    int surplustime3;
    //当前这首剩余的时间
    private int restTime3 = 0;
    //音乐的时间
    private int duration3 = 0;
    //点击时剩余的时间
    private int clickRestTime3 = 0;
    //已经播放的时间
    int playtime3;


    /**
     * Only logs the hint; no state here depends on it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: "+isVisibleToUser);
    }

    /**
     * Factory that stores the first track's duration in the arguments. initData reads the value
     * back, so it replaces any value set earlier through setDurationZRY.
     */
    public static MusicCountDownFragmentNewZRY start(int duration) {
        MusicCountDownFragmentNewZRY fragment = new MusicCountDownFragmentNewZRY();
        Bundle bundle = new Bundle();
        bundle.putInt(MUSIC_TOTAL_DURATION, duration);
        Log.d(TAG, "start: duration==" + duration);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The field is read each time a callback fires, so the listener can be set or replaced at any
     * point.
     */
    public void setMusicCountDownListenerZRY(MusicCountDownListenerZRY musicCountDownListenerZRY) {
        this.musicCountDownListenerZRY = musicCountDownListenerZRY;
    }

    /**
     * Sets the divisor used by setRestCountDownTime and setRestCountDownTime1, and the track
     * length used in the surplus formula. When arguments exist, initData overwrites it with the
     * argument value, or with 0 if the key is missing.
     */
    public void setDurationZRY(int duration) {
        this.duration = duration;
    }

    /**
     * A non-zero value here is what makes a 30-minute row click also schedule the second track.
     */
    public void setDurationZRY2(int duration) {
        this.duration2 = duration;
    }

    /**
     * A non-zero value here is what makes a 30-minute row click also schedule the third track.
     */
    public void setDurationZRY3(int duration) {
        this.duration3 = duration;
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_music_count_downnewzry;
    }

    /**
     * Order matters: initData builds dataList before initRecyclerView hands it to the adapter.
     */
    @Override
    protected void initView(View view) {
        hideTitleBar();
        initData();
        initRecyclerView();
    }

    /**
     * Nothing is loaded from the network for this screen.
     */
    @Override
    protected void initHttpData() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // This cast is what limits the fragment to MusicNew2Activity; the reference also scopes
        // the view models and builds the layout managers.
        activity = (MusicNew2Activity) context;
    }

    //毫秒转 x*:xx:xx
    private String toDurationText(int duration) {
        // Rounds to the nearest second. For example, 3,725,400 ms becomes 3725 s, which splits
        // into 5 s, 62 min, then 1 h and 2 min, giving "1:02:05"; 125,000 ms gives "02:05" because
        // a zero hour part is left out.
        duration = (duration + 500) / 1000;
        int seconds = duration % 60;
        duration /= 60;
        int hours = duration / 60;
        duration = duration % 60;

        StringBuilder builder = new StringBuilder();
        if (hours > 0) builder.append(hours).append(":");
        builder.append(String.format(Locale.getDefault(), "%02d", duration)).append(":")
                .append(String.format(Locale.getDefault(), "%02d", seconds));
        return builder.toString();
    }

    /**
     * Whole hours of a millisecond value after the same rounding to seconds. For example,
     * 7,199,600 ms rounds to 7200 s and returns 2.
     */
    private int hours(int duration) {
        duration = (duration + 500) / 1000;
        int seconds = duration % 60;
        duration /= 60;
        int hours = duration / 60;
        return hours;
    }




    /**
     * Reads the first track's duration, builds the row labels, then registers five observers for
     * each of the three view models; the handlers only change fields, the adapter and the view
     * models.
     */
    private void initData() {
        if (getArguments() != null)
            duration = getArguments().getInt(MUSIC_TOTAL_DURATION, 0);

        dataList = new ArrayList<>();
        dataList.add(new MusicCountDownAdapterZRY.TaskData("播15分钟"));
        dataList.add(new MusicCountDownAdapterZRY.TaskData("播30分钟"));
        dataList.add(new MusicCountDownAdapterZRY.TaskData("播60分钟"));

        // The view models come from the activity's store, so values set before this fragment
        // existed are kept, and LiveData hands each observer the latest value once the view
        // lifecycle is started.
        viewModel1 = ViewModelProviders.of(activity).get(MusicDetailViewNewModel1.class);

        // Every observer here is tied to this fragment's view lifecycle.
        viewModel1.oneSongRestTimeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    restTime = integer;
                    // clickPlayTime is how far the track had played at the click and playTime is
                    // how far it has played now, so their difference is the time elapsed since the
                    // click within the same play.
                    int clickPlayTime = duration - clickRestTime;
                    int playTime = duration - restTime;
                    playtime=playTime;
                    // With zero whole plays, only the leftover countMills remains, minus what has
                    // played since the click. For example, duration 1,200,000, clickRestTime
                    // 1,000,000, restTime 900,000 and countMills 900,000 give 900,000 - (300,000 -
                    // 200,000) = 800,000 ms.
                    if (totalCountDownNum == 0) {
                        surplustime = CountDownHelperZRY.getInstance().countMills - (playTime - clickPlayTime);
                    } else {
                        // Otherwise: the remaining whole plays times the track length, minus the
                        // part of the current play already heard, plus the leftover. For example,
                        // 5 plays with 1 already played, duration 200,000, restTime 150,000 and
                        // countMills 50,000 give 4*200,000 - 50,000 + 50,000 = 800,000 ms.
                        surplustime =
                                (totalCountDownNum - alreadyPlayCount) * duration
                                        - playTime + CountDownHelperZRY.getInstance().countMills;
                    }
                    if (!isVisible) return;
                }
            }
        });
        // Kept in sync so the surplus formula can subtract plays that have already finished.
        viewModel1.countDownAlreadyPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null)
                    alreadyPlayCount = integer;
            }
        });
        viewModel1.countDownEndLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Any non-empty string marks the end; clearing clickRestTime and the play count
                // makes later rest-time updates take the zero-plays branch.
                if (!TextUtils.isEmpty(s)) {
                    clickRestTime = 0;
                    totalCountDownNum = 0;
                    shouldCount = false;
                    // Guarded because initData registers this observer before initRecyclerView
                    // creates the adapter.
                    if (adapter!=null){
                        adapter.onCountDownEnd();
                    }
                }
            }
        });
        viewModel1.isCountDownVisibleLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null) isVisible = aBoolean;
            }
        });


        // Selects a row from outside. The value is a row number clamped to 1 to 3, so 0 or a
        // negative number picks the 15-minute row and 5 picks the 60-minute row.
        viewModel1.firstInPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {

            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    Log.d(TAG, "onChanged: ");
                    int pos;
                    //修改定时
                    if (integer < 1) {
                        integer = 1;
                    } else if (integer > 3) {
                        integer = 3;
                    }
                    // pos is the zero-based adapter index, one less than the clamped value.
                    pos = integer;
                    pos-=1;

                    // Here the clamped value itself becomes the number of whole plays and the
                    // leftover is set to zero, so this path counts plays rather than minutes.
                    shouldCount = true;
                    clickRestTime = restTime;
                    totalCountDownNum = integer;
                    if (adapter != null) {
                        adapter.setCurrentPos(pos);
                    } else {
                        // When no adapter exists yet, initRecyclerView builds it first so the
                        // selection can be applied.
                        initRecyclerView();
                        adapter.setCurrentPos(pos);
                    }
                    CountDownHelperZRY.getInstance().countMills = 0;
                    // Publishes the play count to the shared view model, then tells the host that
                    // the first track was set.
                    viewModel1.countDownNeedPlayNumLiveData.setValue(totalCountDownNum);
                    if (musicCountDownListenerZRY != null) {
                        musicCountDownListenerZRY.onCountDownItemClickZRY1();
                    }
                }
            }
        });


        //第二首数据监听
        viewModel2 = ViewModelProviders.of(activity).get(MusicDetailViewNewModel2.class);
        // Same arithmetic as for the first track, using the second track's fields and
        // CountDownHelperZRY2.
        viewModel2.oneSongRestTimeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    restTime2 = integer;
                    int clickPlayTime = duration2 - clickRestTime2;
                    int playTime = duration2 - restTime2;
                    playtime2=playTime;
                    if (totalCountDownNum2 == 0) {
                        surplustime2 = CountDownHelperZRY2.getInstance().countMills - (playTime - clickPlayTime);
                    } else {
                        surplustime2 =
                                (totalCountDownNum2 - alreadyPlayCount2) * duration2
                                        - playTime + CountDownHelperZRY2.getInstance().countMills;
                    }
                    // Publishes the result so other observers of the shared view model can read
                    // the total remaining time.
                    viewModel2.totalRestTimeLiveData.setValue(surplustime2);
                    if (!isVisible2) return;
                }
            }
        });
        viewModel2.countDownAlreadyPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null)
                    alreadyPlayCount2 = integer;
            }
        });
        // Resets only the second track's counters, but the adapter is shared, so its
        // onCountDownEnd runs when any track ends.
        viewModel2.countDownEndLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (!TextUtils.isEmpty(s)) {

                    clickRestTime2 = 0;
                    totalCountDownNum2 = 0;
                    shouldCount2 = false;
                    if (adapter!=null){
                        adapter.onCountDownEnd();
                    }
                }
            }
        });
        viewModel2.isCountDownVisibleLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null) isVisible2 = aBoolean;
            }
        });

        // Same row selection as for the first track, but it sets only the second track's counters;
        // the shared adapter's selected row moves for any track.
        viewModel2.firstInPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {

            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    Log.d(TAG, "onChanged: ");
                    int pos;
                    //修改定时
                    if (integer < 1) {
                        integer = 1;
                    } else if (integer > 3) {
                        integer = 3;
                    }
                    pos = integer;
                    pos-=1;

                        shouldCount2 = true;
                        clickRestTime2 = restTime2;
                        totalCountDownNum2 = integer;
                    if (adapter != null) {
                        Log.d(TAG, "onChanged: pos=="+pos);
                        adapter.setCurrentPos(pos);
                    } else {
                        initRecyclerView();
                        adapter.setCurrentPos(pos);
                    }
                        CountDownHelperZRY2.getInstance().countMills = 0;
                        viewModel2.countDownNeedPlayNumLiveData.setValue(totalCountDownNum2);
                        if (musicCountDownListenerZRY != null) {
                            musicCountDownListenerZRY.onCountDownItemClickZRY2();
                        }
                    }


            }
        });




        //第三首定时
        viewModel3 = ViewModelProviders.of(activity).get(MusicDetailViewNewModel3.class);

        // Third-track copy of the rest-time arithmetic, using CountDownHelperZRY3.
        viewModel3.oneSongRestTimeLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    restTime3 = integer;
                    int clickPlayTime = duration3 - clickRestTime3;
                    int playTime = duration3 - restTime3;
                    playtime3=playTime;
                    if (totalCountDownNum3 == 0) {
                        surplustime3 = CountDownHelperZRY3.getInstance().countMills - (playTime - clickPlayTime);
                    } else {
                        surplustime3 =
                                (totalCountDownNum3 - alreadyPlayCount3) * duration3
                                        - playTime + CountDownHelperZRY3.getInstance().countMills;
                    }
                    viewModel3.totalRestTimeLiveData.setValue(surplustime3);
                    if (!isVisible3) return;
                }
            }
        });
        viewModel3.countDownAlreadyPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null)
                    alreadyPlayCount3 = integer;
            }
        });
        // Resets only the third track's counters and notifies the shared adapter, as for the other
        // tracks.
        viewModel3.countDownEndLiveData.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                if (!TextUtils.isEmpty(s)) {

                    clickRestTime3 = 0;
                    totalCountDownNum3 = 0;
                    shouldCount3 = false;
                    if (adapter!=null){
                        adapter.onCountDownEnd();
                    }
                }
            }
        });
        viewModel3.isCountDownVisibleLiveData.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (aBoolean != null) isVisible3 = aBoolean;
            }
        });

        // Third-track row selection; it ends by notifying the host with onCountDownItemClickZRY3.
        viewModel3.firstInPlayNumLiveData.observe(getViewLifecycleOwner(), new Observer<Integer>() {

            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer != null) {
                    Log.d(TAG, "onChanged: ");
                    int pos;
                    //修改定时
                    if (integer < 1) {
                        integer = 1;
                    } else if (integer > 3) {
                        integer = 3;
                    }
                    pos = integer;
                    pos-=1;

                        shouldCount3 = true;
                        clickRestTime3 = restTime3;
                        totalCountDownNum3 = integer;
                    if (adapter != null) {
                        Log.d(TAG, "onChanged: pos=="+pos);
                        adapter.setCurrentPos(pos);
                    } else {
                        initRecyclerView();
                        adapter.setCurrentPos(pos);
                    }
                        CountDownHelperZRY3.getInstance().countMills = 0;
                        viewModel3.countDownNeedPlayNumLiveData.setValue(totalCountDownNum3);
                        if (musicCountDownListenerZRY != null) {
                            musicCountDownListenerZRY.onCountDownItemClickZRY3();
                        }
                    }


            }
        });


    }
    /**
     * If an adapter already exists, the RecyclerView gets a fresh layout manager and the same
     * adapter, and the method returns before a click listener is added again.
     */
    private void initRecyclerView() {
        Log.d(TAG, "initRecyclerView: ");
        if (adapter!=null){
            rcyCountDowm.setLayoutManager(new LinearLayoutManager(activity));
            rcyCountDowm.setAdapter(adapter);
            return;
        }
        // Built only on the first call and shares dataList, so row positions match the labels.
        adapter = new MusicCountDownAdapterZRY(activity, dataList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rcyCountDowm.setLayoutManager(layoutManager);
        rcyCountDowm.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Captures the current play's remaining time at the click; the timer length is
                // measured from the end of that play.
                shouldCount = true;
                clickRestTime = restTime;

                // Only the 30-minute row also schedules the second and third tracks, and only
                // those whose duration is non-zero, which also keeps the divisor in their setters
                // from being zero.
                switch (position) {
                    case 0:
                        // 15 minutes is 900,000 ms; row 1 uses 1,800,000 ms and row 2 uses
                        // 3,600,000 ms.
                        time = 15 * 60 * 1000;
                        setRestCountDownTime1(duration, time);
                        break;
                    case 1:
                        time = 30 * 60 * 1000;
                        setRestCountDownTime1(duration, time);

                        if (duration2 != 0) {
                            clickRestTime2 = restTime2;
                            setRestCountDownTime2(duration2, time);

                        }
                        if (duration3 != 0) {
                            clickRestTime3 = restTime3;
                            setRestCountDownTime3(duration3, time);
                        }
                        break;
                    case 2:
                        time = 60 * 60 * 1000;
                        setRestCountDownTime1(duration, time);
                        break;

                }

                // After the switch, each track's play count is published; tracks 2 and 3 are
                // published whenever their duration is non-zero, even for rows that did not
                // recompute their counts.
                viewModel1.countDownNeedPlayNumLiveData.setValue(totalCountDownNum);//累积模式设置总次数
                if (duration2 != 0) {
                    viewModel2.countDownNeedPlayNumLiveData.setValue(totalCountDownNum2);//累积模式设置总次数
                    // Tracks 2 and 3 are marked active and their click rest time is captured after
                    // their count is published.
                    shouldCount2 = true;
                    clickRestTime2 = restTime2;
                }

                if (duration3 != 0) {
                    viewModel3.countDownNeedPlayNumLiveData.setValue(totalCountDownNum3);//累积模式设置总次数
                    shouldCount3 = true;
                    clickRestTime3 = restTime3;
                }
                // The host receives a generic click event and then the chosen length in
                // milliseconds.
                if (musicCountDownListenerZRY != null) {
                    musicCountDownListenerZRY.onCountDownItemClickZRY();
                    musicCountDownListenerZRY.onsetzrytime(time);
                }
            }
        });
    }

    /**
     * Forwards a time value to the adapter; does nothing until the adapter exists.
     */
    public void settiemadapter(int time) {
        if (adapter != null) {
            adapter.setPlayTime(time);
        }
    }

    /**
     * External selection by row number 1 to 3. Unlike a row click, it uses setRestCountDownTime
     * without the extra play and reuses the clickRestTime from the last click. Any other i leaves
     * the counts unchanged but still publishes them.
     */
    public void setplaymusictime(int i) {

        if (i == 1) {
            setRestCountDownTime(duration, 0 + 15 * 60 * 1000);
        } else if (i == 2) {
            setRestCountDownTime(duration, 30 * 60 * 1000);
        } else if (i == 3) {
            setRestCountDownTime(duration, 60 * 60 * 1000);
        }
            viewModel1.countDownNeedPlayNumLiveData.setValue(totalCountDownNum);
            if (musicCountDownListenerZRY != null) {
                musicCountDownListenerZRY.onCountDownItemClickZRY();
            }

    }

    /**
     * Sets the second track from a length in milliseconds, narrowed to int, measured against the
     * clickRestTime2 captured earlier; the host gets the generic click event.
     */
    public void setplaymusictime2(long time) {
            setRestCountDownTime2(duration2, (int) time);
            viewModel2.countDownNeedPlayNumLiveData.setValue(totalCountDownNum2);
            if (musicCountDownListenerZRY != null) {
                musicCountDownListenerZRY.onCountDownItemClickZRY();
            }
    }

    /**
     * Third-track version of setplaymusictime2, using clickRestTime3 and CountDownHelperZRY3.
     */
    public void setplaymusictime3(long time) {
            setRestCountDownTime3(duration3, (int) time);
            viewModel3.countDownNeedPlayNumLiveData.setValue(totalCountDownNum3);
            if (musicCountDownListenerZRY != null) {
                musicCountDownListenerZRY.onCountDownItemClickZRY();
            }
    }



    /**
     * Splits a timer length into whole plays and leftover. Shorter than the current play's rest: 0
     * plays, and the whole length is the leftover (time 900,000 with clickRestTime 1,000,000 gives
     * 0 plays and 900,000 ms). Equal: exactly one play. Longer: the part beyond the current play
     * is divided by the track length (time 900,000, clickRestTime 50,000, duration 200,000 gives
     * 850,000, so 4 plays and 50,000 ms).
     */
    private void setRestCountDownTime(int duration, int time) {
        if (time < clickRestTime) {
            totalCountDownNum = 0;
            CountDownHelperZRY.getInstance().countMills = time;
        } else if (time == clickRestTime) {
            totalCountDownNum = 1;
            CountDownHelperZRY.getInstance().countMills = 0;
        } else {
            int countTime = time - clickRestTime;
            totalCountDownNum = countTime / duration ;
            CountDownHelperZRY.getInstance().countMills = countTime % duration;
        }
    }

    /**
     * Second-track copy, using clickRestTime2, totalCountDownNum2 and CountDownHelperZRY2.
     */
    private void setRestCountDownTime2(int duration, int time) {
        if (time < clickRestTime2) {
            totalCountDownNum2 = 0;
            CountDownHelperZRY2.getInstance().countMills = time;
        } else if (time == clickRestTime2) {
            totalCountDownNum2 = 1;
            CountDownHelperZRY2.getInstance().countMills = 0;
        } else {
            int countTime = time - clickRestTime2;
            totalCountDownNum2 = countTime / duration ;
            CountDownHelperZRY2.getInstance().countMills = countTime % duration;
        }
    }

    /**
     * Third-track copy, using clickRestTime3, totalCountDownNum3 and CountDownHelperZRY3.
     */
    private void setRestCountDownTime3(int duration, int time) {
        if (time < clickRestTime3) {
            totalCountDownNum3 = 0;
            CountDownHelperZRY3.getInstance().countMills = time;
        } else if (time == clickRestTime3) {
            totalCountDownNum3 = 1;
            CountDownHelperZRY3.getInstance().countMills = 0;
        } else {
            int countTime = time - clickRestTime3;
            totalCountDownNum3 = countTime / duration ;
            CountDownHelperZRY3.getInstance().countMills = countTime % duration;
        }
    }


    // 与 setRestCountDownTime 相同，但超出部分多算一次
    private void setRestCountDownTime1(int duration, int time) {
        if (time < clickRestTime) {
            totalCountDownNum = 0;
            CountDownHelperZRY.getInstance().countMills = time;
        } else if (time == clickRestTime) {
            totalCountDownNum = 1;
            CountDownHelperZRY.getInstance().countMills = 0;
        } else {
            int countTime = time - clickRestTime;
            // With the earlier numbers (850,000 ms beyond the current play, duration 200,000),
            // this gives 5 plays instead of 4, which matches the equal case counting the current
            // play as one; the leftover is still 50,000 ms.
            totalCountDownNum = countTime / duration + 1;
            CountDownHelperZRY.getInstance().countMills = countTime % duration;
        }
    }


    /**
     * Tapping the close label or the cover outside the list asks the host to close; the fragment
     * does not dismiss itself.
     */
    @OnClick({R.id.tv_close, R.id.view_cover})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_cover:
            case R.id.tv_close:
                if (musicCountDownListenerZRY != null) {
                    musicCountDownListenerZRY.onCloseClickZRY();
                }
                break;
        }
    }

    /**
     * Host callbacks: a generic row-click event, one event per track from firstInPlayNumLiveData,
     * the chosen length in milliseconds, and a close request.
     */
    public interface MusicCountDownListenerZRY {
        void onCountDownItemClickZRY();

        void onCloseClickZRY();

        void onCountDownItemClickZRY1();

        void onCountDownItemClickZRY2();

        void onCountDownItemClickZRY3();

        void onsetzrytime(int time);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views to the view returned by the base class and keeps the binding
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding drops the view references, while the adapter and the counters stay on the
        // fragment.
        unbinder.unbind();
    }
}
