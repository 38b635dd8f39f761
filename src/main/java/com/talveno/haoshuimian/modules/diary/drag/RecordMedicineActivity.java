/*
 * Screen for one day's medicine diary. A week calendar, a year-month picker and a back-to-today
 * button choose the viewed day, and the presenter loads that day's records, then calls back into
 * showHaveData, showCanNotEdit, freshItemData and the guide methods. thisPagerDateTime is the day
 * behind every request and every add or edit intent. models is the list the adapter shares: it is
 * changed in place and the adapter is then notified. Days after today skip loading and show the
 * no-data panel, while a first-run guide overlay and a dismissible reminder panel are tracked with
 * UserSPUtil flags.
 */
package com.talveno.haoshuimian.modules.diary.drag;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.bigkoo.pickerview.TimePickerView;
import com.talveno.haoshuimian.MVP.model.RecordMedicineItemModel;
import com.talveno.haoshuimian.MVP.model.RecordMedicineModel;
import com.talveno.haoshuimian.MVP.presenter.RecordMedicinePresenter;
import com.talveno.haoshuimian.MVP.presenter.RecordMedicinePresenterImpl;
import com.talveno.haoshuimian.MVP.view.RecordMedicineView;
import com.talveno.haoshuimian.MVP.viewmodel.RecordMedicineViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.activity.BaseActivity;
import com.talveno.haoshuimian.activity.MedicineActivity;
import com.talveno.haoshuimian.adapter.recyclerview.OldRecordMedicineAdapter;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.utils.OpenAutoStartUtil;
import com.talveno.haoshuimian.utils.UserSPUtil;
import com.talveno.haoshuimian.view.recyclerview.SwipeItemLayout;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.cachapa.expandablelayout.ExpandableLayout;

import noman.weekcalendar.WeekCalendar;
import noman.weekcalendar.listener.OnDateClickListener;

import org.joda.time.DateTime;

public class RecordMedicineActivity extends BaseActivity implements RecordMedicineView {

    @BindView(R.id.record_medicine_rcy)
    RecyclerView recordMedicineRcy;
    @BindView(R.id.record_medicine_time)
    TextView recordMedicineTime;
    @BindView(R.id.record_medicine_bg_header)
    LinearLayout recordMedicineBgHeader;
    @BindView(R.id.medicine_record_animation_view2)
    LottieAnimationView medicineRecordAnimationView2;
    @BindView(R.id.record_medicine_bg_header_show)
    LinearLayout recordMedicineBgHeaderShow;
    @BindView(R.id.record_medicine_bg_middle)
    LinearLayout recordMedicineBgMiddle;
    @BindView(R.id.medicine_record_animation_view)
    LottieAnimationView medicineRecordAnimationView;
    @BindView(R.id.record_medicine_bg_content)
    LinearLayout recordMedicineBgContent;
    @BindView(R.id.record_medicine_weekCalendar)
    WeekCalendar recordMedicineWeekCalendar;
    @BindView(R.id.record_medicine_warning_expand)
    ExpandableLayout recordMedicineWarningExpand;
    @BindView(R.id.record_medicine_bg_bottom)
    View recordMedicineBgBottom;
    @BindView(R.id.record_medicine_warning_show)
    ConstraintLayout recordMedicineWarningShow;
    @BindView(R.id.record_medicine_no_data_show)
    LinearLayout recordMedicineNoDataShow;
    @BindView(R.id.record_medicine_have_data_show)
    LinearLayout recordMedicineHaveDataShow;


