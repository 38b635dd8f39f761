/*
 * Shows the sleep-diary and medication-diary screens for a day picked on a calendar, with a popup
 * menu that opens related screens. The chosen day lives in the public static dateTime. Picking a
 * day posts the day before, the day itself and the day after as three EventBus events. Swipe
 * events that come back over EventBus move the day by one and scroll the calendar. A tab bar bound
 * to a non-scrolling pager supplies only titles and selection, and each selection swaps the
 * matching fragment into the container. Device data from the view model is observed into fields,
 * which the popup passes on when it opens the bed device screen.
 */
package com.talveno.haoshuimian.MVP.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.App.App;
import com.talveno.haoshuimian.MVP.fragment.RecordBreathAndSleepFragment;
import com.talveno.haoshuimian.MVP.fragment.RecordEatMedicFragment;
import com.talveno.haoshuimian.MVP.model.DeviceDiaryModel;
import com.talveno.haoshuimian.MVP.viewmodel.RecordFragmentViewModel;
import com.talveno.haoshuimian.MVP.viewmodel.Status;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.MedicineActivity;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.SleepDiaryDevice;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepBedDeviceActivity;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepReport4Activity;
import com.talveno.haoshuimian.utils.LoginUtil;
import com.talveno.haoshuimian.view.viewpager.MyViewPager;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class RecordActivity extends BaseActivity implements LifecycleOwner {
    @BindView(R.id.xTabLayout)
    XTabLayout xTabLayout;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.container)
    FrameLayout container;
    /**
     * Holds the currently selected day. It is public and static, so every instance shares it and
     * other classes can read it. It is replaced on calendar selection and on swipe events.
     */
    public static DateTime dateTime;
    private QMUIPopup mNormalPopup;
    private RecordFragmentViewModel viewModel;
    /**
     * These device fields stay null until a successful response arrives, and the bed-device popup
     * item reads them at click time.
     */
    private String isBind;
    private String mallProduct;
    private String equipmentId;
    /**
     * Holds the page fragments in tab order: index 0 is the sleep diary and index 1 the medication
     * diary, matching titleList. replaceContent reuses these same instances on every tab switch.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_record;
    }

    @Override
    protected void initView() {
        hideTitleBar();
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(R.id.top_bar).init();
        // The view model must exist before initDevice runs, because initDevice observes its data.
        viewModel = ViewModelProviders.of(this).get(RecordFragmentViewModel.class);
        initDevice();
        dateTime = DateTime.now();
        // Starts the calendar on today.
        calendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                dateTime = new DateTime(calendar.getTimeInMillis());
                // For a selected day D, the three events carry D minus one day, D, and D plus one
                // day. Each uses its own code, so a receiver can pick the day it needs.
                EventBus.getDefault().post(new EventBusModel("record_fragment_first", dateTime.minusDays(1)));
                EventBus.getDefault().post(new EventBusModel("record_fragment_second", dateTime));
                EventBus.getDefault().post(new EventBusModel("record_fragment_third", dateTime.plusDays(1)));
            }
        });
        List<String> titleList = new ArrayList<>();
        titleList.add("睡眠日记");
        titleList.add("服药日记");
        fragments.add(RecordBreathAndSleepFragment.newInstance("sm"));
        fragments.add(RecordEatMedicFragment.newInstance());
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }

            @Override
            public Fragment getItem(int position) {
                return null;
            }
        };

        // The pager is built in code with scrolling turned off. It gives the tab bar its pages,
        // while the content itself is shown in container rather than inside the pager.
        MyViewPager myViewPager = new MyViewPager(this);
        myViewPager.setNoScroll(true);
        myViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tab selection is what drives the fragment swap.
                replaceContent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        myViewPager.setAdapter(pagerAdapter);
        xTabLayout.setTabMode(0);
        xTabLayout.setupWithViewPager(myViewPager);
        // Shows the first page at start, because the page listener is not called for the initial
        // page.
        replaceContent(0);
    }

    private void initDevice() {
        // The observer is tied to this activity's lifecycle, so updates are delivered only while
        // the activity is active.
        viewModel.getData().observe(this, new Observer<DeviceDiaryModel>() {
            @Override
            public void onChanged(DeviceDiaryModel model) {
                // Updates are ignored unless the view model reports success, so earlier values
                // survive a failed load.
                if (viewModel.getStatus() == Status.SUCCESS) {
                    isBind = model.isbind;
                    mallProduct = model.mallproduct;
                    List<SleepDiaryDevice> deviceary = model.deviceary;
                    // Only the first device's id is kept. With a null or empty list, equipmentId
                    // keeps its previous value.
                    if (!CommentUtil.isEmpty(deviceary) && !deviceary.toString().equals("[]")) {
                        SleepDiaryDevice sleepDiaryDevice = deviceary.get(0);
                        equipmentId = sleepDiaryDevice.getEquipmentid();
                    }
                }
            }
        });
    }

    private void replaceContent(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment was in the container, so only one diary page is
        // attached at a time.
        transaction.replace(R.id.container, fragments.get(position));
        transaction.commit();
    }

    /**
     * Runs on the main thread because every branch touches the calendar view.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventBus(EventBusModel model) {
        // SWIPE_LEFT moves forward one day and SWIPE_RIGHT back one day. For example, starting
        // from D, two left swipes and one right swipe leave dateTime at D plus one day.
        if (model.getCode().equals("SWIPE_LEFT")) {
            dateTime = dateTime.plusDays(1);
            calendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        } else if (model.getCode().equals("SWIPE_RIGHT")) {
            dateTime = dateTime.minusDays(1);
            calendarView.scrollToCalendar(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        } else if (model.getCode().equals("record_fragment_back_today")) {
            // Returns the calendar to today with smooth scrolling off. This branch does not set
            // dateTime itself.
            calendarView.scrollToCurrent(false);
        }
    }

    @Override
    protected void initHttpData() {
        // Starts the device request; the result arrives through the observer registered in
        // initDevice.
        viewModel.setHttpValue();
    }

    @OnClick({R.id.back_click, R.id.record_tj_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_click:
                finish();
                break;
            case R.id.record_tj_click:
                // The popup is built on first use and then reused, and its listeners read the
                // device fields as they stand at each click.
                initNormalPopupIfNeed();
                mNormalPopup.setAnimStyle(3);
                mNormalPopup.setPreferredDirection(1);
                mNormalPopup.show(view);
                mNormalPopup.dimBehind(0.5f);
                break;
        }
    }

    /**
     * Inflates the three-item menu only once. Each item dismisses the popup after acting.
     */
    private void initNormalPopupIfNeed() {
        if (mNormalPopup == null) {
            mNormalPopup = new QMUIPopup(this, 2);
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_record_select, null);

            ConstraintLayout sleep_layout =  contentView.findViewById(R.id.sleep_layout);
            ConstraintLayout bed_layout =  contentView.findViewById(R.id.bed_layout);
            ConstraintLayout medicine_layout =  contentView.findViewById(R.id.medicine_layout);

            sleep_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A logged-in user opens the sleep report; any other value of the login flag
                    // starts the login flow instead.
                    if (App.getUserData().getIslogin().equals("Y")) {
                        startActivity(SleepReport4Activity.class);
                    } else {
                        LoginUtil.login(RecordActivity.this, "25", false);
                    }
                    mNormalPopup.dismiss();
                }
            });

            bed_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RecordActivity.this, SleepBedDeviceActivity.class);
                    // isbind and mallproduct are added only when known, while equipmentid is
                    // always put and may be null.
                    if (isBind != null) {
                        intent.putExtra("isbind", isBind);
                    }
                    intent.putExtra("equipmentid", equipmentId);
                    if (mallProduct != null) {
                        intent.putExtra("mallproduct", mallProduct);
                    }
                    startActivity(intent);
                    mNormalPopup.dismiss();
                }
            });

            medicine_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(MedicineActivity.class);
                    mNormalPopup.dismiss();
                }
            });


            mNormalPopup.setContentView(contentView);
            mNormalPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
    }
}
