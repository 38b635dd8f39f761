/*
 * Shows one day's medicine-taking records in a three-page pager and lets the user mark each entry
 * finished, stopped or cancelled. The outer fragment builds pages for the day before, the day of
 * and the day after RecordActivity.dateTime, and keeps the middle page current. When the pager
 * settles elsewhere, it posts SWIPE_LEFT or SWIPE_RIGHT on EventBus and snaps back. Each inner
 * page loads records through a presenter unless its date lies after today, and answers the
 * presenter through the RecordMedicineView callbacks. It also answers EventBus codes that move its
 * date or ask for a refresh. The callbacks update a list shared with the adapter, and a header
 * shows how many entries are still open.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talveno.haoshuimian.MVP.activity.RecordActivity;
import com.talveno.haoshuimian.MVP.model.RecordMedicineItemModel;
import com.talveno.haoshuimian.MVP.model.RecordMedicineModel;
import com.talveno.haoshuimian.MVP.presenter.RecordMedicinePresenter;
import com.talveno.haoshuimian.MVP.presenter.RecordMedicinePresenterImpl;
import com.talveno.haoshuimian.MVP.view.RecordMedicineView;
import com.talveno.haoshuimian.MVP.viewmodel.RecordMedicineViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.RecordMedicineAdapter;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.modules.diary.drag.AddMedicineDiaryActivity;
import com.talveno.haoshuimian.utils.OpenAutoStartUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.guideview.Guide;
import com.talveno.haoshuimian.view.guideview.GuideBuilder;
import com.talveno.haoshuimian.view.guideview.component.MedicineSwipeComponent;
import com.talveno.haoshuimian.view.recyclerview.SwipeItemLayout;
import com.talveno.haoshuimian.view.shadow.ShadowProperty;
import com.talveno.haoshuimian.view.shadow.ShadowViewDrawable;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.joda.time.DateTime;

public class RecordEatMedicFragment extends BaseFragment {


    @BindView(R.id.viewPager)
    QMUIViewPager viewPager;

    public static RecordEatMedicFragment newInstance() {
        Bundle args = new Bundle();
        RecordEatMedicFragment fragment = new RecordEatMedicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_record_common;
    }

    @Override
    protected void initView(View v) {
        hideTitleBar();

        List<Fragment> fragmentList = new ArrayList<Fragment>();
        // The position strings "0", "1" and "2" are matched in onEventBus against
        // record_fragment_first, _second and _third, so each page only reacts to date changes
        // meant for its slot.
        RecordEatMedicInnerFragment fragment = RecordEatMedicInnerFragment.newInstance(RecordActivity.dateTime.minusDays(1), "0");
        RecordEatMedicInnerFragment fragment2 = RecordEatMedicInnerFragment.newInstance(RecordActivity.dateTime, "1");
        RecordEatMedicInnerFragment fragment3 = RecordEatMedicInnerFragment.newInstance(RecordActivity.dateTime.plusDays(1), "2");
        fragmentList.add(fragment);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        viewPager.setSwipeable(false);
        // With a limit equal to the page count, all three pages stay alive, so each stays
        // registered on EventBus and keeps its own date while it is off screen.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        MyFragmentAdapter adapter = new MyFragmentAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // The middle page, which holds RecordActivity.dateTime itself, starts as the visible one.
        viewPager.setCurrentItem(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // Act only once a page change has fully settled.
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    // Settling on the middle page, including right after the snap-back below,
                    // needs no event.
                    if (viewPager.getCurrentItem() == 1) {
                        return;
                    }

                    // For example, settling on page 2 (the later day) posts SWIPE_LEFT, and
                    // settling on page 0 posts SWIPE_RIGHT.
                    if (viewPager.getCurrentItem() > 1) { //右切换
                        EventBus.getDefault().post(new EventBusModel("SWIPE_LEFT", null));
                    } else { //左切换
                        EventBus.getDefault().post(new EventBusModel("SWIPE_RIGHT", null));
                    }

                    // 始终回到中间页
                    viewPager.setCurrentItem(1, false);

                }

            }
        });

    }

    @Override
    protected void initHttpData() {

    }


    /**
     * One day's page: it owns the record list, the header texts and the dismissible warning panel,
     * and it talks to the presenter for loading and updating records.
     */
    public static class RecordEatMedicInnerFragment extends BaseFragment implements RecordMedicineView {


        @BindView(R.id.record_child_num)
        TextView recordChildNum;
        @BindView(R.id.record_child_chinese_time)
        TextView recordChildChineseTime;
        @BindView(R.id.record_medicine_warning_show)
        ConstraintLayout recordMedicineWarningShow;
        @BindView(R.id.record_medicine_rcy)
        RecyclerView recordMedicineRcy;
        @BindView(R.id.record_medicine_have_data_show)
        LinearLayout recordMedicineHaveDataShow;
        @BindView(R.id.record_medicine_no_data_show)
        LinearLayout recordMedicineNoDataShow;
        @BindView(R.id.record_medicine_warning_expand)
        ExpandableLayout recordMedicineWarningExpand;
        @BindView(R.id.calendarLayout)
        LinearLayout calendarLayout;


        /**
         * True once the user has closed the warning panel; this value is read from UserSPUtil on
         * each initView.
         */
        private boolean warningExpand;

        /**
         * This same list instance is handed to RecordMedicineAdapter, so every change here is
         * followed by a notify call. After showHaveData its last element is a blank item used for
         * the add button.
         */
        private List<RecordMedicineItemModel> models = new ArrayList<>();

        private RecordMedicinePresenter presenter;

        private RecordMedicineAdapter medicineAdapter;

        /**
         * The day this page shows; it starts from the arguments and is replaced by
         * onCalendarSelect.
         */
        private DateTime dateTime;

        /**
         * Slot "0", "1" or "2", which picks the event code this page answers in onEventBus.
         */
        private String position;


        public static RecordEatMedicInnerFragment newInstance(DateTime dateTime, String position) {
            Bundle args = new Bundle();
            args.putSerializable("dateTime", dateTime);
            args.putString("position", position);
            RecordEatMedicInnerFragment fragment = new RecordEatMedicInnerFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected void initView(View v) {
            hideTitleBar();
            // Both keys are put in by newInstance, so a page created any other way has no date
            // here.
            dateTime = (DateTime) getArguments().getSerializable("dateTime");
            position = getArguments().getString("position");

            // The adapter must exist before any presenter callback, such as showHaveData or
            // freshItemData, calls a notify method on it.
            initList();

            // The view model is scoped to this fragment, so each of the three pages gets its own
            // instance.
            presenter = new RecordMedicinePresenterImpl(this, ViewModelProviders.of(this).get(RecordMedicineViewModel.class));
            presenter.initView();

            // The header reads year 年 month 月 day 日, followed by the weekday name from changeDay.
            recordChildChineseTime.setText(dateTime.getYear() + "年" + dateTime.getMonthOfYear() + "月" + dateTime.getDayOfMonth() + "日" + changeDay(dateTime.getDayOfWeek()));
            DateTime today = DateTime.now();
            // The comparison is by calendar day only, so today itself still loads data, and only
            // later days show the locked state.
            if (isAfter(dateTime, today)) { //如果是滚动到未来的
                showCanNotEdit();
            } else {
                presenter.initHttpData(dateTime.toString("yyyy-MM-dd"));
            }

            warningExpand = UserSPUtil.getBoolean("record_medicine_warning_expand");

            //提示还没被关闭过就展开
            if (!warningExpand) {
                // The warning panel starts expanded until one of the two warning buttons stores
                // the flag as true.
                recordMedicineWarningExpand.expand();
            }


            // The shadow offset and blur are given in dp and turned into pixels by dip2px; at
            // density 2.0, the 0.5 dp offset becomes 1 px and the 3 dp radius becomes 6 px.
            ShadowProperty sp = new ShadowProperty()
                    .setShadowColor(0x333d3d3d)
                    //y轴阴影 ，尽量小一些 1-2
                    .setShadowDy(dip2px(getActivity(), .5f))
                    .setShadowRadius(dip2px(getActivity(), 3))
                    .setShadowSide(4096);
            ShadowViewDrawable sd1 = new ShadowViewDrawable(sp, Color.WHITE, 0f, 0f);
            ViewCompat.setBackground(calendarLayout, sd1);
            ViewCompat.setLayerType(calendarLayout, View.LAYER_TYPE_SOFTWARE, null);

        }

        /**
         * Converts dp to pixels by rounding half up: with density 3.0, 0.5 dp gives 0.5 × 3 + 0.5
         * = 2.0, which is 2 px. If the density cannot be read, for example because the context is
         * null, it returns 0 instead of throwing.
         */
        public static int dip2px(Context context, float dpValue) {
            float scale;
            try {
                scale = context.getResources().getDisplayMetrics().density;
            } catch (Throwable t) {
                return 0;
            }
            return (int) (dpValue * scale + 0.5f);
        }

        @Override
        protected int getContentLayoutRes() {
            return R.layout.fragment_record_eat_medicine_inner;
        }

        @Override
        protected void initHttpData() {

        }


        @Override
        public void showHaveData(RecordMedicineModel list) {
            // Replaces the whole list with the server data and shows the list area in place of the
            // empty state.
            recordMedicineHaveDataShow.setVisibility(View.VISIBLE);
            recordMedicineNoDataShow.setVisibility(View.GONE);
            models.clear();
            models.addAll(list.list);
            //末尾加一个空项，用于显示添加按钮
            models.add(new RecordMedicineItemModel());

            // A full notify also fires the observer registered in initList, which refreshes the
            // open-item count in the header.
            medicineAdapter.notifyDataSetChanged();

            // The guide shows if it has never been shown, and after that only when the response's
            // leader field is "1".
            if (UserSPUtil.getBoolean("record_medicine_guide_showed")) {
                if (list.leader.equals("1")) {
                    showGuideView();
                }
            } else {
                showGuideView();
            }
        }

        @Override
        public void showCanNotEdit() {
            // The list is hidden and the header reads 未完成, so a future day offers no entries to
            // act on.
            recordChildNum.setText("未完成");
            recordMedicineHaveDataShow.setVisibility(View.GONE);
            recordMedicineNoDataShow.setVisibility(View.VISIBLE);

        }

        @Override
        public void showErrorMsg(String msg) {
            showToast(msg);
        }

        @Override
        public void freshItemData(int position, String status) {

            // Maps the action sent to the presenter to the stored status: finish becomes "2", stop
            // becomes "1" and cancel becomes "0". Any other value leaves the item unchanged, but
            // it is still redrawn.
            switch (status) {
                case "finish":
                    models.get(position).status = "2";
                    break;
                case "stop":
                    models.get(position).status = "1";
                    break;
                case "cancel":
                    models.get(position).status = "0";
                    break;
            }

            medicineAdapter.notifyItemChanged(position);

            // notifyItemChanged reaches an AdapterDataObserver only through onItemRangeChanged,
            // not onChanged, so the header count has to be refreshed here explicitly.
            updateRecordChildNum();
        }

        @Override
        public void showHttpError() {

        }

        @Override
        public void showGuideView() {

            // More than one item means at least one real record exists besides the trailing add
            // item.
            if (models.size() > 1) {
                // The guide is built 250 ms later, so the fragment may have lost its activity,
                // become hidden or been detached by then; the run method checks this before
                // touching any views.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        if (getActivity() == null || !getUserVisibleHint() || isDetached()) {
                            return;
                        }

                        //取到第一个有内容的
                        View view = medicineAdapter.getFirstItemView();

                        if (view != null) {
                            GuideBuilder builder = new GuideBuilder();
                            builder.setTargetView(view)
                                    .setAlpha(150)
                                    .setOverlayTarget(false)
                                    .setOutsideTouchable(false);
                            builder.addComponent(new MedicineSwipeComponent());
                            Guide guide = builder.createGuide();
                            guide.setShouldCheckLocInWindow(false);
                            guide.show(getActivity());
                            // The shown flag is stored only after a target row was found and the
                            // guide was actually displayed.
                            UserSPUtil.put("record_medicine_guide_showed", true);
                        }
                    }
                }, 250);
            }
        }


        @Override
        public void hideGuideView() {

        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registering in onCreate and unregistering in onDestroy keeps off-screen pages
            // subscribed for as long as the pager holds them.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }

        /**
         * Events arrive on the main thread, so handlers can update views directly. The
         * slot-specific date code and the shared refresh code are checked independently, so one
         * event can trigger both.
         */
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onEventBus(EventBusModel eventBusModel) {

            switch (position) {
                case "0":
                    if (eventBusModel.getCode().equals("record_fragment_first")) {
                        onCalendarSelect((DateTime) eventBusModel.getObject());
                    }
                    break;
                case "1":
                    if (eventBusModel.getCode().equals("record_fragment_second")) {
                        onCalendarSelect((DateTime) eventBusModel.getObject());
                    }
                    break;
                case "2":
                    if (eventBusModel.getCode().equals("record_fragment_third")) {
                        onCalendarSelect((DateTime) eventBusModel.getObject());
                    }
                    break;
            }

            //刷新用药记录
            if (eventBusModel.getCode().equals("refresh_medicine_diary")) {
                // A refresh reuses the same rule as initView: future days show the locked state,
                // and any other day reloads from the server.
                if (isAfter(dateTime, DateTime.now())) {
                    showCanNotEdit();
                } else {
                    presenter.initHttpData(dateTime.toString("yyyy-MM-dd"));
                }
            }
        }


        /**
         * Takes the date carried by the event, then redraws the header and reloads or locks the
         * page exactly as initView does.
         */
        private void onCalendarSelect(DateTime dateTime) {
            this.dateTime = dateTime;
            recordChildChineseTime.setText(this.dateTime.getYear() + "年" + this.dateTime.getMonthOfYear() + "月" + this.dateTime.getDayOfMonth() + "日" + changeDay(this.dateTime.getDayOfWeek()));
            DateTime today = DateTime.now();
            if (isAfter(this.dateTime, today)) { //如果是滚动到未来的
                showCanNotEdit();
            } else {
                presenter.initHttpData(this.dateTime.toString("yyyy-MM-dd"));
            }
        }


        private void initList() {
            LinearLayoutManager merchantGoodsManager = new LinearLayoutManager(getFragmentContext());
            recordMedicineRcy.setLayoutManager(merchantGoodsManager);

            // This touch listener lets rows built with SwipeItemLayout be swiped open within the
            // list.
            recordMedicineRcy.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(getFragmentContext()));

            medicineAdapter = new RecordMedicineAdapter(getFragmentContext(), models);
            recordMedicineRcy.setAdapter(medicineAdapter);
            // Only a full data-set change reaches onChanged, which is why freshItemData updates
            // the count itself after a single-item change.
            medicineAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateRecordChildNum();
                }
            });

            medicineAdapter.setOnRecordAllListener(new RecordMedicineAdapter.OnRecordAllListener() {
                @Override
                public void onSwipeSelect(int position) {
                    RecordMedicineItemModel model = models.get(position);
                    model.shouldAnimation = true;
                    if (model.status.equals("0")) {
                        presenter.sendHttpData(position, model.diaryid, dateTime.toString("yyyy-MM-dd"), model.tag, "finish");
                    }
                    if (model.status.equals("2")) {
                        presenter.sendHttpData(position, model.diaryid, dateTime.toString("yyyy-MM-dd"), model.tag, "cancel");
                    }
                    if (model.status.equals("1")) {
                        presenter.sendHttpData(position, model.diaryid, dateTime.toString("yyyy-MM-dd"), model.tag, "cancel");
                    }
                }

                @Override
                public void onEditClick(int position) {
                    RecordMedicineItemModel model = models.get(position);
                    // Editing passes the entry's diaryid and this page's date, while onAddClick
                    // below passes only the date.
                    Intent AddMedicineDiaryActivity = new Intent(getActivity(), AddMedicineDiaryActivity.class);
                    AddMedicineDiaryActivity.putExtra("diaryid", model.diaryid);
                    AddMedicineDiaryActivity.putExtra("diarydate", dateTime.toString("yyyy-MM-dd"));
                    RecordEatMedicInnerFragment.this.startActivity(AddMedicineDiaryActivity);
                }

                @Override
                public void onFinishClick(int position) {
                    RecordMedicineItemModel model = models.get(position);
                    model.shouldAnimation = true;
                    presenter.sendHttpData(position, model.diaryid, dateTime.toString("yyyy-MM-dd"), model.tag, "finish");
                }

                @Override
                public void onStopClick(int position) {
                    RecordMedicineItemModel model = models.get(position);
                    presenter.sendHttpData(position, model.diaryid, dateTime.toString("yyyy-MM-dd"), model.tag, "stop");
                }

                @Override
                public void onCancelClick(int position) {
                    RecordMedicineItemModel model = models.get(position);
                    presenter.sendHttpData(position, model.diaryid, dateTime.toString("yyyy-MM-dd"), model.tag, "cancel");
                }

                @Override
                public void onDrawLineFinish(int position) {
                    RecordMedicineItemModel model = models.get(position);
                    // Clears the flag set by a swipe or finish, so the line animation plays only
                    // once for that action.
                    if (model.shouldAnimation) {
                        model.shouldAnimation = false;
                    }
                }

                @Override
                public void onAddClick() {
                    Intent AddMedicineDiaryActivity = new Intent(getActivity(), AddMedicineDiaryActivity.class);
                    AddMedicineDiaryActivity.putExtra("diarydate", dateTime.toString("yyyy-MM-dd"));
                    RecordEatMedicInnerFragment.this.startActivity(AddMedicineDiaryActivity);
                }
            });
        }

        /**
         * Counts entries with status "0" in the adapter's list. For example, statuses "0", "2",
         * "0" plus the blank add item give "2项待完成"; no open entries gives "已完成"; a null or empty
         * list gives "未完成".
         */
        private void updateRecordChildNum() {
            List<RecordMedicineItemModel> list = medicineAdapter.getList();
            if (list == null || list.size() == 0) {
                recordChildNum.setText("未完成");
                return;
            }

            int count = 0;

            for (RecordMedicineItemModel medicineItemModel : list) {
                if ("0".equals(medicineItemModel.status)) {
                    count++;
                }
            }
            if (count == 0) {
                recordChildNum.setText("已完成");
            } else {
                recordChildNum.setText(count + "项待完成");
            }
        }


        @OnClick({R.id.record_medicine_warning_click, R.id.record_medicine_back_today_click, R.id.record_medicine_warning_no_click})
        public void onViewClicked(View view) {
            // Both warning buttons collapse the panel and store the flag, so the panel stays
            // closed on later visits. The first button also opens the auto-start settings through
            // OpenAutoStartUtil. The back-to-today button only posts the
            // record_fragment_back_today event.
            switch (view.getId()) {
                case R.id.record_medicine_warning_click:
                    recordMedicineWarningExpand.collapse();
                    UserSPUtil.put("record_medicine_warning_expand", true);
                    OpenAutoStartUtil.jumpStartInterface(getFragmentContext());
                    break;
                case R.id.record_medicine_warning_no_click:
                    recordMedicineWarningExpand.collapse();
                    UserSPUtil.put("record_medicine_warning_expand", true);
                    break;
                case R.id.record_medicine_back_today_click:
                    EventBus.getDefault().post(new EventBusModel("record_fragment_back_today", ""));
                    break;
            }
        }

        /**
         * 判断第一个时间的日期是否在第二个时间的日期之后
         *
         * @param time1 第一个时间
         * @param time2 第二个时间
         * @return 判断结果
         */
        private boolean isAfter(DateTime time1, DateTime time2) {
            // Each time is formatted to yyyy-MM-dd and parsed back, which drops the time of day.
            // So two moments on the same day return false, and only a strictly later day returns
            // true.
            String strTime1 = time1.toString("yyyy-MM-dd");
            String strTime2 = time2.toString("yyyy-MM-dd");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date date1 = null;
            Date date2 = null;
            try {
                date1 = dateFormat.parse(strTime1);
                date2 = dateFormat.parse(strTime2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1.getTime() > date2.getTime()) {
                return true;
            } else {
                return false;
            }
        }


        /**
         * Maps a Joda day-of-week number, where 1 is Monday and 7 is Sunday, to its Chinese name;
         * any other number gives an empty string.
         */
        public String changeDay(int day) {
            String string = "";
            switch (day) {
                case 1:
                    string = "星期一";
                    break;
                case 2:
                    string = "星期二";
                    break;
                case 3:
                    string = "星期三";
                    break;
                case 4:
                    string = "星期四";
                    break;
                case 5:
                    string = "星期五";
                    break;
                case 6:
                    string = "星期六";
                    break;
                case 7:
                    string = "星期日";
                    break;
            }
            return string;
        }

    }
}
