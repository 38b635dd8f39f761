/*
 * Shows one day of breath and sleep records inside a three-page ViewPager. The three pages hold
 * the day before, the day itself and the day after RecordActivity.dateTime. When a swipe settles
 * on an outer page, the outer fragment posts a SWIPE_LEFT or SWIPE_RIGHT EventBus message and
 * jumps back to the middle page. Each inner page shows its date, asks its presenter for that day's
 * questions and lists them. It opens a picker, a list popup or a yes/no dialog for answers, and
 * hands each answer back to the presenter. Pages are re-dated by EventBus messages whose code
 * matches their position string.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talveno.haoshuimian.MVP.activity.RecordActivity;
import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.MVP.model.RecordIndexModel;
import com.talveno.haoshuimian.MVP.presenter.RecordChildPresenter;
import com.talveno.haoshuimian.MVP.presenter.RecordChildPresenterImpl;
import com.talveno.haoshuimian.MVP.view.RecordChildView;
import com.talveno.haoshuimian.MVP.viewmodel.RecordChildViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.RecordChildAdapter;
import com.talveno.haoshuimian.adapter.viewpager.MyFragmentAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.view.dialog.AlertDialog;
import com.talveno.haoshuimian.view.popup.ListPopup;
import com.talveno.haoshuimian.view.shadow.ShadowProperty;
import com.talveno.haoshuimian.view.shadow.ShadowViewDrawable;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class RecordBreathAndSleepFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The record type from the arguments, passed unchanged to every inner page.
     */
    private String type;

    public static RecordBreathAndSleepFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        RecordBreathAndSleepFragment fragment = new RecordBreathAndSleepFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_record_common;
    }

    @Override
    protected void initHttpData() {
    }

    @Override
    protected void initView(View rootView) {
        hideTitleBar();
        type = getArguments().getString("type");
        List<Fragment> list = new ArrayList<>();
        // The position strings "0", "1" and "2" fix which EventBus code each page later reacts to
        // in onEventBus.
        Fragment mFragment0 = RecordBreathInnerFragment.newInstance(RecordActivity.dateTime.minusDays(1), "0", type);
        Fragment mFragment1 = RecordBreathInnerFragment.newInstance(RecordActivity.dateTime, "1", type);
        Fragment mFragment2 = RecordBreathInnerFragment.newInstance(RecordActivity.dateTime.plusDays(1), "2", type);
        list.add(mFragment0);
        list.add(mFragment1);
        list.add(mFragment2);
        // With a limit of 3, all three pages stay attached, so swiping never rebuilds a
        // neighbouring page.
        viewPager.setOffscreenPageLimit(list.size());
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(myFragmentAdapter);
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
                // Only a settled scroll counts. If it settled on the middle page there was no real
                // swipe, so nothing is posted and no reset is needed.
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    if (viewPager.getCurrentItem() == 1) {
                        return;
                    } else {
                        // Settling on index 2, the next day's page, posts SWIPE_LEFT. Settling on
                        // index 0 posts SWIPE_RIGHT.
                        if (viewPager.getCurrentItem() > 1) {
                            EventBus.getDefault().post(new EventBusModel("SWIPE_LEFT", null));
                        } else {
                            EventBus.getDefault().post(new EventBusModel("SWIPE_RIGHT", null));
                        }
                    }
                    // The jump back to the middle has no animation, so the next swipe in either
                    // direction again lands on an outer page.
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
    }


    /**
     * One day's record page. It acts as the RecordChildView for its presenter, shows either the
     * question list or the no-data panel, and collects answers through dialogs.
     */
    public static class RecordBreathInnerFragment extends BaseFragment implements RecordChildView {


        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.record_child_have_data_show)
        RelativeLayout recordChildHaveDataShow;
        @BindView(R.id.record_child_no_data_show)
        LinearLayout recordChildNoDataShow;
        @BindView(R.id.record_child_num)
        TextView recordChildNum;
        @BindView(R.id.record_child_chinese_time)
        TextView recordChildChineseTime;
        RecordChildAdapter adapter;
        @BindView(R.id.calendarLayout)
        LinearLayout calendarLayout;
        /**
         * The day this page shows. It starts from the arguments and is replaced by
         * onCalendarSelect.
         */
        private DateTime dateTime;
        /**
         * Position "0", "1" or "2" in the outer pager, used only to pick which EventBus code this
         * page handles.
         */
        private String position;
        private RecordChildPresenter recordChildPresenter;
        private OptionsPickerView pvOptions;
        /**
         * Empty until the ventilator dialog sets "yes" or "no". It is sent with every later data
         * request from this page.
         */
        private String choice = "";
        private String type;

        /**
         * Moves the page to a new day. It redraws the date text, then shows the not-editable state
         * for a future day or asks the presenter for that day's data.
         */
        private void onCalendarSelect(DateTime eventDateTime) {
            dateTime = eventDateTime;
            recordChildChineseTime.setText(dateTime.getYear() + "年" + dateTime.getMonthOfYear() + "月"
                    + dateTime.getDayOfMonth() + "日" + changeDay(dateTime.getDayOfWeek()));
            DateTime now = DateTime.now();
            if (isAfter(dateTime, now)) {
                showCanNotEditView();
            } else {
                recordChildPresenter.initHttpData(dateTime.toString("yyyy-MM-dd"), choice, type);
            }
        }


        /**
         * The DateTime goes into the Bundle as a Serializable and is cast back in initView.
         */
        public static RecordBreathInnerFragment newInstance(DateTime dateTime, String position, String type) {
            Bundle args = new Bundle();
            args.putSerializable("dateTime", dateTime);
            args.putString("position", position);
            args.putString("type", type);
            RecordBreathInnerFragment fragment = new RecordBreathInnerFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected void initHttpData() {
        }

        @Override
        protected void initView(View rootView) {
            // Arguments are read before the presenter exists. The presenter must exist before the
            // first initHttpData call below.
            dateTime = (DateTime) getArguments().getSerializable("dateTime");
            position = getArguments().getString("position");
            type = getArguments().getString("type");
            hideTitleBar();
            // The ViewModel comes from ViewModelProviders.of(this), so it is scoped to this page
            // fragment.
            recordChildPresenter = new RecordChildPresenterImpl(this, ViewModelProviders.of(this).get(RecordChildViewModel.class));
            recordChildPresenter.initView();

            // The text is year, 年, month, 月, day, 日 and then a weekday name. Joda's getDayOfWeek
            // gives 1 for Monday through 7 for Sunday, which matches the cases in changeDay.
            recordChildChineseTime.setText(dateTime.getYear() + "年" + dateTime.getMonthOfYear() + "月"
                    + dateTime.getDayOfMonth() + "日" + changeDay(dateTime.getDayOfWeek()));
            DateTime now = DateTime.now();
            // Days after today only show the not-editable state and are never requested. Today and
            // earlier days load data.
            if (isAfter(dateTime, now)) {
                showCanNotEditView();
            } else {
                recordChildPresenter.initHttpData(dateTime.toString("yyyy-MM-dd"), choice, type);
            }

            // Both pixel sizes come from dip2px. On a density of 2.0, the 0.5dp offset becomes 1px
            // and the 3dp radius becomes 6px.
            ShadowProperty sp = new ShadowProperty()
                    .setShadowColor(0x333d3d3d)
                    .setShadowDy(dip2px(getActivity(), 0.5f))
                    .setShadowRadius(dip2px(getActivity(), 3))
                    .setShadowSide(4096);

//设置阴影布局
            ShadowViewDrawable shadowViewDrawable1 = new ShadowViewDrawable(sp, Color.WHITE, 0, 0);
            ViewCompat.setBackground(calendarLayout, shadowViewDrawable1);
            ViewCompat.setLayerType(calendarLayout, View.LAYER_TYPE_SOFTWARE, null);

            adapter = new RecordChildAdapter(mActivity);
            LinearLayoutManager ll = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(ll);
            recyclerView.setAdapter(adapter);

            // The lambda's adapter and position parameters hide the fields of the same name. The
            // value passed on is the tapped row index, not this page's pager position.
            adapter.setOnItemClickListener((adapter, view, position) -> recordChildPresenter.handPickViewData(position));

        }

        /**
         * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 3dp at density
         * 2.0 gives (int) 6.5 = 6. If reading the density fails for any reason, including a null
         * context, it returns 0.
         */
        public static int dip2px(Context context, float dpValue) {
            final float scale;
            try {
                scale = context.getResources().getDisplayMetrics().density;
            } catch (Throwable throwable) {
                return 0;
            }
            return (int) (dpValue * scale + 0.5f);
        }

        @Override
        protected int getContentLayoutRes() {
            return R.layout.fragment_breath_and_sleep_inner;
        }

        /**
         * Shows the data panel and hides the no-data panel. A pending count of "0" shows 已完成,
         * "completed". Any other count, such as "3", shows "3题待完成", "3 questions pending".
         */
        @Override
        public void showHaveDataView(RecordIndexModel recordIndexModel) {
            showHaveDateView();
            recordChildHaveDataShow.setVisibility(View.VISIBLE);
            recordChildNoDataShow.setVisibility(View.GONE);
            if (recordIndexModel.num.equals("0")) {
                recordChildNum.setText("已完成");
            } else {
                recordChildNum.setText(recordIndexModel.num + "题待完成");
            }
            // Clearing first makes the new titleary replace the list rather than append to it.
            adapter.getData().clear();
            adapter.addData(recordIndexModel.titleary);
        }


        @Override
        public void showErrorDataView() {
            showNoDateView();
        }


        /**
         * Used for future days: it shows 未完成, "not completed", and swaps to the no-data panel.
         */
        @Override
        public void showCanNotEditView() {
            recordChildNum.setText("未完成");
            recordChildHaveDataShow.setVisibility(View.GONE);
            recordChildNoDataShow.setVisibility(View.VISIBLE);
        }

        @Override
        public void showErrorMsg(String msg) {
            showToast(msg);
        }

        /**
         * Asks whether a ventilator is worn. Either button stores the answer in choice and posts
         * "up_data_record_child_fragment". onEventBus here does not act on that code.
         */
        @Override
        public void showSelectPop() {
            //构建器
            AlertDialog alertDialog = new AlertDialog(getFragmentContext(), 2);
            alertDialog.builder().setMsg("您有佩戴呼吸机吗？").setNegativeButton("没有", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    choice = "no";
                    EventBus.getDefault().post(new EventBusModel("up_data_record_child_fragment", null));
                }
            }).setPositiveButton("有", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    choice = "yes";
                    EventBus.getDefault().post(new EventBusModel("up_data_record_child_fragment", null));
                }
            }).show();

        }

        @Override
        public void showPickerView(PickerViewHelper pickerViewHelper) {
            // A new picker is built on every call and replaces the one held in pvOptions.
            pvOptions = new OptionsPickerView<String>(getFragmentContext());
            pvOptions.setTitle(pickerViewHelper.title);
            pvOptions.setPicker(pickerViewHelper.optionList1, pickerViewHelper.optionList2, false);
            // Labels are set only for a unitCount of 1 or 2, and default selections only for a
            // defaultCount of 1 or 2. Any other count leaves that setting untouched.
            if (pickerViewHelper.unitCount == 1) {
                pvOptions.setLabels(pickerViewHelper.op1Util);
            } else if (pickerViewHelper.unitCount == 2) {
                pvOptions.setLabels(pickerViewHelper.op1Util, pickerViewHelper.op1Uti2);
            }
            if (pickerViewHelper.defaultCount == 1) {
                pvOptions.setSelectOptions(pickerViewHelper.defaultSelection1);
            } else if (pickerViewHelper.defaultCount == 2) {
                pvOptions.setSelectOptions(pickerViewHelper.defaultSelection1, pickerViewHelper.defaultSelection2);
            }
            // For a "time" picker, scrolling relabels the period of day from the selected hour in
            // the first column. Hours 0–5, 6–12, 13–18 and 19–23 give early morning, morning,
            // afternoon and evening. For example, "14" shows 下午. The first-column entries must
            // parse as integers, and a value outside 0–23 leaves the label unchanged.
            if (pickerViewHelper.type.equals("time")) {
                pvOptions.showText(true);//设置设置文本显示
                pvOptions.setOnOptionsScrollListener(new OptionsPickerView.OnOptionsScrollListener() {
                    @Override
                    public void onOptionsScroll(int options1, int option2, int options3) {
                        int current = Integer.parseInt(pickerViewHelper.optionList1.get(options1));
                        if (0 <= current && current <= 5) {
                            pvOptions.setTimeText("凌晨");
                        } else if (6 <= current && current <= 12) {
                            pvOptions.setTimeText("上午");
                        } else if (13 <= current && current <= 18) {
                            pvOptions.setTimeText("下午");
                        } else if (19 <= current && current <= 23) {
                            pvOptions.setTimeText("晚上");
                        }
                    }
                });

            }
            pvOptions.setCyclic(false);
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int options3) {
                    // The answer date comes from the shared RecordActivity.dateTime rather than
                    // this page's dateTime field.
                    recordChildPresenter.sendAnswer(pickerViewHelper, RecordActivity.dateTime.toString("yyyy-MM-dd"), option1, option2, options3);
                }
            });
            pvOptions.show();
        }

        @Override
        public void showBottomDialog(String name, String key, List<String> selects) {
            ListPopup.Builder builder = new ListPopup.Builder(getFragmentContext());
            // The title reads "please select" followed by the item name in quotes.
            builder.setTitle("请选择“" + name + "”").addItems(selects);
            ListPopup listPopup = new ListPopup(builder);
            listPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
                @Override
                public void onItemClick(int option1) {
                    // The popup closes before the chosen text and its key are sent for this page's
                    // own date.
                    listPopup.dismiss(true);
                    recordChildPresenter.sendRadioAnswer(dateTime.toString("yyyy-MM-dd"), key, selects.get(option1));
                }
            });
            listPopup.showPopupWindow();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Registration lasts from onCreate to onDestroy, so the page gets events across the
            // whole fragment lifetime, not only while its view exists.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            EventBus.getDefault().unregister(this);
        }

        /**
         * Each page reacts to exactly one code. Page "0" takes record_fragment_first, "1" takes
         * record_fragment_second and "2" takes record_fragment_third. The payload must be a
         * DateTime.
         */
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onEventBus(EventBusModel msg) {
            switch (position) {
                case "0":
                    if (msg.getCode().equals("record_fragment_first")) {
                        onCalendarSelect((DateTime) msg.getObject());
                    }
                    break;
                case "1":
                    if (msg.getCode().equals("record_fragment_second")) {
                        onCalendarSelect((DateTime) msg.getObject());
                    }
                    break;
                case "2":
                    if (msg.getCode().equals("record_fragment_third")) {
                        onCalendarSelect((DateTime) msg.getObject());
                    }
                    break;
            }

        }


        /**
         * Both dates are formatted to yyyy-MM-dd and parsed again, so only the calendar day
         * counts. Tomorrow at 01:00 compared with today at 23:00 gives true. A later hour on the
         * same day gives false, as does any earlier day.
         */
        private boolean isAfter(DateTime dateTime, DateTime now) {
            String string = dateTime.toString("yyyy-MM-dd");
            String day1 = now.toString("yyyy-MM-dd");
            Date date1 = null;
            Date date2 = null;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date1 = simpleDateFormat.parse(string);
                date2 = simpleDateFormat.parse(day1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1.getTime() > date2.getTime()) {//true 在今天之后  false 在今天之前
                return true;
            } else if (date1.getTime() == date2.getTime()) {

            }
            return false;
        }

        /**
         * Maps 1–7 to Monday through Sunday in Chinese. Any other number yields an empty string.
         */
        public String changeDay(int number) {
            String day = "";
            switch (number) {
                case 1:
                    day = "星期一";
                    break;
                case 2:
                    day = "星期二";
                    break;
                case 3:
                    day = "星期三";
                    break;
                case 4:
                    day = "星期四";
                    break;
                case 5:
                    day = "星期五";
                    break;
                case 6:
                    day = "星期六";
                    break;
                case 7:
                    day = "星期日";
                    break;
            }
            return day;
        }

        /**
         * Posts "record_fragment_back_today" with an empty string as its payload. Only the back
         * control is handled.
         */
        @OnClick({R.id.record_child_back_click})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.record_child_back_click:
                    EventBus.getDefault().post(new EventBusModel("record_fragment_back_today", ""));
                    break;

            }
        }

    }
}
