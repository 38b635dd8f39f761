/*
 * Shows the sleep diary question list for one selected date and lets the user answer each question
 * through a wheel picker. The fragment acts as the SleepDiaryView for a SleepDiaryPresenterImpl
 * built with a fragment-scoped view model. The presenter loads data and calls back into
 * initRecyclerView, the onGetDiaryData* methods, setAdapterAnswers, setUnFinishQuestionNum and
 * showPickerView. EventBus messages from other screens change the selected date, ask for a save,
 * or trigger a reload. currentDate and hideDiary are shared by all of these paths: currentDate is
 * the day being shown, and hideDiary records which empty state is on screen so the single retry
 * button knows what to do.
 */
package com.talveno.haoshuimian.MVP.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.talveno.common_lib.CommentUtil;
import com.talveno.haoshuimian.MVP.model.PickerViewHelper;
import com.talveno.haoshuimian.MVP.presenter.SleepDiaryPresenter;
import com.talveno.haoshuimian.MVP.presenter.SleepDiaryPresenterImpl;
import com.talveno.haoshuimian.MVP.view.SleepDiaryView;
import com.talveno.haoshuimian.MVP.viewmodel.SleepDiaryViewModel;
import com.talveno.haoshuimian.R;
import com.talveno.haoshuimian.adapter.recyclerview.SleepDiaryAdapter;
import com.talveno.haoshuimian.base.BaseFragment;
import com.talveno.haoshuimian.model.DiaryAnswer;
import com.talveno.haoshuimian.model.EventBusModel;
import com.talveno.haoshuimian.model.SleepDiaryDevice;
import com.talveno.haoshuimian.model.SleepDiaryModel;
import com.talveno.haoshuimian.model.SleepDiaryQuestions;
import com.talveno.haoshuimian.modules.diary.sleeping.SleepBedDeviceActivity;
import com.talveno.haoshuimian.utils.TimeUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 睡眠日记问题Fragment     //已弃用
 */
