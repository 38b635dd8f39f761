/*
 * Shows a day-by-day record screen: a ViewPager holds three RecordChildFragment pages for the day
 * before, the centre date and the day after, with a calendar above them. Moving to an outer page
 * scrolls the calendar by one day and, when the host activity has regular health-data fetching on,
 * requests that day's data. Picking a date on the calendar posts the three new dates over EventBus
 * and makes that date the new centre. After a success event, the next idle scroll state snaps the
 * pager back to the middle page without animation. The pager listener, the calendar listener and
 * the EventBus handler share the flags isClickDate, firstEnter and shouldSelectPosition to order
 * these steps.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepDiaryActivity;
import com.talveno.haoshuimian.retrofit.RequestCallBack;
import com.talveno.haoshuimian.retrofit.RetrofitSingleton;
import com.talveno.haoshuimian.retrofit.RxSchedulersHelper;
import com.talveno.haoshuimian.utils.Util;
import com.talveno.haoshuimian.view.calendarview.CalendarLinearLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * 记录主页面fragemnt
 */
public class RecordFragment extends BaseFragment implements LifecycleOwner {

    @BindView(R.id.record_view_pager)
    ViewPager recordViewPager;
    @BindView(R.id.record_time)
    TextView recordTime;
    @BindView(R.id.record_calendarView)
    CalendarView recordCalendarView;
    @BindView(R.id.record_linearLayout)
    CalendarLinearLayout recordLinearLayout;
    @BindView(R.id.record_calendarLayout)
    CalendarLayout recordCalendarLayout;
    /**
     * Centre date, shown on page 1, with pages 0 and 2 one day either side; it starts at the
     * current moment and is replaced by clickDate.
     */
    private DateTime dateTime;
    //loading布局
    @BindView(R.id.ll_loading)
    LinearLayout llLoading;
    //rotate loading
    @BindView(R.id.loading)
    ImageView loading;
    /**
     * True while the pager is moved in response to a date choice, so onPageSelected neither
     * scrolls the calendar nor requests data a second time.
     */
    private boolean isClickDate = false;
    /**
     * Lets only the first record_fragment_success after each re-centre arm the snap back; it is
     * set to true again once the pager returns to page 1.
     */
    private boolean firstEnter = true;
    /**
     * Set by that first success event; the next idle scroll state consumes it by snapping to page
     * 1 and clearing the flags.
     */
    private boolean shouldSelectPosition = false;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_record;
    }

    @Override
    protected void initHttpData() {

    }

    @Override
    protected void initView(View view) {
        // The overlay covers the page from the start until the delayed runnables below hide it.
        llLoading.setVisibility(View.VISIBLE);
        //loading旋转
        Animation loadingAnim = AnimationUtils.loadAnimation(getFragmentContext(), R.anim.loading_round_rotate); // 加载动画
        LinearInterpolator lin = new LinearInterpolator(); // 设置动画匀速运动
        loadingAnim.setInterpolator(lin);
        loading.startAnimation(loadingAnim); // 使用ImageView显示动画
        dateTime = new DateTime();
        // Dark status-bar text, with top_bar given a top margin so it sits below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.top_bar).init();
        hideTitleBar();
        // Registered here and unregistered in onDestroy; backPager receives the events and acts on
        // their codes.
        EventBus.getDefault().register(this);
        // Page order is day before, centre day, day after, tagged "1" to "3" in the position
        // argument; for example, opened on the 10th, the pages hold the 9th, 10th and 11th.
        List<Fragment> fragments = new ArrayList<>();
        RecordChildFragment recordChildFragment3 = new RecordChildFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("position", "1");
        bundle3.putSerializable("time", dateTime.plusDays(-1));
        recordChildFragment3.setArguments(bundle3);
        RecordChildFragment recordChildFragment1 = new RecordChildFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("position", "2");
        bundle1.putSerializable("time", dateTime);
        recordChildFragment1.setArguments(bundle1);
        RecordChildFragment recordChildFragment2 = new RecordChildFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("position", "3");
        bundle2.putSerializable("time", dateTime.plusDays(1));
        recordChildFragment2.setArguments(bundle2);
        fragments.add(recordChildFragment3);
        fragments.add(recordChildFragment1);
        fragments.add(recordChildFragment2);
        // A limit of 3 with three pages keeps every child created while the pager moves.
        recordViewPager.setOffscreenPageLimit(fragments.size());
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(mActivity.getSupportFragmentManager(), fragments);
        recordViewPager.setAdapter(myFragmentAdapter);
        // Starts on the centre day.
        recordViewPager.setCurrentItem(1);
        recordViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Runs only for moves not started by a date choice; page 2 is the next day and
                // page 0 the previous one, both computed from dateTime, which still holds the old
                // centre here.
                if (!isClickDate) {
                    if (i == 2) {
                        // The cast below requires the host to be a SleepDiaryActivity; any other
                        // host throws ClassCastException.
                        DateTime time = dateTime.plusDays(1);
                        //如果定期获取健康数据已开启
                        if (((SleepDiaryActivity) mActivity).isGetSleepDataRegularly) {
                            requestData(time.toString("yyyy-MM-dd"));
                        }
                        // The calendar follows the swipe to the new day.
                        recordCalendarView.scrollToCalendar(time.getYear(), time.getMonthOfYear(), time.getDayOfMonth());
                    }
                    if (i == 0) {
                        DateTime time = dateTime.minusDays(1);
                        //如果定期获取健康数据已开启
                        if (((SleepDiaryActivity) mActivity).isGetSleepDataRegularly) {
                            requestData(time.toString("yyyy-MM-dd"));
                        }
                        recordCalendarView.scrollToCalendar(time.getYear(), time.getMonthOfYear(), time.getDayOfMonth());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                //标记fragment已加载完成，可以选中下标
                if (i == 0 && shouldSelectPosition) {
                    // State 0 is idle: once a success event has armed shouldSelectPosition and the
                    // scroll has settled, the pager jumps to the middle page without animation and
                    // the flags reset for the next move.
                    recordViewPager.setCurrentItem(1, false);
                    isClickDate = false;
                    firstEnter = true;
                    shouldSelectPosition = false;
                }
            }
        });
        //点击日历的监听
        recordCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // getInstance keeps the current time of day; only year, month and day are
                // replaced.
                java.util.Calendar c = java.util.Calendar.getInstance();
                // java.util.Calendar counts months from 0, so the -1 maps a 1-based month onto it;
                // for example, 3 for March is set as 2.
                c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
                DateTime newTime = new DateTime(c);
                isClickDate = true;
                // If the old centre lies after the chosen day, the pager slides to page 0, the
                // earlier slot; otherwise it slides to page 2.
                if (Util.isAfter(dateTime, newTime)) {
                    recordViewPager.setCurrentItem(0, true);
                } else {
                    recordViewPager.setCurrentItem(2, true);
                }
                // clickDate re-dates all three pages and makes newTime the centre; isClickDate is
                // dropped only after that.
                clickDate(newTime);
                isClickDate = false;
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        //延时刷新日期
        if (recordCalendarView != null) {
            // Today is selected after 1 s; each runnable re-checks its view because unbind sets
            // the bound fields to null, and that can happen before the delay ends.
            recordCalendarView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recordCalendarView != null) {
                        //默认选中当前时间
                        java.util.Calendar c = java.util.Calendar.getInstance();
                        // This local shadows the field, so the centre date is not changed here.
                        DateTime dateTime = new DateTime(c);
                        recordCalendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth(), false);
                        if (llLoading != null) {
                            llLoading.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (llLoading != null) {
                                        // The overlay hides 300 ms after the
                                        // calendar scroll, about 1.3 s after initView.
                                        llLoading.setVisibility(View.GONE);
                                    }
                                }
                            }, 300);
                        }
                    }
                }
            }, 1000);   //设置暂停时间

        }
    }

    /**
     * Calls healthKitDiaryes with the user's id and a yyyy-MM-dd date; the response is not read
     * here, and both callbacks only hand off to RequestCallBack.
     */
    public void requestData(String time) {
        RetrofitSingleton.get().healthKitDiaryes(App.getUserData().getUserid(), time)
                .compose(RxSchedulersHelper.io_main())
                .subscribe(new RequestCallBack<String>() {
                    @Override
                    public void onNext(String response) {
                        super.onNext(response);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Posts the day before, the day itself and the day after under the first, second and third
     * codes; for example, choosing the 10th sends the 9th, 10th and 11th. dateTime is updated
     * last, so it names the new centre only after the events are sent.
     */
    private void clickDate(DateTime time) {
        EventBus.getDefault().post(new EventBusModel("record_fragment_first", time.plusDays(-1)));
        EventBus.getDefault().post(new EventBusModel("record_fragment_second", time));
        EventBus.getDefault().post(new EventBusModel("record_fragment_third", time.plusDays(1)));
        dateTime = time;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void backPager(EventBusModel eventBusModel) {
        if (eventBusModel.getCode().equals("record_fragment_success")) {
            // Only the first success after a re-centre arms the snap back; later ones are ignored
            // until firstEnter is restored.
            if (firstEnter) {
                shouldSelectPosition = true;
                firstEnter = false;
            }
        } else if (eventBusModel.getCode().equals("record_fragment_back_today")) {
            // The calendar jumps to the current date without animation and the pager slides to
            // page 0; isClickDate stays true until the next snap back clears it.
            recordCalendarView.scrollToCurrent(false);
            isClickDate = true;
            recordViewPager.setCurrentItem(0, true);
        } else if (eventBusModel.getCode().equals("record_set_head_title")) {
            // getObject must hold a String; "sm" selects the sleep-diary title, and any other
            // value selects the breathing-diary title.
            if (((String) eventBusModel.getObject()).equals("sm")) {
                recordTime.setText("睡眠日记");
            } else {
                recordTime.setText("呼吸日记");
            }
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