    private RecordMedicinePresenter presenter;
    /**
     * Day currently viewed. It is formatted as yyyy-MM-dd for every presenter request, for the
     * edit and add intents, and for the EventBus reload.
     */
    private DateTime thisPagerDateTime;
    /**
     * Captured once in initView and never updated afterwards. It is the bound for the "after
     * today" check and the target of the back-to-today button.
     */
    private DateTime todyDateTime;
    private TimePickerView timePickerView;
    private OldRecordMedicineAdapter medicineAdapter;
    /**
     * True once the user has dismissed the reminder panel, which is also persisted under
     * record_medicine_warning_expand. showGuide uses it to pick which overlay layout and which
     * arrow animation view to use.
     */
    private boolean warningExpand;
    /**
     * The same list instance is handed to the adapter in initList, so it must be changed in place
     * with clear and addAll, never replaced, or the adapter would keep showing the old list.
     */
    private List<RecordMedicineItemModel> models;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_record_medicine;
    }

    @Override
    protected void initView() {
        setStatueBarColor("#F9F8F9");
        hideTitleBar();
        setNeedUnify(false);

        todyDateTime = new DateTime();

        warningExpand = UserSPUtil.getBoolean("record_medicine_warning_expand");
        // The reminder panel opens only while the persisted dismissal flag is false.
        if (!warningExpand) {
            recordMedicineWarningExpand.expand();
        }

        models = new ArrayList<>();

        // The presenter gets this activity as its view and a ViewModel scoped to this activity.
        presenter = new RecordMedicinePresenterImpl(this, ViewModelProviders.of(this).get(RecordMedicineViewModel.class));

        // 默认为今天
        thisPagerDateTime = todyDateTime;
        setTitleTime(thisPagerDateTime);
        recordMedicineWeekCalendar.setStartDate(todyDateTime);
        recordMedicineWeekCalendar.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(DateTime dateTime) {
                setTitleTime(dateTime);
                thisPagerDateTime = dateTime;
                // isAfter compares calendar days only, so tapping today still loads data. Any
                // later day shows the no-data panel and sends no request.
                if (isAfter(dateTime, todyDateTime)) {
                    showCanNotEdit();
                } else {
                    presenter.initHttpData(dateTime.toString("yyyy-MM-dd"));
                }
            }
        });

        timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The picker only chooses year and month. Picking the month already shown is
                // ignored, so the selected day inside it is kept. Any other month moves the
                // calendar and title to the picked date and reloads, unless that date is after
                // today.
                if (!isSameMouth(date)) {
                    DateTime dateTime = new DateTime(date.getTime());
                    thisPagerDateTime = dateTime;
                    recordMedicineWeekCalendar.setSelectedDate(thisPagerDateTime);
                    setTitleTime(dateTime);
                    if (isAfter(dateTime, todyDateTime)) {
                        showCanNotEdit();
                    } else {
                        presenter.initHttpData(dateTime.toString("yyyy-MM-dd"));
                    }
                }
            }
        });

        // Must run before the first load, because showHaveData calls
        // medicineAdapter.notifyDataSetChanged and the adapter is created here.
        initList();

        presenter.initView();
        // First load is always for today, matching the calendar's start date set above.
        presenter.initHttpData(todyDateTime.toString("yyyy-MM-dd"));
    }

    /**
     * Loading is started from initView instead, so this hook does nothing.
     */
    @Override
    protected void initHttpData() {

    }

    /**
     * 有数据
     */
    @Override
    public void showHaveData(RecordMedicineModel medicineModel) {
        recordMedicineHaveDataShow.setVisibility(View.VISIBLE);
        recordMedicineNoDataShow.setVisibility(View.GONE);

        // The server list is copied into the shared list, and then one blank
        // RecordMedicineItemModel is appended. So models.size() is always the server count plus
        // one, and showGuideView depends on this.
        models.clear();
        models.addAll(medicineModel.list);
        RecordMedicineItemModel endModel = new RecordMedicineItemModel();
        models.add(endModel);
        medicineAdapter.notifyDataSetChanged();

        // 指导页
        if (UserSPUtil.getBoolean("record_medicine_guide_showed")) {
            if (medicineModel.leader.equals("1")) {
                showGuideView();
            }
        } else {
            showGuideView();
        }
    }

    /**
     * 查看日期大于今天
     */
    @Override
    public void showCanNotEdit() {
        recordMedicineHaveDataShow.setVisibility(View.GONE);
        recordMedicineNoDataShow.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     *  刷新这个item的用药状态
     */
    @Override
    public void freshItemData(int position, String drugStuauto) {
        // Maps the action sent through presenter.sendHttpData to a stored status: finish gives
        // "2", stop gives "1", cancel gives "0". Any other string leaves the status unchanged, but
        // the row is still redrawn.
        switch (drugStuauto) {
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
    }

    @Override
    public void showHttpError() {

    }

    /**
     * 显示指导页
     */
    @Override
    public void showGuideView() {
        // Because of the appended blank item, a size above one means at least one real record. For
        // example, an empty server list gives size 1, so no guide appears.
        if (models.size() > 1) {
            showGuide();
        }
    }

    private void showGuide() {
        recordMedicineBgHeader.setVisibility(View.VISIBLE);
        // With the reminder panel still open, the guide shows the middle overlay and animates the
        // second view. Otherwise it animates the first view. In both cases the arrow composition
        // is loaded from assets asynchronously and repeats until hideGuideView cancels it.
        if (!warningExpand) {
            recordMedicineBgHeaderShow.setVisibility(View.GONE);
            recordMedicineBgMiddle.setVisibility(View.VISIBLE);
            LottieComposition.Factory.fromAssetFileName(RecordMedicineActivity.this, "decline_arrows.json", new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {

                    medicineRecordAnimationView2.setComposition(composition);
                    medicineRecordAnimationView2.setRepeatCount(LottieDrawable.INFINITE);
                    medicineRecordAnimationView2.resumeAnimation();
                }
            });
        } else {
            LottieComposition.Factory.fromAssetFileName(RecordMedicineActivity.this, "decline_arrows.json", new OnCompositionLoadedListener() {
                @Override
                public void onCompositionLoaded(LottieComposition composition) {

                    medicineRecordAnimationView.setComposition(composition);
                    medicineRecordAnimationView.setRepeatCount(LottieDrawable.INFINITE);
                    medicineRecordAnimationView.resumeAnimation();
                }
            });
        }
        // Content and bottom overlays are shown in both branches; their clicks dismiss the guide
        // through onViewClicked.
        recordMedicineBgContent.setVisibility(View.VISIBLE);
        recordMedicineBgBottom.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏指导页
     */
    @Override
    public void hideGuideView() {
        // Hides all four overlay parts and stops whichever arrow animation is running. It then
        // persists the guide flag, so later loads show the guide only when leader is "1".
        recordMedicineBgHeader.setVisibility(View.GONE);
        recordMedicineBgMiddle.setVisibility(View.GONE);
        recordMedicineBgContent.setVisibility(View.GONE);
        recordMedicineBgBottom.setVisibility(View.GONE);
        if (medicineRecordAnimationView.isAnimating()) {
            medicineRecordAnimationView.cancelAnimation();
        }
        if (medicineRecordAnimationView2.isAnimating()) {
            medicineRecordAnimationView2.cancelAnimation();
        }
        UserSPUtil.put("record_medicine_guide_showed", true);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recordMedicineRcy.setLayoutManager(layoutManager);
        // Adds the touch handling that lets rows swipe open to reveal their actions.
        recordMedicineRcy.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        medicineAdapter = new OldRecordMedicineAdapter(this, models);
        recordMedicineRcy.setAdapter(medicineAdapter);
        medicineAdapter.setOnRecordAllListener(new OldRecordMedicineAdapter.OnRecordAllListener() {
            @Override
            public void onSwipeSelect(int position) {
                // A swipe toggles a record. Status "0" sends finish, while "2" and "1" each send
                // cancel. The flag is set before the status checks, so it is set even when the
                // status matches none of them and nothing is sent.
                RecordMedicineItemModel itemModel = models.get(position);
                itemModel.shouldAnimation = true;
                // 未服用状态
                if (itemModel.status.equals("0")) {
                    presenter.sendHttpData(position, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"),
                            itemModel.tag, "finish");
                }
                // 已服用状态
                if (itemModel.status.equals("2")) {
                    presenter.sendHttpData(position, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"),
                            itemModel.tag, "cancel");
                }
                // 暂停服用状态
                if (itemModel.status.equals("1")) {
                    presenter.sendHttpData(position, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"),
                            itemModel.tag, "cancel");
                }
            }

            /**
             *  编辑
             */
            @Override
            public void onEditClick(int position) {
                RecordMedicineItemModel recordMedicineItem = models.get(position);
                // Editing opens the add screen with the record's diaryid and the viewed day, so it
                // acts on this record for the day shown.
                Intent intent = new Intent(RecordMedicineActivity.this, AddMedicineDiaryActivity.class);
                intent.putExtra("diaryid", recordMedicineItem.diaryid);
                intent.putExtra("diarydate", thisPagerDateTime.toString("yyyy-MM-dd"));
                startActivity(intent);
            }

            @Override
            public void onFinishClick(int position) {
                // Unlike stop and cancel, finish marks the row to animate, the same as a swipe
                // does.
                RecordMedicineItemModel itemModel = models.get(position);
                itemModel.shouldAnimation = true;
                presenter.sendHttpData(position, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"),
                        itemModel.tag, "finish");
            }

            @Override
            public void onStopClick(int position) {
                RecordMedicineItemModel itemModel = models.get(position);
                presenter.sendHttpData(position, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"),
                        itemModel.tag, "stop");
            }

            @Override
            public void onCancelClick(int position) {
                RecordMedicineItemModel itemModel = models.get(position);
                presenter.sendHttpData(position, itemModel.diaryid, thisPagerDateTime.toString("yyyy-MM-dd"),
                        itemModel.tag, "cancel");
            }

            @Override
            public void onDrawLineFinish(int position) {
                RecordMedicineItemModel itemModel = models.get(position);
                // Clears the one-shot flag set by a swipe or finish click once the adapter reports
                // its line drawing done, so a later rebind sees false.
                if (itemModel.shouldAnimation) {
                    itemModel.shouldAnimation = false;
                }
            }

            @Override
            public void onAddClick() {
                // Adding passes only the viewed day, without a diaryid, which is what
                // distinguishes it from editing.
                Intent intent = new Intent(RecordMedicineActivity.this, AddMedicineDiaryActivity.class);
                intent.putExtra("diarydate", thisPagerDateTime.toString("yyyy-MM-dd"));
                startActivity(intent);
            }
        });
    }

    /**
     * 设置当前标题时间
     */
    private void setTitleTime(DateTime dateTime) {
        // DateTime.toString() gives an ISO string of the form yyyy-MM-ddThh:mm..., so the part
        // before "T" splits on "-" into year and month for a "yyyy年MM月" title. The day is not
        // shown.
        String currentDateStr = dateTime.toString().split("T")[0];
        // The title view is checked for null before use and left unchanged when it is absent.
        if (recordMedicineTime != null) {
            recordMedicineTime.setText(currentDateStr.split("-")[0] + "年" + currentDateStr.split("-")[1] + "月");
        }
    }

    /**
     * Both values are cut to yyyy-MM-dd strings and parsed again, which drops the time of day. The
     * result is true only when one falls on a later calendar day than two, so the same day returns
     * false.
     */
    private boolean isAfter(DateTime one, DateTime two) {
        String oneDateStr = one.toString("yyyy-MM-dd");
        String twoDateStr = two.toString("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date oneDate = null;
        Date twoDate = null;
        try {
            oneDate = sdf.parse(oneDateStr);
            twoDate = sdf.parse(twoDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (oneDate.getTime() > twoDate.getTime()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Compares the year and month fields of the viewed day and the picked date as strings. For
     * example, the same year with different months returns false.
     */
    private boolean isSameMouth(Date date) {
        String oneDateStr = thisPagerDateTime.toString("yyyy-MM");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String twoDateStr = sdf.format(date);
        String[] oneStr = oneDateStr.split("-");
        String[] twoStr = twoDateStr.split("-");
        return oneStr[0].equals(twoStr[0]) && oneStr[1].equals(twoStr[1]);
    }

    @OnClick({R.id.record_medicine_bg_header, R.id.record_medicine_bg_middle, R.id.record_medicine_bg_bottom, R.id.record_medicine_setting_click,
            R.id.record_medicine_time_click, R.id.record_medicine_warning_click, R.id.record_medicine_warning_no_click,
            R.id.img_medicine_diary_charts, R.id.record_medicine_back_click, R.id.record_medicine_back_today_click,
            R.id.record_medicine_bg_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping any of the four guide overlay parts dismisses the guide.
            case R.id.record_medicine_bg_content:
                hideGuideView();
                break;
            case R.id.record_medicine_bg_header:
                hideGuideView();
                break;
            case R.id.record_medicine_bg_middle:
                hideGuideView();
                break;
            case R.id.record_medicine_bg_bottom:
                hideGuideView();
                break;
            case R.id.record_medicine_setting_click:
                startActivity(MedicineSettingActivity.class);
                break;
            case R.id.img_medicine_diary_charts:
                startActivity(MedicineActivity.class);
                break;
            case R.id.record_medicine_time_click:
                // 时间选择
                Date nowDate = thisPagerDateTime.toCalendar(Locale.CHINESE).getTime();
                timePickerView.setTime(nowDate);
                timePickerView.setTitle("请选择时间");
                timePickerView.show();
                break;
            case R.id.record_medicine_back_today_click:
                // 返回今天
                thisPagerDateTime = todyDateTime;
                recordMedicineWeekCalendar.setSelectedDate(todyDateTime);
                setTitleTime(todyDateTime);
                presenter.initHttpData(todyDateTime.toString("yyyy-MM-dd"));
                break;
            case R.id.record_medicine_warning_click:
                // 用药提醒
                recordMedicineWarningExpand.collapse();
                warningExpand = true;
                UserSPUtil.put("record_medicine_warning_expand", true);
                OpenAutoStartUtil.jumpStartInterface(RecordMedicineActivity.this);
                break;
            case R.id.record_medicine_warning_no_click:
                // 不提醒
                recordMedicineWarningExpand.collapse();
                warningExpand = true;
                UserSPUtil.put("record_medicine_warning_expand", true);
                break;
            case R.id.record_medicine_back_click:
                // 返回
                finish();
                break;
        }
    }

    /**
     * EventBus handler on the main thread. Only the refresh_medicine_diary code triggers a reload
     * of the viewed day, and all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void freshMedicine(EventBusModel model) {
        if (model.getCode().equals("refresh_medicine_diary")) {
            presenter.initHttpData(thisPagerDateTime.toString("yyyy-MM-dd"));
        }
    }
}