@Deprecated
public class SleepDiaryNewFragment extends BaseFragment implements SleepDiaryView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_not_finish)
    TextView tv_unWrite;
    @BindView(R.id.tv_add_device)
    TextView tv_new_device;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_come_to_today)
    TextView tv_come_to_today;
    @BindView(R.id.img_add_device)
    ImageView img_add_device;

    /**
     * These two values, plus 0 for "data shown", are the only values hideDiary is given.
     * onViewClicked reads them to pick the action for tv_come_to_today.
     */
    private final int FUTURE_UN_WRITE = 0x1; // 未来数据不能记录
    private final int UN_NET = 0x2;// 无网络

    private SleepDiaryAdapter sleepDiaryAdapter;
    private SleepDiaryPresenter presenter;
    /**
     * The date of the diary on screen, in yyyy-MM-dd form. Saves for the page that is being left
     * are made under this value before it is replaced.
     */
    private String currentDate;
    //输入时间选择
    private OptionsPickerView optionsPickerView;
    /**
     * Taken from the first device in the latest successful load. It stays null until then, and is
     * still put into the device-page intent even when null.
     */
    private String equipmentId;  //记录设备id

    private int hideDiary;

    @Override
    protected void initView(View root) {
        hideTitleBar();
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the presenter's
        // state is not shared with the host activity.
        final SleepDiaryViewModel viewModel = ViewModelProviders.of(this).get(SleepDiaryViewModel.class);
        presenter = new SleepDiaryPresenterImpl(this, viewModel);
        //注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The date is set before presenter.initView so that anything the presenter triggers has a
        // date to work with.
        currentDate = TimeUtils.getCurrentParseData("yyyy-MM-dd");
        presenter.initView();
    }

    @Override
    protected void initHttpData() {

    }

    @OnClick({R.id.tv_come_to_today, R.id.smrj_add_device})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_come_to_today:
                // After a future date was picked, the button jumps back to today, reloads, and
                // broadcasts "comeToToday" so other screens can follow. After a network failure it
                // retries the same date. With hideDiary at 0 the click does nothing.
                if (hideDiary == FUTURE_UN_WRITE) {
                    currentDate = TimeUtils.getCurrentParseData("yyyy-MM-dd");
                    rl_no_data.setVisibility(View.GONE);
                    ll_data.setVisibility(View.VISIBLE);
                    presenter.requestSleepDiaryData(currentDate);
                    EventBusModel bus = new EventBusModel("comeToToday", null);
                    EventBus.getDefault().post(bus);
                } else if (hideDiary == UN_NET) {
                    rl_no_data.setVisibility(View.GONE);
                    presenter.requestSleepDiaryData(currentDate);
                }
                break;
            case R.id.smrj_add_device:
                // isbind and mallproduct are added only when the presenter has them, while
                // equipmentid is always added.
                Intent intent = new Intent(getFragmentContext(), SleepBedDeviceActivity.class);
                String isbind = presenter.getIsBindDevicc();
                if (isbind != null) {
                    intent.putExtra("isbind", isbind);
                }
                intent.putExtra("equipmentid", equipmentId);
                String mallproduct = presenter.getMallproduct();  //床垫id
                if (mallproduct != null) {
                    intent.putExtra("mallproduct", mallproduct);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * 监听eventbus
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void sleepDiaryHttpDataBus(EventBusModel model) {
        switch (model.getCode()) {
            case "smrj_date_show":
                break;
            // The event carries the newly picked date as a String. When it differs from
            // currentDate, the old date's answers are saved under the old date first. currentDate
            // must therefore be overwritten only after saveSleepDiary.
            case "get_myworkdata":
                String date = (String) model.getObject();
                presenter.onSelectedDateChanged(date);
                if (!currentDate.equals(date)) {
                    presenter.saveSleepDiary(currentDate, "otherPage");
                }
                currentDate = date;

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Parsing yyyy-MM-dd gives midnight at the start of that day. Today's midnight
                    // is earlier than now, so picking today loads data, while picking tomorrow
                    // gives a later time and shows the "future" message without any request. If
                    // parsing throws, only the stack trace is printed, and currentDate keeps the
                    // new value.
                    Date changeDate = simpleDateFormat.parse(currentDate);
                    Date now = new Date();
                    if (changeDate.getTime() > now.getTime()) {
                        //表明是未来日期不可记录
                        ll_data.setVisibility(View.GONE);
                        rl_no_data.setVisibility(View.VISIBLE);
                        hideDiary = FUTURE_UN_WRITE;
                        tv_info.setText("未来日期不能记录");
                        tv_come_to_today.setText("回到今天");
                    } else {
                        presenter.requestSleepDiaryData(currentDate);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case "save_smrj_show_date":

                // An outside request to save the date that is currently shown, tagged
                // "currentPage" as opposed to the "otherPage" save above.
                presenter.saveSleepDiary(currentDate, "currentPage");
                break;
            case "bind_device_success":   //绑定设备成功

                // Reloads so the device line reflects the newly bound device.
                presenter.requestSleepDiaryData(currentDate);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to a
        // destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void initRecyclerView(List<SleepDiaryQuestions> diaryQuestionsList) {
        // An empty list returns early and leaves any previous questions on screen.
        if (CommentUtil.isEmpty(diaryQuestionsList) || diaryQuestionsList.toString().equals("[]")) {
            return;
        }
        // Later calls only swap the list in the existing adapter. The layout manager and both
        // listeners are set up once, on the first non-empty list.
        if (sleepDiaryAdapter != null) {
            sleepDiaryAdapter.setDiaryQuestionsList(diaryQuestionsList);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext(), LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(manager);
            sleepDiaryAdapter = new SleepDiaryAdapter(diaryQuestionsList, getContext());
            sleepDiaryAdapter.setOnItemClickListener(new SleepDiaryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //点击item到此处
                    presenter.handPickViewData(position);
                }
            });
            sleepDiaryAdapter.setOnItemHelpClickListener(new SleepDiaryAdapter.OnItemHelpClickListener() {
                @Override
                public void onItemHelpClick(View view, int position, String questionid, String date) {
                    //点击？item到此处
                    EventBusModel busModel = new EventBusModel("show_diary_desc", questionid, date);
                    EventBus.getDefault().post(busModel);
                }
            });
            recyclerview.setAdapter(sleepDiaryAdapter);
        }
    }

    @Override
    public void onGetDiaryDataLoading() {
        showProgressDialog();
    }

    @Override
    public void onGetDiaryDataSuccess(SleepDiaryModel model) {
        // These bound fields are set to null by unbind, so a callback that arrives after the view
        // is gone only closes the progress dialog.
        if (ll_data == null || rl_no_data == null ||
                img_add_device == null || tv_new_device == null) {
            dismissProgressDialog();
            return;
        }
        // Resetting to 0 means tv_come_to_today does nothing until a new empty state is shown.
        hideDiary = 0;
        ll_data.setVisibility(View.VISIBLE);
        rl_no_data.setVisibility(View.GONE);
        if (model != null) {
            List<SleepDiaryDevice> deviceary = model.getDeviceary();
            if (CommentUtil.isEmpty(deviceary) || (deviceary.toString().equals("[]"))) {
                //表明没有设备数据
                img_add_device.setVisibility(View.VISIBLE);
                tv_new_device.setText("添加设备");
            } else {
                // Only the first device is used for both the label and equipmentId.
                SleepDiaryDevice diaryDevice = deviceary.get(0);
                equipmentId = diaryDevice.getEquipmentid(); //设置EquipmentId
                tv_new_device.setText(diaryDevice.getDevicename());
                img_add_device.setVisibility(View.INVISIBLE);
            }
        }
        dismissProgressDialog();
    }

    @Override
    public void onGetDiaryDataFailed() {
        // Same guard as above against views that were cleared by unbind. The dialog is dismissed
        // either way.
        if (ll_data != null && rl_no_data != null &&
                tv_info != null && tv_come_to_today != null) {
            ll_data.setVisibility(View.GONE);
            rl_no_data.setVisibility(View.VISIBLE);
            hideDiary = UN_NET;
            tv_info.setText("亲，网络不给力啊~");
            tv_come_to_today.setText("重新加载");
        }
        dismissProgressDialog();
    }

    @Override
    public void setAdapterAnswers(Map<String, DiaryAnswer> mapAnswers) {
        //mapAnswers  已经填写答案的maps
        if (sleepDiaryAdapter != null) {
            sleepDiaryAdapter.setAnswers(mapAnswers);
        }
    }

    @Override
    public void setUnFinishQuestionNum(int unFinishQuestionNum) {
        // A count of 0 or lower shows the "completed" text. For example, 3 gives "还有3项未完成".
        if (unFinishQuestionNum > 0) {
            tv_unWrite.setText("还有" + unFinishQuestionNum + "项未完成");
        } else {
            tv_unWrite.setText("已完成");
        }
    }

    @Override
    public void showPickerView(final PickerViewHelper helper) {
        // A new picker is built on every call and replaces the field. The scroll listener reads
        // the field, so it always talks to the latest picker.
        optionsPickerView = new OptionsPickerView(getFragmentContext());
        optionsPickerView.setTitle(helper.title);
        optionsPickerView.setPicker(helper.optionList1, helper.optionList2, false);
        // unitCount and defaultCount each choose between one and two columns. Any other value
        // leaves the labels or the default selection unset.
        if (helper.unitCount == 1) {
            optionsPickerView.setLabels(helper.op1Util);
        } else if (helper.unitCount == 2) {
            optionsPickerView.setLabels(helper.op1Util, helper.op1Uti2);
        }

        if (helper.defaultCount == 1) {
            optionsPickerView.setSelectOptions(helper.defaultSelection1);
        } else if (helper.defaultCount == 2) {
            optionsPickerView.setSelectOptions(helper.defaultSelection1, helper.defaultSelection2);
        }
        if (helper.type.equals("time")) {
            optionsPickerView.showText(true);
            optionsPickerView.setOnOptionsScrollListener(new OptionsPickerView.OnOptionsScrollListener() {
                @Override
                public void onOptionsScroll(int selectedItem1, int selectItem2, int selectItem3) {
                    //此处时间
                    int hour = Integer.parseInt(helper.optionList1.get(selectedItem1));
                    if (0 <= hour && hour <= 5) {
                        optionsPickerView.setTimeText("凌晨");
                    } else if (6 <= hour && hour <= 12) {
                        optionsPickerView.setTimeText("上午");
                    } else if (13 <= hour && hour <= 18) {
                        optionsPickerView.setTimeText("下午");
                    } else if (19 <= hour && hour <= 23) {
                        optionsPickerView.setTimeText("晚上");
                    }
                }
            });
        }
        optionsPickerView.setCyclic(false);
        optionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3) {
                // All three column indices go to the presenter together with the helper, which
                // tells it which question and option lists they refer to.
                presenter.setDiaryValue(helper, option1, option2, option3);
            }
        });
        optionsPickerView.show();
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.fragment_sleep_diary_new;
    }

}
